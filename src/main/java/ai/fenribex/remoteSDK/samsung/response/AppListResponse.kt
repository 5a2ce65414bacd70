/*
 * Top-level reply holding the app list plus event and from strings, all nullable.
 */
package ai.fenribex.remoteSDK.samsung.response

data class AppListResponse(
    val data: AppList?,
    val event: String?,
    val from: String?
)
