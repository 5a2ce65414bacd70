/*
 * Event show_device_tab_tap_connect whose single parameter repeats that name as both key and
 * value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ShowDeviceTabTabConnectEvent : EventInfo(
    "show_device_tab_tap_connect", mapOf(
        "show_device_tab_tap_connect" to "show_device_tab_tap_connect",
    )
)
