/*
 * Tracking event keyed "tap_tab_remote", whose single parameter maps that same string to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewRemoteScreen : EventInfo(
    key = "tap_tab_remote",
    params = mapOf("tap_tab_remote" to "tap_tab_remote")
)
