/*
 * Describes a continue_with_limited event whose only parameter maps that same key to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ContinueWLimited : EventInfo(
    key = "continue_with_limited",
    params = mapOf(
        "continue_with_limited" to "continue_with_limited"
    )
)
