/*
 * Event show_list_device whose single parameter repeats that name as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ShowDeviceListEvent : EventInfo(
    "show_list_device", mapOf(
        "show_list_device" to "show_list_device",
    )
)
