/*
 * Describes a ds_mirror_open event whose one parameter maps that key to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class DSMirrorOpenEvent: EventInfo(
    key = "ds_mirror_open",
    params = mapOf(
        "ds_mirror_open" to "ds_mirror_open"
    )
)
