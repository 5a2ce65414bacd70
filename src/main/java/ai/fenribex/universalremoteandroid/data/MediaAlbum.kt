/*
 * Gives a name to a mutable list of MediaItem; the list reference itself cannot be reassigned.
 */
package ai.fenribex.universalremoteandroid.data

data class MediaAlbum(
    val name: String,
    val mediaList: ArrayList<MediaItem>
)
