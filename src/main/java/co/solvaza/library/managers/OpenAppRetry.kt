/*
 * Retries the open-app load by calling initOpenAppAds with the same onAdsLoaded.
 */
package co.solvaza.library.managers

class OpenAppRetry(
    private val adsManager: AdsManager,
    private val onAdsLoaded: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        adsManager.initOpenAppAds(onAdsLoaded)
    }

}
