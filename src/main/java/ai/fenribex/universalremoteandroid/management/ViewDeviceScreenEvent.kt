/*
 * Event keyed tap_connect_button whose single parameter repeats that string as both key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewDeviceScreenEvent : EventInfo(
    key = "tap_connect_button", mapOf(
        "tap_connect_button" to "tap_connect_button"
    )
)
