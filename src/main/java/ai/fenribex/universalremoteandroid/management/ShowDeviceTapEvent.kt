/*
 * Event show_device_tap with a single parameter show_device_tap set to show_list_device.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ShowDeviceTapEvent : EventInfo(
    "show_device_tap", mapOf(
        "show_device_tap" to "show_list_device",
    )
)
