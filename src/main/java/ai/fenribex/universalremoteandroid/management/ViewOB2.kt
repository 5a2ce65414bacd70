/*
 * Tracking event keyed "onboard_view2", whose single parameter maps that same string to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewOB2 : EventInfo(
    key = "onboard_view2",
    params = mapOf("onboard_view2" to "onboard_view2")
)
