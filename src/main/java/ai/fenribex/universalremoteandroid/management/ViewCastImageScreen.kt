/*
 * Event keyed tab_cast_image whose single parameter repeats that string as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ViewCastImageScreen : EventInfo(
    key = "tab_cast_image", mapOf(
        "tab_cast_image" to "tab_cast_image"
    )
)
