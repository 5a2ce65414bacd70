/*
 * Mutable holder for a media player's status, with every field a String that starts empty, so
 * numbers such as position and duration stay as text.
 */
package ai.fenribex.universalremoteandroid.data

class RokuMediaPlayerStatus {
    var pluginName: String = ""
    var pluginId: String = ""
    var bandWidth: String = ""
    var error: String = ""
    var state: String = ""
    var decoderState: String = ""
    var position: String = ""
    var duration: String = ""
    var isLive: String = ""
    var audio: String = ""
    var video: String = ""
    var captions: String = ""
    var container: String = ""
    var drm: String = ""
}
