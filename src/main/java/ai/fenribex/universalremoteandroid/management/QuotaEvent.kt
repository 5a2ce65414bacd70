/*
 * Holds five quota name constants, each a plain lowercase string beginning with the quota_ prefix.
 */
package ai.fenribex.universalremoteandroid.management

object QuotaEvent {
    const val QUOTA_UNI_CAST = "quota_mira_cast"
    const val QUOTA_CAST_MEDIA = "quota_cast_media"
    const val QUOTA_REMOTE_CONTROL_TOUCH = "quota_remote_control_touch"
    const val QUOTA_REMOTE_CONTROL_TAP = "quota_remote_control_tap"
    const val QUOTA_REMOTE_CONTROL = "quota_remote_control"
}
