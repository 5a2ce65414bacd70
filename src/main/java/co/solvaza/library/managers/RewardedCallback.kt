/*
 * Handles the full-screen events of AdsManager's rewarded ad. Both dismissal and a failed show
 * clear rewardedAd and start a new load. Only a failed show reports false to onAdsLoaded and
 * passes it on to the reload. After dismissal, onAdsRewardClosed runs first and the reload starts
 * without onAdsLoaded. Showing only logs.
 */
package co.solvaza.library.managers

import co.solvaza.library.extension.showLog

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedCallback(

    private val onAdsRewardClosed: (() -> Unit)?,
    private val adsManager: AdsManager,
    private val onAdsLoaded: ((Boolean) -> Unit)?,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        showLog("On RewardedAds Closed")
        onAdsRewardClosed?.invoke()
        adsManager.rewardedAd = null
        adsManager.initAdsRewards()
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        onAdsLoaded?.invoke(false)
        showLog("OnRewardedAds Failed to show")
        adsManager.rewardedAd = null
        adsManager.initAdsRewards(onAdsLoaded)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        showLog("OnRewardedAds showed")
    }
}
