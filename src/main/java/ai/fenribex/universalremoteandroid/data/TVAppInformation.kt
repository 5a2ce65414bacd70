/*
 * Only id and icon are required; title and packageName default empty, base64Image null, appType 1.
 */
package ai.fenribex.universalremoteandroid.data

data class TVAppInformation(
        val id: String,
        val title: String = "",
        val icon: String,
        val base64Image: String? = null,
        val appType: Int = 1,
        val packageName: String = "",
)
