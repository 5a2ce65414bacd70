/*
 * Describes a click_ds_ob_close event whose only parameter maps that same key to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ClickCloseDSOBEventMotion : EventInfo(
    key = "click_ds_ob_close",
    params = mapOf(
        "click_ds_ob_close" to "click_ds_ob_close"
    )
)
