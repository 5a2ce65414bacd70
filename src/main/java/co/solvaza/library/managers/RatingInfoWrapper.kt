/*
 * Pairs a RatingEventInfo with a mutable count that starts at zero.
 */
package co.solvaza.library.managers

data class RatingInfoWrapper(val ratingEventInfo: RatingEventInfo, var currentCount: Int = 0)
