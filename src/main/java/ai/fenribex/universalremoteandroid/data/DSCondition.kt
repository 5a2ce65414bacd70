/*
 * Holds eight compile-time string constants, each distinct, all starting with "ds_" and ending
 * with "_open"; being const, they are inlined at use sites.
 */
package ai.fenribex.universalremoteandroid.data

object DSCondition {
    const val REMOTE = "ds_remote_open"
    const val CROWN  = "ds_crown_open"
    const val DS_AFTERCONNECT_OPEN  = "ds_afterconnect_open"
    const val INAPP = "ds_inapp_open"
    const val CAST = "ds_cast_app_open"
    const val MIRROR = "ds_mirror_open"
    const val SETTING = "ds_setting_open"
    const val OB = "ds_onboard_open"
}
