/*
 * Event named no_wifi_connection whose single parameter repeats that name as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class NoWifiConnection : EventInfo(
    "no_wifi_connection", mapOf(
        "no_wifi_connection" to "no_wifi_connection",
    )
)
