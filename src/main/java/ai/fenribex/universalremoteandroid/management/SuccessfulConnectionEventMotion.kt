/*
 * Event successful_connection that carries the caller's deviceInfo string under the device_info
 * parameter.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class SuccessfulConnectionEventMotion(deviceInfo: String) : EventInfo(
    key = "successful_connection",
    mapOf("device_info" to deviceInfo)
)
