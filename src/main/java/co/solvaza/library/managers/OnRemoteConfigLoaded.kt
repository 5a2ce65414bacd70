/*
 * Immutable holder for two Boolean flags, isLoadFromPrevious and isCurrentSuccess.
 */
package co.solvaza.library.managers

class OnRemoteConfigLoaded(val isLoadFromPrevious: Boolean, val isCurrentSuccess: Boolean) {
}
