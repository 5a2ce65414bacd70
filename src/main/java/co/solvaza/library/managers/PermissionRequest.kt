/*
 * Pairs a list of permission strings with a callback receiving one Boolean.
 */
package co.solvaza.library.managers

data class PermissionRequest(
    val permissionList: List<String>,
    val callback: (Boolean) -> Unit
)
