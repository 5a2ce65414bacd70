/*
 * Carries URL, extension, type, name, artist and icon; all fields have defaults, with type
 * defaulting to VIDEO.
 */
package ai.fenribex.universalremoteandroid.data

data class RokuMediaInfo(
    val url: String = "",
    val extension: String = "",
    val type: MediaType = MediaType.VIDEO,
    val name: String = "",
    var artistname: String = "",
    var iconUrl: String = ""
)
