/*
 * Event ds_ob_open whose single parameter repeats that name as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ShowDSOnBoardEventMotion : EventInfo(
    "ds_ob_open", mapOf(
        "ds_ob_open" to "ds_ob_open",
    )
)
