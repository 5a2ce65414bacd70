/*
 * Describes a ds_remote_open event whose one parameter maps that key to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class DSRemoteOpenEvent : EventInfo(
    key = "ds_remote_open",
    params = mapOf(
        "ds_remote_open" to "ds_remote_open"
    )
)
