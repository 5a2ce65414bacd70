/*
 * Retries the rewarded load by calling initAdsRewards with the same onAdsLoaded.
 */
package co.solvaza.library.managers

class RewardsRetry(
    private val adsManager: AdsManager,
    private val onAdsLoaded: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        adsManager.initAdsRewards(onAdsLoaded)
    }
}
