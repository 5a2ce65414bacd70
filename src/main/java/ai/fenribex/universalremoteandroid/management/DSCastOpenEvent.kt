/*
 * Describes a ds_cast_open event whose one parameter maps the key to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class DSCastOpenEvent : EventInfo(
    key = "ds_cast_open",
    params = mapOf(
        "ds_cast_open" to "ds_cast_open"
    )
)
