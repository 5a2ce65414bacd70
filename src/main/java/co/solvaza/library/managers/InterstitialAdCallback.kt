package co.solvaza.library.managers

/**
 * All callbacks default to no-ops, so implementers override only the events they need.
 */
interface InterstitialAdCallback {
    fun onClosed() {}

    fun onImpression() {}

    fun onAdShowed() {}

    fun onAdDismissed() {}
}
