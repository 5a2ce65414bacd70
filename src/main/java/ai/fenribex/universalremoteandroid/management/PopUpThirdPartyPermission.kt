/*
 * Event permission_popup_view whose single parameter repeats that name as both key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class PopUpThirdPartyPermission : EventInfo(
    "permission_popup_view", mapOf(
        "permission_popup_view" to "permission_popup_view",
    )
)
