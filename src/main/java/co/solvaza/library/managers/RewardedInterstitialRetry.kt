/*
 * Retries the rewarded interstitial load through initAdsRewardedInterstitial, reusing onAdsLoaded.
 */
package co.solvaza.library.managers

class RewardedInterstitialRetry(
    private val adsManager: AdsManager,
    private val onAdsLoaded: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        adsManager.initAdsRewardedInterstitial(onAdsLoaded)
    }

}
