/*
 * Describes a device_detect event whose one parameter maps that key to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class DeviceDetectEvent : EventInfo(
    key = "device_detect",
    params = mapOf(
        "device_detect" to "device_detect"
    )
)
