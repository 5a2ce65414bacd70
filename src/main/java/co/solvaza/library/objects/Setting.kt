/*
 * Immutable pair of an integer icon value and a display name.
 */
package co.solvaza.library.objects

data class Setting(val icon: Int, val name: String)
