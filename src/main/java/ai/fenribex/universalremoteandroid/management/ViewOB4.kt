/*
 * Tracking event keyed "onboard_view4", whose single parameter maps that same string to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewOB4 : EventInfo(
    key = "onboard_view4",
    params = mapOf("onboard_view4" to "onboard_view4")
)
