/*
 * Event show_connect_guide_pop_up whose single parameter repeats that name as both key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ShowConnectGuidePopUpEvent : EventInfo(
    "show_connect_guide_pop_up", mapOf(
        "show_connect_guide_pop_up" to "show_connect_guide_pop_up",
    )
)
