/*
 * Event ds_first_open whose single parameter repeats that name as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ShowDSFirstEventMotion : EventInfo(
    "ds_first_open", mapOf(
        "ds_first_open" to "ds_first_open",
    )
)
