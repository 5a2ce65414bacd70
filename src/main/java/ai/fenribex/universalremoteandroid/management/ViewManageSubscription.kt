/*
 * Tracking event with key "view_manage_subscription" and one fixed "event" parameter.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewManageSubscription : EventInfo(
    key = "view_manage_subscription",
    params = mapOf("event" to "event")
)
