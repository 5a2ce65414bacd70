/*
 * Immutable value of a route string, an integer, and content text.
 */
package ai.fenribex.universalremoteandroid.data

data class InAppNotiItem(val route: String, val relative: Int, val content: String)
