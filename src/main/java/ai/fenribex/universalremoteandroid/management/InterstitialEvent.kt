/*
 * Holds eight lowercase string constants naming app actions such as taps, connecting, powering off
 * and closing DS.
 */
package ai.fenribex.universalremoteandroid.management

object InterstitialEvent {
    const val TAP_SCREEN_MIRROR = "tap_screen_mirroring"
    const val CONNECTED = "connected"
    const val TAP_CAST_PHOTOS = "tap_cast_photos"
    const val TAP_CAST_VIDEOS = "tap_cast_videos"
    const val REMOTE_OK_BTN = "remote_ok_btn"
    const val TAP_NAV_ITEM = "tap_nav_item"
    const val POWER_OFF = "power_off"
    const val CLOSE_DS = "close_ds"
}
