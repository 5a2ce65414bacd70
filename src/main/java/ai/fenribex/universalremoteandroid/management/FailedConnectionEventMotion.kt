/*
 * Describes a connection_failed event carrying the caller-supplied string as its only device_info
 * parameter.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class FailedConnectionEventMotion(
    deviceInfo: String
) : EventInfo(
    key = "connection_failed",
    params = mapOf(
        "device_info" to deviceInfo
    )
)
