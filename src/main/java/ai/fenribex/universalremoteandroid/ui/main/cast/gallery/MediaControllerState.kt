/*
 * States a media controller can report: loading, success, error with a message that defaults to
 * empty, stop, pause and play.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery

sealed class MediaControllerState {
    object Loading : MediaControllerState()
    object Success : MediaControllerState()
    data class Error(val errorMsg: String = "") : MediaControllerState()

    object Stop : MediaControllerState()

    object Pause : MediaControllerState()

    object Play : MediaControllerState()
}
