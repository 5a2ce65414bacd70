/*
 * Tracking event keyed "onboard_view_noti", whose single parameter maps that same string to
 * itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewOBNoti : EventInfo(
    key = "onboard_view_noti",
    params = mapOf("onboard_view_noti" to "onboard_view_noti")
)
