/*
 * Event keyed tab_cast_video whose single parameter repeats that string as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewCastVideoScreen : EventInfo(
    key = "tab_cast_video", mapOf(
        "tab_cast_video" to "tab_cast_video"
    )
)
