package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

/**
 * Analytics event "auto_show_device_tab", logged when the device list opens by itself after the
 * delay; its only parameter repeats the key.
 */
class AutoShowDeviceTabEvent : EventInfo(
    key = "auto_show_device_tab",
    params = mapOf(
        "auto_show_device_tab" to "auto_show_device_tab"
    )
)
