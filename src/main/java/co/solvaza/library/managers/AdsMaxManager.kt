/*
 * Drives AppLovin MAX interstitial, banner, app-open and rewarded ads, and wraps Google UMP
 * consent checks and forms. init must run first: it puts a fresh ResultLoadAds into resultInitAds,
 * and every later status write of the form resultInitAds.value?.x is skipped while that value is
 * null. Interstitials are gated by a per-event counter against a threshold, by an optional time
 * trigger fed with lastShowTime, and by the preLoad and isShowReward flags shared with the
 * rewarded flow. Each show or setup call installs a new SDK listener, so the callbacks and
 * arguments of the latest call receive later load, display and hide events.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.view.get
import androidx.lifecycle.MutableLiveData

import co.solvaza.library.common.R
import co.solvaza.library.extension.handleCustomKey
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.isConnect
import co.solvaza.library.extension.isEventAdsTriggerTime
import co.solvaza.library.extension.showLog
import co.solvaza.library.objects.AdBannerImpression
import co.solvaza.library.objects.AdInterstitialImpression
import co.solvaza.library.objects.ResultLoadAds
import co.solvaza.library.objects.TypeAds
import co.solvaza.library.objects.TypeAdsSupplier
import co.solvaza.library.objects.TypeLoadAds
import co.solvaza.library.objects.VulcanAdLoadFailEvent

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * adsInterstitialAdThreshold maps an event type to how many events make one interstitial,
 * bannerIdHashMap maps banner keys to unit ids, interstitialTriggerTime goes to
 * isEventAdsTriggerTime together with lastShowTime, and maxRetry is the default bound on
 * interstitial reload attempts.
 */
