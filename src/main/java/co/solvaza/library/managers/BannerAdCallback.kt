/*
 * Hooks that a banner ad reports through; each one does nothing by default.
 */
package co.solvaza.library.managers

/**
 * Callback for banner ad.
 */
interface BannerAdCallback {

    fun onRequestBannerAd() {}

    fun onBannerAdLoaded(isSuccess: Boolean) {}

    fun onBannerAdOpen() {}

    fun onBannerAdImpression() {}
}
