/*
 * Gives a typed NavDirections for the album-to-detail action, carrying no arguments, whereas
 * AlbumFragment navigates by raw id with the album name.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery.album

import ai.fenribex.universalremoteandroid.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AlbumFragmentDirections private constructor() {
    companion object {
        fun actionAlbumFragmentToAlbumDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_albumFragment_to_albumDetailFragment)
    }
}
