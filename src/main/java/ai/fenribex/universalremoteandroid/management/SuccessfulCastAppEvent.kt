/*
 * Event cast_app_success whose single parameter repeats that name as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class SuccessfulCastAppEvent : EventInfo(
    "cast_app_success", mapOf(
        "cast_app_success" to "cast_app_success",
    )
)
