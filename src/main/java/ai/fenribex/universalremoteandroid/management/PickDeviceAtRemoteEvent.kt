/*
 * Event pick_device_at_remote that carries the caller's deviceInfo string under the device_info
 * parameter.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class PickDeviceAtRemoteEvent(deviceInfo: String) : EventInfo(
    "pick_device_at_remote", mapOf(
        "device_info" to deviceInfo,
    )
)
