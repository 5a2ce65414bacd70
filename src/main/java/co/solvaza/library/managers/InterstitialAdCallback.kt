package co.solvaza.library.managers

/**
 * Both callbacks default to no-ops, so implementers override only the events they need.
 */
interface InterstitialAdCallback {
    fun onClosed() {}

    fun onImpression() {}
}
