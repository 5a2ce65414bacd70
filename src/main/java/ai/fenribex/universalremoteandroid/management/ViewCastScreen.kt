/*
 * Event keyed tap_tab_cast whose single parameter repeats that string as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewCastScreen : EventInfo(
    key = "tap_tab_cast", mapOf(
        "tap_tab_cast" to "tap_tab_cast"
    )
)
