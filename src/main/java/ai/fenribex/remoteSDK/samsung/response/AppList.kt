/*
 * Wraps the app list, whose data may be null and must be checked.
 */
package ai.fenribex.remoteSDK.samsung.response

data class AppList(
    val data: List<AppInfo>?
)
