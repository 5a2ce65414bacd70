/*
 * Event reset_device_list whose single parameter repeats that name as both key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ResetDeviceListEvent : EventInfo(
    "reset_device_list", mapOf(
        "reset_device_list" to "reset_device_list",
    )
)
