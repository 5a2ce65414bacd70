/*
 * Describes a ds_crown_open event whose one parameter maps that key to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class DSCrownOpenEvent : EventInfo(
    key = "ds_crown_open",
    params = mapOf(
        "ds_crown_open" to "ds_crown_open"
    )
)
