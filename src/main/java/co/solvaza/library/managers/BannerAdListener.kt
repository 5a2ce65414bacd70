/*
 * Reacts to a banner AdView's load and lifecycle events on behalf of AdsManager. Each load result
 * is written into the banner field of adsManager.resultInitAds and logged, and can also be shown
 * as a notice. A failure can schedule a delayed reload of the same AdView and AdRequest, capped by
 * the shared retryCounterBannerAds, which a success resets to 1. With a container, a failure
 * removes its first child and a later success puts the view back. Without one, a success hands the
 * view to AdsManager's saved-banner and refresh setup.
 */
package co.solvaza.library.managers

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import co.solvaza.library.extension.format
import co.solvaza.library.objects.AdBannerImpression
import co.solvaza.library.objects.TypeAds
import co.solvaza.library.objects.TypeLoadAds
import co.solvaza.library.objects.VulcanAdLoadFailEvent

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import java.util.Date

import kotlin.jvm.internal.Ref

class BannerAdListener(
    private val adsManager: AdsManager,
    private val adViewContainer: ViewGroup?,
    private val retryWhenFail: Boolean,
    private val maxBannerAdsRetry: Int,
    private val onAdsRetrying: ((Int) -> Unit)?,
    private val onAdsLoaded: ((Boolean) -> Unit)?,
    private val bannerAdCallback: BannerAdCallback?,
    private val adViewRef: Ref.ObjectRef<AdView>,
    private val adRequest: AdRequest,
    private val pageName: String,
    private val bannerIdNew: String,
    private val bannerExtraTrackingInfo: BannerExtraTrackingInfo,
    ) : AdListener() {
        /**
         * Set only when a failure removed this listener's own AdView from the container, so
         * onAdLoaded knows to put it back.
         */
        private var bannerDetached = false

        override fun onAdFailedToLoad(error: LoadAdError) {
            // The banner field is changed in place on the current value, then the same object is
            // posted again so the change is published; a null value posts null.
            adsManager.resultInitAds.apply {
                value?.banner = TypeLoadAds.LOAD_FAIL
                postValue(value)
            }

            adViewContainer?.let {
                if (adViewContainer.childCount > 0) {
                    // Index 0 is removed whatever it holds, but the flag is raised only when that
                    // child is this AdView, compared by identity.
                    if (adViewContainer.getChildAt(0) === adViewRef.element) bannerDetached = true
                    adViewContainer.removeViewAt(0)
                }
                onAdsLoaded?.invoke(false)
                bannerAdCallback?.onBannerAdLoaded(false)
            }
            logEventTracking(
                VulcanAdLoadFailEvent(
                    typeLoadAds = TypeAds.BANNER,
                    messageReason = error.message,
                    adsId = adsManager.bannerId.orEmpty(),
                ),
            )
            if (adsManager.isShowToastWhenInit) {
                adsManager.showNotificationWaring(adsManager.context, "Ads BANNER, status: ${error.message}, time: ${
                    Date().format("hh-mm-ss")
                }")
            }
            if (retryWhenFail) {
                // The counter is read before it is incremented. Example: after a success reset it
                // to 1, with maxBannerAdsRetry 2, failures read 1 and 2 and retry, and the third
                // reads 3 and stops. The attempt number reported is the counter minus 1, so 1,
                // then 2.
                if (adsManager.retryCounterBannerAds.getAndIncrement() <= maxBannerAdsRetry) {
                    try {
                        onAdsRetrying?.apply {
                            if (adsManager.isShowToastWhenInit) {
                                adsManager.showNotificationWaring(adsManager.context, "Ads BANNER, status: Retrying ${adsManager.retryCounterBannerAds.get() - 1}, time: ${
                                    Date().format("hh-mm-ss")
                                }")
                            }
                            invoke(adsManager.retryCounterBannerAds.get() - 1)
                        }
                        // The reload runs on the main looper one second later through adViewRef,
                        // so it uses whichever AdView the reference holds then; a null element
                        // skips it.
                        Handler(Looper.getMainLooper()).postDelayed({
                            adViewRef.element?.loadAd(adRequest)
                        }, 1000L)
                    } catch (e: Throwable) {
                        e.fillInStackTrace()
                    }
                }
            }
        }

        override fun onAdLoaded() {
            // Resets the shared retry budget, so the next run of failures again gets the full
            // maxBannerAdsRetry attempts.
            adsManager.retryCounterBannerAds.set(1)
            adsManager.resultInitAds.apply {
                value?.banner = TypeLoadAds.LOAD_SUCCESS
                postValue(value)
            }
            adViewContainer?.let {
                if (bannerDetached) {
                    bannerDetached = false
                    // The view is re-added at index 0 only if it has no parent, since
                    // ViewGroup.addView throws for a view that already has one.
                    adViewRef.element?.let { view -> if (view.parent == null) adViewContainer.addView(view, 0) }
                }
                bannerAdCallback?.onBannerAdLoaded(true)
            } ?: run {
                // Without a container, the first loaded view is stored on AdsManager, a refresh is
                // set up with the saved callback, and initBannerAds is started again with this
                // listener's settings; later loads only replace the stored view.
                if (adsManager.savedAdsView == null) {
                    adsManager.savedAdsView = adViewRef.element
                    adsManager.setupBannerAdsRefresh(adsManager.savedBannerAdCallback)
                    adsManager.initBannerAds(pageName, bannerIdNew, bannerAdCallback = adsManager.savedBannerAdCallback, bannerExtraTrackingInfo = bannerExtraTrackingInfo, retryWhenFail = retryWhenFail, maxBannerAdsRetry = maxBannerAdsRetry, onAdsRetrying = onAdsRetrying)
                } else {
                    adsManager.savedAdsView = adViewRef.element
                }
            }

            if (adsManager.isShowToastWhenInit) {
                adsManager.showNotificationWaring(adsManager.context, "Ads BANNER, status: Success, time: ${
                    Date().format("hh-mm-ss")
                }")
            }
        }

        /**
         * Each impression is tracked with the page name and the impression part of the extra
         * tracking info before the callback hears of it.
         */
        override fun onAdImpression() {
            logEventTracking(
                AdBannerImpression(
                    pageName = pageName,
                    extraInfo = bannerExtraTrackingInfo.impressionExtraTrackingInfo,
                ),
            )
            bannerAdCallback?.onBannerAdImpression()
        }

        override fun onAdOpened() {
            bannerAdCallback?.onBannerAdOpen()
        }

        /**
         * Clicks are counted through AdsManager's shared counterAdsCallback, not bannerAdCallback.
         */
        override fun onAdClicked() {
            adsManager.counterAdsCallback?.onAdsClick()
            super.onAdClicked()
        }
    }
