/*
 * Event help_us_grow whose single parameter repeats that name as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewHelpUsGrow : EventInfo(
    "help_us_grow", mapOf(
        "help_us_grow" to "help_us_grow",
    )
)
