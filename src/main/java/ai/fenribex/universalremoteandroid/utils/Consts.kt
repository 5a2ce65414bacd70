/*
 * Shared URLs, action strings, timing thresholds and a port, plus a lookup from an integer key to
 * an EventCode.
 */
package ai.fenribex.universalremoteandroid.utils

const val METAVERSE_LABS_PLAY_STORE_URL = "https://play.google.com/store/apps/dev?id=0000000000000000000"

const val CAST = "cast"
const val CONNECT = "connect"
const val CLICK_ACTION_THRESHOLD = 200
const val LOCAL_OUTPUT_PORT = 7799

val UNI_TERM_AND_CONDITIONS = "http://remote-app.example/terms-of-use/"
val UNI_PRIVACY_POLICY = "http://remote-app.example/privacy-policy/"
val FAQ = "http://remote-app.example/universal-remote-faq/"

const val DEFAULT_DEBOUNCING_TIME = 300L
const val DEFAULT_DEBOUNCING_TOUCH_TIME = 1000L

/**
 * Scans every EventCode in order and returns the first one whose key matches, or null when none
 * does.
 */
fun getValueByKey(key: Int): EventCode? {
    return EventCode.values().firstOrNull { it.key == key }
}
