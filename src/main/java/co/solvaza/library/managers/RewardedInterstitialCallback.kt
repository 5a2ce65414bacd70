/*
 * Handles the full-screen events of AdsManager's rewarded interstitial ad. Unlike
 * RewardedCallback, the stored ad is cleared and reloaded as soon as it is shown, so dismissal
 * only runs onAdsRewardClosed. A failed show reports false to onAdsLoaded, then clears and reloads
 * the same way. Each reload passes onAdsLoaded on.
 */
package co.solvaza.library.managers

import co.solvaza.library.extension.showLog

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedInterstitialCallback(

    private val onAdsRewardClosed: (() -> Unit)?,
    private val onAdsLoaded: ((Boolean) -> Unit)?,
    private val adsManager: AdsManager,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        showLog("On RewardedAds Closed")
        onAdsRewardClosed?.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        onAdsLoaded?.invoke(false)
        showLog("OnRewardedAds Failed to show")
        adsManager.rewardedInterstitialAd = null
        adsManager.initAdsRewardedInterstitial(onAdsLoaded)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        showLog("OnRewardedAds showed")
        adsManager.rewardedInterstitialAd = null
        adsManager.initAdsRewardedInterstitial(onAdsLoaded)
    }
}
