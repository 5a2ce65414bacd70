/*
 * Wraps a caller's interstitial callback and forwards each event to it afterward. On close it
 * records the show time, but only when this show was the trigger, and on impression it logs an
 * event with the given type and extra info.
 */
package co.solvaza.library.managers

import co.solvaza.library.objects.AdInterstitialImpression

/**
 * Show interstitial ad callback.
 */
class ShowInterstitialCallback(
    private val isShowTrigger: Boolean,
    private val adsManager: co.solvaza.library.managers.AdsManager,
    private val interstitialAdCallback: InterstitialAdCallback?,
    private val eventType: String,
    private val impressionExtraTrackingInfo: Map<String, String>
) :
    InterstitialAdCallback {

    /**
     * The show time is updated before the caller hears of the close.
     */
    override fun onClosed() {
        if (isShowTrigger) {
            adsManager.updateLastShowTime()
        }
        interstitialAdCallback?.onClosed()
    }

    override fun onImpression() {
        logEventTracking(
            AdInterstitialImpression(
                eventType,
                impressionExtraTrackingInfo
            )
        )

        interstitialAdCallback?.onImpression()
    }
}
