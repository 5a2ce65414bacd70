/*
 * Every field has a default, with type defaulting to VIDEO; only artistname and iconUrl can be
 * reassigned.
 */
package ai.fenribex.universalremoteandroid.data

data class MediaInfo(val url: String = "",
                     val extension: String = "",
                     val type: MediaType = MediaType.VIDEO,
                     val name: String = "",
                     var artistname: String = "",
                     var iconUrl: String = "")
