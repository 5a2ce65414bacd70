/*
 * Tracking event keyed "onboard_view1", whose single parameter maps that same string to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewOB1 : EventInfo(
    key = "onboard_view1",
    params = mapOf("onboard_view1" to "onboard_view1")
)
