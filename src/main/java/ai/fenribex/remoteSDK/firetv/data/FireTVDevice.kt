/*
 * Models a Fire TV entry as a Connect SDK ConnectableDevice that carries a host and flags for
 * selection and connecting. It checks that the entry has enough data to connect, and it builds
 * listeners that wait on media-control futures and log how they end.
 */
package ai.fenribex.remoteSDK.firetv.data

import co.solvaza.library.extension.showLog

import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer
import com.connectsdk.device.ConnectableDevice

data class FireTVDevice(
    var host: String = "",
    var isSelected: Boolean = false,
    var isBeingOnConnected: Boolean = false,
) :
    ConnectableDevice() {

    init {
        featuresReady = true
    }

    /**
     * Check whether item is enough for connecting.
     * @return valid
     */
    fun checkValidItem(): Boolean {
        return friendlyName != "" && host != ""
    }

    /**
     * Error handling for media control
     * @param msg text
     * @return FutureListener
     */
    fun handleError(msg: String): RemoteMediaPlayer.FutureListener<Void> =
        RemoteMediaPlayer.FutureListener<Void> {
            try {
                // get() waits for the future's result; any exception it throws is caught and
                // logged here and is not passed on to the caller.
                it.get()
                showLog("Done: " + msg)
            } catch (e: Exception) {
                e.printStackTrace()
                showLog("Error: " + msg)
            }
        }

}
