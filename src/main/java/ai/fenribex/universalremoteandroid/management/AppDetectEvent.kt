package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

/**
 * Analytics event sent when the TV's app list is requested; its single parameter repeats the
 * event name.
 */
class AppDetectEvent : EventInfo(
    "app_detect", mapOf(
        "app_detect" to "app_detect",
    )
)
