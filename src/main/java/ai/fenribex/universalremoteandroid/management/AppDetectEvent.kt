package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

/**
 * Analytics event "app_detect", logged when the apps of the connected TV are loaded; its only
 * parameter repeats the key.
 */
class AppDetectEvent : EventInfo(
    key = "app_detect",
    params = mapOf(
        "app_detect" to "app_detect"
    )
)