class AdsMaxManager(
    var context: Context,
    private var adsInterstitialAdThreshold: Map<String, Int> = mutableMapOf(),
    var isShowAds: Boolean,
    private val isTesting: Boolean,
    var interstitialUnitId: String,
    var bannerId: String,
    var rewardAdsId: String? = null,
    var openAppAdsId: String? = null,
    private var isSingleInterAdMode: Boolean = true,
    val nativeAdsId: String? = null,
    var bannerIdHashMap: HashMap<String, String> = hashMapOf(),
    var interstitialTriggerTime: Pair<Long, List<String>>? = null,
    var maxRetry: Int = 10
) : BaseAdsManager {
    //Interstitial ad
    internal var mInterstitialAd: MaxInterstitialAd? = null

    //Reward Ad
    private var rewardedAd: MaxRewardedAd? = null

    //Open App Ads
    private var isShowingAd = false
    /**
     * Set to a new instance by each initOpenAppAds call and cleared when the ad hides, so
     * isAdAvailable stays false until a new load finishes.
     */
    private var appOpenAd: MaxAppOpenAd? = null
    /**
     * Epoch millis of the last successful app-open load; at 0 the age check in
     * wasLoadTimeLessThanNHoursAgo fails.
     */
    private var loadTime: Long = 0
    /**
     * Stored by showOpenAppAds and read later by the listener that initOpenAppAds installed, so
     * the latest showOpenAppAds call decides who hears about display and dismissal.
     */
    private var onAdsShowingForOpenAds: ((Boolean) -> Unit)? = null
    private var onAdsDismissForOpenAds: (() -> Unit)? = null
    /**
     * Told of clicks on both interstitial and banner ads.
     */
    protected var counterAdsCallback: CounterAdCallback? = null
    private var interstitialAdCallback: InterstitialAdCallback? = null

    //Track Interstitial Ads
    private val interstitialAdsEventCount = mutableMapOf<String, Int>()

    /**
     * Holds the load status of each ad type in one object; writers change a field of that object
     * in place and then post the same object again so observers see the change.
     */
    val resultInitAds = MutableLiveData<ResultLoadAds>()
    /**
     * Millis of the last interstitial shown through the time trigger, set by updateLastShowTime
     * when such an ad hides.
     */
    protected var lastShowTime: Long = 0
    /**
     * True after an interstitial hides, so the background reload started in onAdHidden does not
     * show itself when it finishes; showInterstitialAd clears it before it shows or loads.
     */
    private var preLoad = false

    /**
     * True while a rewarded ad is on screen; interstitial calls made with skipByReward neither
     * show nor auto-show during that time.
     */
    private var isShowReward = false

    fun setUpCounterAdsCallback(callback: CounterAdCallback?) {
        counterAdsCallback = callback
    }

    /**
     * Replaces all thresholds and sets a 0 counter for each new key, which drops the counters of
     * keys that are gone and restarts the rest.
     */
    fun updateInterstitialAdsThreshold(map: Map<String, Int>) {
        this.adsInterstitialAdThreshold = map
        interstitialAdsEventCount.clear()
        for (key in adsInterstitialAdThreshold.keys) {
            interstitialAdsEventCount[key] = 0
        }
    }

    /**
     * The context is used for connectivity checks, SDK setup, consent queries and creating new
     * banner and app-open views.
     */
    fun setupContext(context: Context) {
        this.context = context
    }

    fun updateInterstitialAdsThresholdWithFirstInitUsage(map: Map<String, Pair<Int, Int>>) {
        // Each value pair holds the number already used (first) and the threshold (second). The
        // counter starts at threshold minus first, but not below 0. For example, (1, 3) starts at 2, so the very
        // next event reaches the threshold.
        this.adsInterstitialAdThreshold = map.mapValues { it.value.second }.toMutableMap()
        interstitialAdsEventCount.clear()
        for (key in adsInterstitialAdThreshold.keys) {
            // Keys are taken from the threshold map, which was built from map, so containsKey is
            // always true here and first is always subtracted.
            interstitialAdsEventCount[key] =
                (adsInterstitialAdThreshold[key]!! - (
                        if (map.containsKey(key)) map[key]!!.first else 0
                        )).coerceAtLeast(0)
            showLog("Interstitial: $key - ${interstitialAdsEventCount[key]}/${adsInterstitialAdThreshold[key]}")
        }
    }

    fun updateInterstitialAdsTriggerTime(interstitialTriggerTime: Pair<Long, List<String>>?) {
        this.interstitialTriggerTime = interstitialTriggerTime
    }

    /**
     * Reports true as soon as SDK setup has been started, before the initializeSdk completion
     * runs; it reports false when ads are off or there is no connection.
     */
    fun init(callback: ((Boolean) -> Unit)? = null) {
        if (isShowAds) {
            // A new status object replaces the old one on each call, so earlier load states are
            // forgotten.
            resultInitAds.value = ResultLoadAds()
            if (!isConnect(context)) {
                callback?.invoke(false)
                return
            }

            val sdk = AppLovinSdk.getInstance(context)
            sdk.settings.setVerboseLogging(true)
            // Starts the app-open load before initializeSdk is called; that load returns early
            // without consent to request ads.
            initOpenAppAds()
            //get device id for testing
            if (isTesting) {
                // The advertising id lookup blocks, so it runs on the IO dispatcher and registers
                // this device as a MAX test device once found.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val adInfo =
                            AdvertisingIdClient.getAdvertisingIdInfo(context)
                        val advertisingId = adInfo.id
                        advertisingId?.let {
                            showLog(it, "AdvertisingId: $it")
                            sdk.settings.setTestDeviceAdvertisingIds(
                                arrayListOf(
                                    it
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // An exception without a message ends the coroutine without a log line.
                        val text = e.message ?: return@launch
                        showLog(text, "exception")
                    }
                }
                sdk.showMediationDebugger()
            }
            sdk.setMediationProvider(MEDIATION_PROVIDER)
            // Passes an empty data processing options array to the Audience Network settings.
            AdSettings.setDataProcessingOptions(emptyArray())
            // INITIALIZE SDK
            sdk.initializeSdk { configuration ->
                // AppLovin SDK is initialized
                showLog(configuration.consentDialogState.name, "AppLovin SDK is initialized")
            }
            callback?.invoke(true)
        } else {
            mInterstitialAd = null
            callback?.invoke(false)
        }
    }


    /**
     * True only when UMP reports that a privacy options entry point is required.
     */
    override fun isPrivacyOptionsRequired(): Boolean =
        UserMessagingPlatform.getConsentInformation(context)
            .privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    override fun canRequestAds(): Boolean =
        UserMessagingPlatform.getConsentInformation(context).canRequestAds()

    /**
     * Calls onSuccess when no check is needed, when consent already allows ad requests, or after
     * the consent form flow ends without a blocking error, and calls onFailure when the info
     * update fails with no retries left or the form fails while ads still cannot be requested.
     */
    fun showConsentForm(
        activity: Activity,
        needCheck: Boolean,
        isShowAds: Boolean,
        isTesting: Boolean,
        hashTestDeviceId: String,
        retry: Int = 0,
        onFailure: () -> Unit,
        onSuccess: () -> Unit
    ) {
        if (!needCheck || !isShowAds) {
            onSuccess.invoke()
            return
        }
        val consentInformation =
            UserMessagingPlatform.getConsentInformation(activity)
        if (consentInformation.canRequestAds()) {
            onSuccess.invoke()
            return
        }
        // Set tag for under age of consent. Here false means users are not under age
        // of consent.
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)

        // In testing the consent geography is forced to the EEA for the hashed device id, so the
        // form appears as it would there.
        if (isTesting) {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(hashTestDeviceId)
                .build()
            params.setConsentDebugSettings(debugSettings)
        }
        consentInformation.requestConsentInfoUpdate(
            activity,
            params.build(),
            {
                if (consentInformation.canRequestAds()) {
                    onSuccess.invoke()
                    return@requestConsentInfoUpdate
                }
                // Reached only when ads still cannot be requested after the update; onSuccess also
                // runs when the form ends without an error even if consent was not given.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                    if (!consentInformation.canRequestAds() && loadAndShowError != null) {
                        onFailure.invoke()
                        return@loadAndShowConsentFormIfRequired
                    }
                    // Consent has been gathered
                    onSuccess.invoke()
                }
            },
            { requestConsentError ->
                if (retry > 0) {
                    // The retry passes true for needCheck and isShowAds because those checks
                    // already passed; retry 2 allows up to three info update requests before
                    // onFailure.
                    showConsentForm(
                        activity,
                        true,
                        true,
                        isTesting,
                        hashTestDeviceId,
                        retry - 1,
                        onFailure,
                        onSuccess
                    )
                } else {
                    onFailure.invoke()
                }
            }
        )
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        retry: Int = 0,
        onFailure: (() -> Unit)? = null
    ) {
        // A completion without formError is a success. A form error with retries left shows the
        // form again.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            if (formError != null && retry > 0) {
                // Each retry reopens the form, so retry 1 can show it twice before onFailure runs.
                showPrivacyOptionsForm(
                    activity,
                    retry - 1,
                    onFailure
                )
            } else if (formError != null) {
                onFailure?.invoke()
            }
        }
    }

    /**
     * Clears stored consent, so the next showConsentForm call must gather consent again.
     */
    fun resetConsent(activity: Activity) {
        UserMessagingPlatform.getConsentInformation(activity).reset()
    }

    /**
     * Returns true when a show or load was started and false when nothing happens; onAdsLoaded is
     * called at once on early exits and later from the load listener.
     */
    fun showInterstitialAd(
        activity: Activity,
        eventType: String,
        showNow: Boolean = false,
        interstitialAdCallback: InterstitialAdCallback? = null,
        impressionExtraTrackingInfo: Map<String, String> = emptyMap(),
        retry: Int = maxRetry,
        skipByReward: Boolean = false,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        extraData: Pair<Any?, Any?>? = null
    ): Boolean {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return false
        }
        var startShowInter = false
        // Check internet connection and load show interstitial ads
        if (!isShowAds) {
            onAdsLoaded?.invoke(false)
            this.interstitialAdCallback = null
            return false
        }

        // No interstitial unit id configured
        if (interstitialUnitId.isEmpty()) {
            onAdsLoaded?.invoke(false)
            return startShowInter
        }

        // The interstitial is created once from the first activity passed in and reused for later
        // calls.
        if (mInterstitialAd == null) {
            mInterstitialAd = MaxInterstitialAd(interstitialUnitId, activity)
        }
        // Start interstitial ads
        val nextCount = interstitialAdsEventCount[eventType]
        // A missing threshold or one of 0 or less turns off counting for this event, so only
        // showNow or the time trigger can show an ad.
        val totalCount = adsInterstitialAdThreshold[eventType]?.takeIf { it > 0 }
        // With threshold 3 and counter 0, the events move the counter to 1 and then 2 without
        // showing; on the third, validCount 3 gives remainder 0, and if the interstitial status is
        // LOAD_SUCCESS the counter is reset to 0 and 3 equals the threshold, so the ad shows. If
        // it is not loaded, the counter stays at 2 and each later event tries to show. With
        // threshold 1 the remainder is always 0, so every event tries to show.
        startShowInter =
            if (nextCount != null && totalCount != null) {
                val validCount = nextCount + 1
                // Count the event unless the counter is out of range or a full cycle ends without a loaded ad
                if (validCount % totalCount in 1 until totalCount ||
                    validCount % totalCount == 0 && resultInitAds.value?.inter == TypeLoadAds.LOAD_SUCCESS
                ) {
                    interstitialAdsEventCount[eventType] = validCount % totalCount
                    validCount == adsInterstitialAdThreshold[eventType]
                } else {
                    // This branch also covers a counter outside 0 until totalCount. Any
                    // such event shows at once.
                    true
                }
            } else {
                false
            }

        val isShowTrigger = eventType.isEventAdsTriggerTime(
            interstitialTriggerTime = interstitialTriggerTime,
            lastShowTime = lastShowTime
        )
        showLog("MaxInterstitialAd Ads, $startShowInter,  $eventType: ${interstitialAdsEventCount[eventType]}/${adsInterstitialAdThreshold[eventType]}")
        // When nothing asks for a show, an ad that is not ready gets a load, so a later show can
        // be immediate.
        if (!startShowInter && !showNow && !isShowTrigger) {
            // If the ad is not ready, preload the ad
            if (mInterstitialAd != null && mInterstitialAd?.isReady == false) {
                mInterstitialAd?.loadAd()
            }
            return false
        }

        // Marked LOADING even when the ad is already ready and will be shown at once.
        resultInitAds.value?.inter = TypeLoadAds.LOADING
        resultInitAds.postValue(resultInitAds.value)
        // The new listener captures this call's eventType, callbacks, skipByReward and retry, and
        // replaces the one from the previous call.
        mInterstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                resultInitAds.value?.inter = TypeLoadAds.LOAD_SUCCESS
                resultInitAds.postValue(resultInitAds.value)
                onAdsLoaded?.invoke(true)
                showLog("On MaxInterstitialAd Loaded, preLoad: $preLoad")
                // A successful load ends the failure streak, so the next failure starts the
                // backoff again from 2 seconds.
                retryAttempt = 0
                // With a rewarded ad on screen the loaded interstitial is kept for later instead
                // of shown.
                if (skipByReward && isShowReward) return
                // preLoad is set after an ad hides, so a background reload does not pop up by
                // itself. It is cleared when a show is requested.
                if (!preLoad) {
                    mInterstitialAd?.showAd()
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                showLog("On MaxInterstitialAd showed")
                logEventTracking(
                    AdInterstitialImpression(
                        eventType,
                        impressionExtraTrackingInfo
                    )
                )
                interstitialAdCallback?.onImpression()
                ad.networkName?.let {
                    showLog(it, "networkName")
                }
            }

            override fun onAdHidden(ad: MaxAd) {
                // Interstitial ad is hidden. Pre-load the next ad
                if (isShowTrigger) updateLastShowTime()
                showLog("On MaxInterstitialAd is hidden, pre-load the next ad")
                preLoad = true
                mInterstitialAd?.loadAd()
                interstitialAdCallback?.onClosed()
            }

            override fun onAdClicked(p0: MaxAd) {
                counterAdsCallback?.onAdsClick()
            }

            // The backoff doubles per failure: attempt 1 waits 2 s, attempt 2 waits 4 s, and from
            // attempt 6 on it stays at 64 s. With retry 10, reloads are scheduled after the first
            // nine failures and the tenth stops them.
            override fun onAdLoadFailed(id: String, p1: MaxError) {
                resultInitAds.value?.inter = TypeLoadAds.LOAD_FAIL
                resultInitAds.postValue(resultInitAds.value)
                onAdsLoaded?.invoke(false)
                logEventTracking(
                    VulcanAdLoadFailEvent(
                        TypeAdsSupplier.MAX,
                        TypeAds.INTER,
                        p1.message ?: "error",
                        interstitialUnitId
                    )
                )
                // The load-failure key is set only on the first failure of a streak, while the
                // final key is set when the retry bound is reached.
                if (retryAttempt == 0) {
                    handleCustomKey(
                        "MaxInterstitialAd_failed_to_load",
                        "mess = ${p1.message}"
                    )
                }
                retryAttempt++
                val delayMillis = TimeUnit.SECONDS.toMillis(
                    2.0.pow(min(6, retryAttempt)).toLong()
                )
                if (retryAttempt < retry) {
                    GlobalScope.launch {
                        delay(delayMillis)
                        mInterstitialAd?.loadAd()
                    }
                } else {
                    handleCustomKey(
                        "MaxInterstitialAd_failed_after",
                        "MaxInterstitialAd failed after $retry times to reload, ${p1.message}"
                    )
                }
            }

            // preLoad is false at this point because it was cleared just before showAd, so the
            // reload's onAdLoaded shows the ad again.
            override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                handleCustomKey("MaxInterstitialAd_failed_to_display", p1.message.toString())
                mInterstitialAd?.loadAd()
            }
        })
        // Reports revenue of each paid interstitial impression under the MAX provider name.
        mInterstitialAd?.setRevenueListener { ad ->
            logEventTrackingRevenue(
                null, ad, ad.networkName ?: "",
                MEDIATION_PROVIDER, "interstitial"
            )
        }
        // The first value is turned into a string key, and the second value is passed as it is.
        extraData?.run { mInterstitialAd?.setLocalExtraParameter(first.toString(), second) }
        // A ready ad is shown at once; otherwise a load starts and, because preLoad is cleared,
        // onAdLoaded shows it when the load finishes.
        if (mInterstitialAd?.isReady == true) {
            if (skipByReward && isShowReward) return false
            showLog("On MaxInterstitialAd isReady and show")
            preLoad = false
            mInterstitialAd?.showAd()
            return true
        } else {
            preLoad = false
            mInterstitialAd?.loadAd()
            return true
        }
    }

    /**
     * Creates or reuses a MaxAdView as the first child of adContainer, loads it and reports the
     * result through onAdsLoaded and bannerAdCallback; with ads off it empties the container.
     */
    fun setupBannerAds(
        pageName: String,
        adContainer: ViewGroup,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        bannerKey: String? = null,
        extraData: Pair<Any?, Any?>? = null
    ) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }

        var bannerIDNew = bannerId
        // When bannerIdHashMap is empty the key is ignored and bannerId is used; when it is not, a
        // trimmed key with no entry gives an empty id and the call stops.
        bannerKey?.let {
            if (bannerIdHashMap.isNotEmpty()) {
                bannerIDNew = bannerIdHashMap[it.trim()] ?: ""
            }
        }

        if (bannerIDNew.isEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }

        if (isShowAds) {
            resultInitAds.value?.banner = TypeLoadAds.LOADING
            resultInitAds.postValue(resultInitAds.value)
            // Setup AdContainer Needed and Create Or Get AdView
            val adView: MaxAdView? = if (adContainer.childCount > 0) {
                try {
                    adContainer[0] as MaxAdView
                } catch (e: Exception) {
                    e.handleExecption()
                    null
                }
            } else {
                val adView = MaxAdView(bannerIDNew, context)
                // Stretch to the width of the container
                val widthRequest = WindowManager.LayoutParams.MATCH_PARENT

                // The height comes from the banner_height dimension, while the width fills the
                // container.
                val bannerHeight =
                    adContainer.context.resources.getDimensionPixelSize(
                        R.dimen.banner_height
                    )
                // Asks MAX for an adaptive banner inside the given size.
                adView.setExtraParameter("adaptive_banner", "true")
                adView.layoutParams = FrameLayout.LayoutParams(
                    widthRequest,
                    bannerHeight
                )
                adContainer.addView(adView)
                adView
            }

            adView?.apply {
                val listener = object : MaxAdViewAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        resultInitAds.value?.banner = TypeLoadAds.LOAD_SUCCESS
                        resultInitAds.postValue(resultInitAds.value)
                        onAdsLoaded?.invoke(true)
                        bannerAdCallback?.onBannerAdLoaded(true)
                    }

                    override fun onAdLoadFailed(p0: String, p1: MaxError) {
                        resultInitAds.value?.banner = TypeLoadAds.LOAD_FAIL
                        resultInitAds.postValue(resultInitAds.value)
                        onAdsLoaded?.invoke(false)
                        logEventTracking(
                            VulcanAdLoadFailEvent(
                                TypeAdsSupplier.MAX,
                                TypeAds.BANNER,
                                p1.message.toString(),
                                bannerIDNew
                            )
                        )
                        // Removing the failed view means the next call builds a fresh MaxAdView
                        // with the current unit id.
                        if (adContainer.childCount > 0) {
                            adContainer.removeViewAt(0)
                        }
                        bannerAdCallback?.onBannerAdLoaded(false)
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                        ad.networkName?.let {
                            showLog(it, "banner networkName")
                        }
                        logEventTracking(
                            AdBannerImpression(
                                pageName,
                                bannerExtraTrackingInfo.impressionExtraTrackingInfo
                            )
                        )
                        bannerAdCallback?.onBannerAdImpression()
                    }

                    override fun onAdHidden(ad: MaxAd) {}

                    override fun onAdClicked(p0: MaxAd) {
                        bannerAdCallback?.onBannerAdOpen()
                        counterAdsCallback?.onAdsClick()
                    }

                    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                        onAdsLoaded?.invoke(false)
                    }

                    override fun onAdCollapsed(p0: MaxAd) {}

                    override fun onAdExpanded(p0: MaxAd) {}
                }
                // Replaces any listener left on a reused view, so callbacks from earlier calls
                // stop receiving events.
                setListener(listener)
            }
            if (extraData != null && adView != null) {
                adView.setLocalExtraParameter(extraData.first.toString(), extraData.second)
            }
            adView?.loadAd()
            adView?.setRevenueListener { ad ->
                logEventTrackingRevenue(
                    null, ad, ad.networkName ?: "",
                    MEDIATION_PROVIDER, "banner"
                )
            }
        } else {
            // With ads off, the container is emptied so no banner stays visible.
            if (adContainer.childCount > 0) {
                adContainer.removeAllViews()
            }
        }
    }

    /**
     * Returns true only when a cached app-open ad is shown; otherwise it may start a reload and
     * returns false.
     */
    fun showOpenAppAds(
        onAdsShowingForOpenAds: ((Boolean) -> Unit)? = null,
        onAdsDismissForOpenAds: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ): Boolean {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return false;
        }
        // Shows only when no open-app ad is on screen and the cached one is under 4 hours old.
        // Otherwise a reload starts unless an ad is on screen or a load is already in
        // progress.
        return if (!isShowingAd && isAdAvailable) {
            this.onAdsDismissForOpenAds = onAdsDismissForOpenAds
            this.onAdsShowingForOpenAds = onAdsShowingForOpenAds
            showLog("Open app ads: Will show ad.")
            appOpenAd?.showAd()
            true
        } else {
            // Should load the ads again.
            showLog("Open app ads: Can not show ad.")
            if (appOpenAd == null || (!isShowingAd && resultInitAds.value?.open != TypeLoadAds.LOADING)) {
                // onAdsLoaded gets false now and may be called again with the reload's result.
                onAdsLoaded?.invoke(false)
                initOpenAppAds(onAdsLoaded)
            }
            false
        }
    }

    /**
     * Request Ad
     */
    private fun initOpenAppAds(onAdsLoaded: ((Boolean) -> Unit)? = null) {
        // Each run that passes these checks replaces appOpenAd with a new instance and a new
        // listener, and loads it.
        if (!isShowAds || !canRequestAds()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (openAppAdsId == null || openAppAdsId?.isEmpty() == true) {
            onAdsLoaded?.invoke(false)
            return;
        }

        resultInitAds.value?.open = TypeLoadAds.LOADING
        resultInitAds.postValue(resultInitAds.value)
        appOpenAd = MaxAppOpenAd(openAppAdsId ?: "YOUR_AD_UNIT_ID", context)
        appOpenAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Records the load time that isAdAvailable later checks against its four-hour
                // limit.
                loadTime = Date().time
                resultInitAds.value?.open = TypeLoadAds.LOAD_SUCCESS
                resultInitAds.postValue(resultInitAds.value)
                onAdsLoaded?.invoke(true)
            }

            override fun onAdLoadFailed(id: String, adError: MaxError) {
                resultInitAds.value?.open = TypeLoadAds.LOAD_FAIL
                resultInitAds.postValue(resultInitAds.value)
                onAdsLoaded?.invoke(false)
                showLog("Open app ads: MaxError = ${adError.message}")
                logEventTracking(
                    VulcanAdLoadFailEvent(
                        TypeAdsSupplier.MAX,
                        TypeAds.OPEN,
                        adError.message.toString(),
                        openAppAdsId.toString()
                    )
                )
            }

            override fun onAdDisplayed(p0: MaxAd) {
                isShowingAd = true
                onAdsShowingForOpenAds?.invoke(true)
            }

            // After a display failure isShowingAd stays false and appOpenAd is kept, so a later
            // showOpenAppAds can try the same ad again while it is under four hours old.
            override fun onAdDisplayFailed(ad: MaxAd, aDError: MaxError) {
                showLog("Open app ads: MaxError = ${aDError.message}")
                onAdsLoaded?.invoke(false)
                onAdsShowingForOpenAds?.invoke(false)
            }

            // The hidden ad is dropped and a reload starts with the same onAdsLoaded before the
            // dismiss callback runs.
            override fun onAdHidden(p0: MaxAd) {
                appOpenAd = null
                isShowingAd = false
                initOpenAppAds(onAdsLoaded)
                onAdsDismissForOpenAds?.invoke()
            }

            override fun onAdClicked(p0: MaxAd) {
            }
        })
        appOpenAd?.loadAd()
        appOpenAd?.setRevenueListener { ad ->
            logEventTrackingRevenue(
                null, ad, ad.networkName ?: "",
                MEDIATION_PROVIDER, "open"
            )
        }
    }

    /**
     * True when an app-open ad instance exists and the last successful load was under four hours
     * ago.
     */
    private val isAdAvailable: Boolean
        /**
         * Check if ad exists and can be shown.
         */
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // An ad loaded 3 hours ago gives 10,800,000 ms, which is under 4 × 3,600,000 = 14,400,000,
        // so it is still usable.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }


    // Interstitial load retry counter
    private var retryAttempt = 0

    /**
     * Loads a rewarded ad and shows it as soon as it loads; onRewardEarned gets the reward when
     * earned and (null, false) on the failure paths below.
     */
    fun showAdsRewards(
        activity: Activity,
        onRewardEarned: (adReward: MaxReward?, isEarned: Boolean) -> Unit,
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        retry: Int = 2,
        extraData: Pair<Any?, Any?>? = null
    ) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardAdsId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            onRewardEarned.invoke(null, false)
            return;
        }
        // A non-null rewardedAd means a load is in progress, so the call reports loaded and not
        // earned without starting another.
        if (rewardedAd != null) {
            onAdsLoaded?.invoke(true)
            onRewardEarned.invoke(null, false)
            return;
        }
        // With the default retry of 2, two failed loads lead to two (null, false) calls: one from
        // the retry made with 1, and one here with 0.
        if (retry <= 0) {
            onAdsLoaded?.invoke(false)
            onRewardEarned.invoke(null, false)
            return
        }

        resultInitAds.value?.reward = TypeLoadAds.LOADING
        resultInitAds.postValue(resultInitAds.value)

        // getInstance returns the SDK's rewarded ad for this unit id and activity.
        rewardedAd = MaxRewardedAd.getInstance(rewardAdsId, activity)
        rewardedAd?.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                resultInitAds.value?.reward = TypeLoadAds.LOAD_SUCCESS
                resultInitAds.postValue(resultInitAds.value)
                onAdsLoaded?.invoke(true)
                rewardedAd?.showAd()
            }

            // rewardedAd is cleared as soon as the ad shows, so a new call can start loading while
            // this one is still on screen.
            override fun onAdDisplayed(ad: MaxAd) {
                isShowReward = true
                rewardedAd = null
            }

            override fun onUserRewarded(ad: MaxAd, rew: MaxReward) {
                onRewardEarned.invoke(rew, true)
            }

            override fun onAdHidden(ad: MaxAd) {
                isShowReward = false
                rewardedAd = null
                onAdsRewardClosed?.invoke()
            }

            // The retry is started before the failure event is logged, and it does not pass
            // extraData, so retried loads carry no local extra parameter.
            override fun onAdLoadFailed(adUnitId: String, adError: MaxError) {
                resultInitAds.value?.reward = TypeLoadAds.LOAD_FAIL
                resultInitAds.postValue(resultInitAds.value)
                onAdsLoaded?.invoke(false)
                if (retry < 2) {
                    onRewardEarned.invoke(null, false)
                }
                // rewardedAd is cleared first, so the recursive call can start a new load.
                rewardedAd = null
                showAdsRewards(
                    activity,
                    onRewardEarned,
                    onAdsRewardClosed,
                    onAdsLoaded,
                    retry - 1
                )
                logEventTracking(
                    VulcanAdLoadFailEvent(
                        TypeAdsSupplier.MAX,
                        TypeAds.REWARD,
                        adError.message.toString(),
                        rewardAdsId.toString()
                    )
                )
            }

            // A display failure uses the same retry path as a load failure, counting against the
            // same retry budget.
            override fun onAdDisplayFailed(ad: MaxAd, adError: MaxError) {
                if (retry < 2) {
                    onRewardEarned.invoke(null, false)
                }
                rewardedAd = null
                showAdsRewards(
                    activity,
                    onRewardEarned,
                    onAdsRewardClosed,
                    onAdsLoaded,
                    retry - 1
                )
            }

            override fun onAdClicked(ad: MaxAd) {}
        })
        extraData?.run { rewardedAd?.setLocalExtraParameter(first.toString(), second) }
        rewardedAd?.loadAd()
        rewardedAd?.setRevenueListener { ad ->
            logEventTrackingRevenue(
                null, ad, ad.networkName ?: "",
                MEDIATION_PROVIDER, "rewarded"
            )
        }
    }

    // General Functions
    fun updateLastShowTime() {
        // Called when a trigger-started interstitial hides; isEventAdsTriggerTime compares later
        // events against this value.
        lastShowTime = System.currentTimeMillis()
    }

    /**
     * Runs init only when UMP says ads may be requested, so no SDK setup happens before consent.
     */
    override fun preloadAds() {
        if (canRequestAds()) init()
    }

    companion object {
        /**
         * Passed to setMediationProvider and as the provider name in every revenue log.
         */
        const val MEDIATION_PROVIDER = "max"
    }
}
