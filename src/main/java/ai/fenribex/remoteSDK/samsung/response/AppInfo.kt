/*
 * Describes one installed app, where base64Image alone is mutable and marked @Transient.
 */
package ai.fenribex.remoteSDK.samsung.response

data class AppInfo(
    val appId: String,
    val app_type: Int?,
    val icon: String,
    val is_lock: Int,
    val name: String?,
    @Transient var base64Image: String?
)
