/*
 * Tracking event keyed "onboard_view3", whose single parameter maps that same string to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewOB3 : EventInfo(
    key = "onboard_view3",
    params = mapOf("onboard_view3" to "onboard_view3")
)
