/*
 * Holds a string event type with a mutable integer threshold.
 */
package co.solvaza.library.managers

data class RatingEventInfo(val type: String, var threshold: Int)
