/*
 * Handles the full-screen events of AdsManager's interstitial ad and keeps a new one loading.
 * Showing clears mInterstitialAd at once, but the next load starts only when the ad is dismissed.
 * A failed show clears it and reloads straight away, and every reload passes on the same
 * onAdsLoaded. Impressions and closing go to interstitialAdCallback and clicks to
 * counterAdsCallback. For a failed show, the message, domain, code, cause and ad unit id are
 * recorded as a custom key.
 */
package co.solvaza.library.managers

import co.solvaza.library.extension.handleCustomKey
import co.solvaza.library.extension.showLog

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialFullScreenCallback(
    private val adsManager: AdsManager,
    private val onAdsLoaded: (Boolean) -> Unit
) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        showLog("Failed to show interstitial ads")
        adsManager.mInterstitialAd = null
        adsManager.initInterstitialAds(onAdsLoaded)

        handleCustomKey(
            "InterstitialAds_onAdFailedToShowFullScreenContent",
            "mess = ${p0.message} -domain = ${p0.domain} - code = ${p0.code} - cause = ${p0.cause?.toString()}" +
                    "- error = $p0 - adsId = ${adsManager.interstitialUnitId}"
        )
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        showLog("On InterstitialAds showed")
        adsManager.interstitialAdCallback?.onImpression()
        adsManager.mInterstitialAd = null
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        showLog("On InterstitialAds closed")
        adsManager.interstitialAdCallback?.onClosed()
        adsManager.initInterstitialAds(onAdsLoaded)
    }

    override fun onAdClicked() {
        adsManager.counterAdsCallback?.onAdsClick()
        super.onAdClicked()
    }
}
