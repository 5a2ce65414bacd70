/*
 * Pairs the permission names to request with a callback taking a Boolean.
 */
package ai.fenribex.universalremoteandroid.data

data class PermissionRequest(
    val permissionList: List<String>,
    val callback: (Boolean) -> Unit
)
