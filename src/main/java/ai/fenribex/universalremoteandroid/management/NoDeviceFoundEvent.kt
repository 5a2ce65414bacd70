/*
 * Event named no_device_found whose single parameter repeats that name as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class NoDeviceFoundEvent : EventInfo(
    "no_device_found", mapOf(
        "no_device_found" to "no_device_found",
    )
)
