/*
 * Event tap_button_in_remote whose single parameter repeats that name as both key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class TapRemoteButtonEvent : EventInfo(
    "tap_button_in_remote", mapOf(
        "tap_button_in_remote" to "tap_button_in_remote",
    )
)
