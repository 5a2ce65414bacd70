/*
 * Retries the interstitial load by calling initInterstitialAds with the same onAdsLoaded.
 */
package co.solvaza.library.managers

class InterstitialRetry(
    private val adsManager: AdsManager,
    private val onAdsLoaded: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        adsManager.initInterstitialAds(onAdsLoaded)
    }
}
