/*
 * Event keyed tap_tab_app whose single parameter repeats that string as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewAppScreen : EventInfo(
    key = "tap_tab_app", mapOf(
        "tap_tab_app" to "tap_tab_app"
    )
)
