/*
 * Describes a click_ds_in_app_close event whose only parameter maps that same key to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ClickCloseDSInAppEventMotion : EventInfo(
    key = "click_ds_in_app_close",
    params = mapOf(
        "click_ds_in_app_close" to "click_ds_in_app_close"
    )
)
