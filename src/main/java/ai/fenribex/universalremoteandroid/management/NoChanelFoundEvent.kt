/*
 * Event named no_channel_found whose single parameter repeats that name as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class NoChanelFoundEvent : EventInfo(
    "no_channel_found", mapOf(
        "no_channel_found" to "no_channel_found",
    )
)
