/*
 * Event pick_device that carries the given deviceInfo string under device_info.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class PickDeviceEvent(deviceInfo: String) : EventInfo(
    "pick_device", mapOf(
        "device_info" to deviceInfo,
    )
)
