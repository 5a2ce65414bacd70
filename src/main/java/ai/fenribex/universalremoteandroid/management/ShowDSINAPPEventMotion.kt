/*
 * Event ds_in_app_open whose single parameter repeats that name as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ShowDSINAPPEventMotion : EventInfo(
    "ds_in_app_open", mapOf(
        "ds_in_app_open" to "ds_in_app_open",
    )
)
