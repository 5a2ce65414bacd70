/*
 * Event show_list_app whose single parameter repeats that name as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ShowListAppEvent : EventInfo(
    "show_list_app", mapOf(
        "show_list_app" to "show_list_app",
    )
)
