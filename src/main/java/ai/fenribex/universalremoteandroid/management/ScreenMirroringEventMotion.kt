/*
 * Event whose key, passed by name, is tab_screen_mirroring, with one parameter repeating that same
 * string.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ScreenMirroringEventMotion :
    EventInfo(
        key = "tab_screen_mirroring", mapOf(
            "tab_screen_mirroring" to "tab_screen_mirroring",
        )
    )
