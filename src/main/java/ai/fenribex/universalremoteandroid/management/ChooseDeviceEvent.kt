/*
 * Describes a choose_device event carrying the chosen device's name and ID as parameters.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ChooseDeviceEvent(
    deviceName: String,
    deviceId: String,
) : EventInfo(
    key = "choose_device",
    params = mapOf(
        "device_name" to deviceName,
        "device_id" to deviceId
    )
)
