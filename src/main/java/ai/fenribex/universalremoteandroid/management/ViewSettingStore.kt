/*
 * Tracking event with key "view_setting_store" and one fixed "event" parameter.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewSettingStore: EventInfo(
    key = "view_setting_store",
    params = mapOf("event" to "event")
)
