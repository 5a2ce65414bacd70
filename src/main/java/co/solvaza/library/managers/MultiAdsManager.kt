/*
 * Routes every ad operation to one of two backends, an AdsManager for AdMob or an AdsMaxManager
 * for AppLovin MAX, based on the type chosen in setupManager or setupManagerWithAdsFirstUsage.
 * Those setup calls record the current type and build that backend once, or again when forced.
 * Most later calls go through a when over that recorded type. Until a type is set, calls return
 * false, invoke their failure or onAdsLoaded(false) callback, or log and report a "Need init ads
 * type" exception. Both backends can exist at once, since changing the type never clears the other
 * field.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.objects.ResultLoadAds
import co.solvaza.library.objects.TypeAds
import com.applovin.mediation.MaxReward
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import javax.inject.Inject

/**
 * Constructor injection supplies the initial Context, and setupContext can replace it later; no
 * backend exists until a setup method runs.
 */
open class MultiAdsManager
@Inject
constructor(context: Context) : BaseAdsManager {

    // Each backend receives the value held here when it is built, so calling setupContext before
    // setup affects backends created afterwards as well.
    var context: Context = context

    // Null until setupManager or setupManagerWithAdsFirstUsage runs with ADMOB; every forward uses
    // a safe call, so while it is null the AdMob calls do nothing and pass no callback on.
    private var adsManager: AdsManager? = null
    // Null until a setup method runs with ADMAX; it works the same way as adsManager but for the
    // MAX backend.
    private var adsMaxManager: AdsMaxManager? = null

    // Pushes the new context into whichever backends already exist, whatever the current type is,
    // so neither keeps the old context.
    fun setupContext(context: Context) {
        this.context = context
        adsManager?.setupContext(context)
        adsMaxManager?.setupContext(context)
    }

    // Only stored here; initAds hands it to the current backend, so it must be set before initAds
    // to reach that backend.
    private var counterAdsCallback: CounterAdCallback? = null
    fun setUpCounterAdsCallback(callback: CounterAdCallback) {
        counterAdsCallback = callback
    }

    // Forwards only when the AdMob backend already exists, so it must follow a setup call with
    // ADMOB; before that the lambda is dropped.
    fun setUpDataExtrasForAdmob(
        initParamsCallback: (TypeAds) -> ArrayList<Pair<Class<out MediationExtrasReceiver>, Bundle>>
    ) {
        adsManager?.setUpDataExtras(initParamsCallback = initParamsCallback)
    }

    // Is false when no type is set or the backend for the current type has not been built yet.
    override fun canRequestAds(): Boolean {
        return when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.canRequestAds() ?: false
            }

            AdsType.ADMAX -> {
                adsMaxManager?.canRequestAds() ?: false
            }

            else -> {
                false
            }
        }
    }

    // Follows the same fallback as canRequestAds: it is false for an unset type or a missing
    // backend.
    override fun isPrivacyOptionsRequired(): Boolean {
        return when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.isPrivacyOptionsRequired() ?: false
            }

            AdsType.ADMAX -> {
                adsMaxManager?.isPrivacyOptionsRequired() ?: false
            }

            else -> {
                false
            }
        }
    }

    /**
     * Show consent form
     *
     * @param activity
     * @param needCheck: true if necessary, false if not
     * @param isShowAds: true if want to show ads, false if not
     * @param isTesting: true if testing, false if not
     * @param hashTestDeviceId: testing device id
     * @param onFailure: perform on failure
     * @param onSuccess: perform on success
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
        // With no type set, onFailure runs at once; if the type is set but its backend is null,
        // neither onFailure nor onSuccess runs.
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.showConsentForm(
                    activity = activity,
                    needCheck = needCheck,
                    isShowAds = isShowAds,
                    isTesting = isTesting,
                    hashTestDeviceId = hashTestDeviceId,
                    retry = retry,
                    onFailure = onFailure,
                    onSuccess = onSuccess
                )
            }

            AdsType.ADMAX -> {
                adsMaxManager?.showConsentForm(
                    activity = activity,
                    needCheck = needCheck,
                    isShowAds = isShowAds,
                    isTesting = isTesting,
                    hashTestDeviceId = hashTestDeviceId,
                    retry = retry,
                    onFailure = onFailure,
                    onSuccess = onSuccess
                )
            }

            else -> {
                onFailure.invoke()
            }
        }
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        retry: Int = 0,
        onFailure: (() -> Unit)? = null
    ) {
        // Only the current type's backend is asked; with no type, the optional onFailure runs and
        // nothing else happens.
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.showPrivacyOptionsForm(
                    activity = activity,
                    retry = retry,
                    onFailure = onFailure
                )
            }

            AdsType.ADMAX -> {
                adsMaxManager?.showPrivacyOptionsForm(
                    activity = activity,
                    retry = retry,
                    onFailure = onFailure
                )
            }

            else -> {
                onFailure?.invoke()
            }
        }
    }


    // Clears consent only through the current backend; with no type set, it does nothing and gives
    // no signal.
    fun resetConsent(activity: Activity) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.resetConsent(activity)
            }

            AdsType.ADMAX -> {
                adsMaxManager?.resetConsent(activity)
            }

            else -> {}
        }
    }

    // Initialises every backend that exists, whatever the current type, with no callback and
    // without handing over counterAdsCallback; this is a path for a caller that deferred init with
    // needShowConsent.
    fun initAdsManager() {
        adsManager?.init()

        adsMaxManager?.init()
    }

    // Set only by the two setup methods; every dispatching method reads it, so a second setup with
    // the other type sends later calls to the other backend.
    private var adsTypeCurrent: AdsType? = null;

    // A backend is built only when it is null or force is true; otherwise the existing one is kept
    // and every argument except the threshold map is ignored. For example, calling with ADMOB
    // twice without force keeps the first AdMob settings but applies the second threshold map.
    fun setupManager(
        adsType: AdsType,
        adsInterstitialAdThreshold: Map<String, Int> = mutableMapOf(),
        isShowAds: Boolean,
        isTesting: Boolean,
        interstitialUnitId: String,
        bannerId: String,
        rewardAdsId: String? = null,
        openAppAdsId: String? = null,
        rewardedInterstitialId: String? = null,
        isSingleInterAdMode: Boolean = true,
        nativeAdsId: String? = null,
        force: Boolean,
        bannerIdHashMap: HashMap<String, String>? = hashMapOf(),
        interstitialTriggerTime: Pair<Long, List<String>>? = null,
        maxRetry: Int = 6,
        countReturnLoadFail: Int = 2,
        baseDelayMillis: Int = 1000,
        continueWhenCountIsMaxRetry: Boolean = true,
        isShowToastWhenInit: Boolean = false,
        needShowConsent: Boolean = false
    ) {
        // This is assigned before the branch so that the updateInterstitialAdsThreshold call at
        // the end reaches the backend just chosen.
        adsTypeCurrent = adsType;
        when (adsType) {
            AdsType.ADMOB -> {
                // Leaving force false protects an existing AdMob backend and its state from being
                // rebuilt by a repeated setup.
                if (adsManager == null || force) {
                    // A null bannerIdHashMap becomes an empty map, so the backend always receives
                    // a non-null map.
                    adsManager = AdsManager(
                        context = context,
                        adsInterstitialAdThreshold = adsInterstitialAdThreshold,
                        isShowAds = isShowAds,
                        isTesting = isTesting,
                        interstitialUnitId = interstitialUnitId,
                        bannerId = bannerId,
                        rewardAdsId = rewardAdsId,
                        openAppAdsId = openAppAdsId,
                        isSingleInterAdMode = isSingleInterAdMode,
                        nativeAdsId = nativeAdsId,
                        rewardedInterstitialId = rewardedInterstitialId,
                        bannerIdHashMap = bannerIdHashMap ?: hashMapOf(),
                        interstitialTriggerTime = interstitialTriggerTime,
                        maxRetry = maxRetry,
                        countReturnLoadFail = countReturnLoadFail,
                        baseDelayMillis = baseDelayMillis,
                        continueWhenCountIsMaxRetry = continueWhenCountIsMaxRetry,
                        isShowToastWhenInit = isShowToastWhenInit
                    )
                    // When consent has to be gathered first, init is skipped here; the caller must
                    // run init later through initAds or initAdsManager.
                    if (!needShowConsent) {
                        adsManager?.init()
                    }
                }
            }

            AdsType.ADMAX -> {
                if (adsMaxManager == null || force) {
                    // The MAX backend gets no rewardedInterstitialId, countReturnLoadFail,
                    // baseDelayMillis, continueWhenCountIsMaxRetry or isShowToastWhenInit, so
                    // these options only shape the AdMob path.
                    adsMaxManager = AdsMaxManager(
                        context = context,
                        adsInterstitialAdThreshold = adsInterstitialAdThreshold,
                        isShowAds = isShowAds,
                        isTesting = isTesting,
                        interstitialUnitId = interstitialUnitId,
                        bannerId = bannerId,
                        rewardAdsId = rewardAdsId,
                        openAppAdsId = openAppAdsId,
                        isSingleInterAdMode = isSingleInterAdMode,
                        nativeAdsId = nativeAdsId,
                        bannerIdHashMap = bannerIdHashMap ?: hashMapOf(),
                        interstitialTriggerTime = interstitialTriggerTime,
                        maxRetry = maxRetry
                    )
                    // Same deferral as the AdMob branch: with needShowConsent true, this backend
                    // waits for an explicit init.
                    if (!needShowConsent) {
                        adsMaxManager?.init()
                    }
                }
            }

            else -> {}
        }

        // update data for init ads first
        updateInterstitialAdsThreshold(adsInterstitialAdThreshold)
    }

    // Mirrors setupManager, but each threshold entry is a Pair of Int and is applied through
    // updateInterstitialAdsThresholdWithFirstInitUsage instead of the constructor. There is no
    // rewardedInterstitialId parameter here, so an AdMob backend built by this method gets that
    // constructor's default.
    fun setupManagerWithAdsFirstUsage(
        adsType: AdsType,
        adsInterstitialAdThreshold: Map<String, Pair<Int, Int>> = mutableMapOf(),
        isShowAds: Boolean,
        isTesting: Boolean,
        interstitialUnitId: String,
        bannerId: String,
        rewardAdsId: String? = null,
        openAppAdsId: String? = null,
        isSingleInterAdMode: Boolean = true,
        nativeAdsId: String? = null,
        force: Boolean,
        bannerIdHashMap: HashMap<String, String>? = hashMapOf(),
        interstitialTriggerTime: Pair<Long, List<String>>? = null,
        maxRetry: Int = 6,
        countReturnLoadFail: Int = 2,
        baseDelayMillis: Int = 1000,
        continueWhenCountIsMaxRetry: Boolean = true,
        isShowToastWhenInit: Boolean = false,
        needShowConsent: Boolean = false
    ) {
        adsTypeCurrent = adsType;
        when (adsType) {
            AdsType.ADMOB -> {
                if (adsManager == null || force) {
                    // The constructor gets an empty threshold map; the caller's pairs are only
                    // applied after the when block.
                    adsManager = AdsManager(
                        context = context,
                        adsInterstitialAdThreshold = mutableMapOf(),
                        isShowAds = isShowAds,
                        isTesting = isTesting,
                        interstitialUnitId = interstitialUnitId,
                        bannerId = bannerId,
                        rewardAdsId = rewardAdsId,
                        openAppAdsId = openAppAdsId,
                        isSingleInterAdMode = isSingleInterAdMode,
                        nativeAdsId = nativeAdsId,
                        bannerIdHashMap = bannerIdHashMap ?: hashMapOf(),
                        interstitialTriggerTime = interstitialTriggerTime,
                        maxRetry = maxRetry,
                        countReturnLoadFail = countReturnLoadFail,
                        baseDelayMillis = baseDelayMillis,
                        continueWhenCountIsMaxRetry = continueWhenCountIsMaxRetry,
                        isShowToastWhenInit = isShowToastWhenInit
                    )
                    if (!needShowConsent) {
                        adsManager?.init()
                    }
                }
            }

            AdsType.ADMAX -> {
                if (adsMaxManager == null || force) {
                    // As in the AdMob branch, this starts with an empty threshold map, and
                    // thresholds come from the update call below.
                    adsMaxManager = AdsMaxManager(
                        context = context,
                        adsInterstitialAdThreshold = mutableMapOf(),
                        isShowAds = isShowAds,
                        isTesting = isTesting,
                        interstitialUnitId = interstitialUnitId,
                        bannerId = bannerId,
                        rewardAdsId = rewardAdsId,
                        openAppAdsId = openAppAdsId,
                        isSingleInterAdMode = isSingleInterAdMode,
                        nativeAdsId = nativeAdsId,
                        bannerIdHashMap = bannerIdHashMap ?: hashMapOf(),
                        interstitialTriggerTime = interstitialTriggerTime,
                        maxRetry = maxRetry
                    )
                    if (!needShowConsent) {
                        adsMaxManager?.init()
                    }
                }
            }

            else -> {}
        }

        // update data for init ads first
        updateInterstitialAdsThresholdWithFirstInitUsage(adsInterstitialAdThreshold)
    }


    // The counter callback is handed over right before init, so a callback set after this call
    // does not reach the backend until initAds runs again.
    fun initAds(callback: ((Boolean) -> Unit)? = null) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.setUpCounterAdsCallback(counterAdsCallback)
                // Only the AdMob init receives the caller's callback.
                adsManager?.init(
                    callback = callback
                )
            }

            AdsType.ADMAX -> {
                adsMaxManager?.setUpCounterAdsCallback(counterAdsCallback)
                // This init takes no argument.
                adsMaxManager?.init()
            }

            else -> {
                // With no type set, the callback reports false at once.
                callback?.invoke(false)
            }
        }
    }

    // Changes the flag only on the current backend; the other backend, if it exists, keeps its own
    // value.
    fun setShowAd(value: Boolean) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.isShowAds = value
            }

            AdsType.ADMAX -> {
                adsMaxManager?.isShowAds = value
            }

            else -> {}
        }
    }

    // Reads the flag from the current backend; it is false when no type is set or the backend is
    // missing.
    fun isShowAds(): Boolean {
        return when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.isShowAds ?: false
            }

            AdsType.ADMAX -> {
                adsMaxManager?.isShowAds ?: false
            }

            else -> {
                false
            }
        }
    }

    // Forwards to the current backend only; setupManager calls this last so the thresholds apply
    // even when an existing backend was kept.
    fun updateInterstitialAdsThreshold(map: Map<String, Int>) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.updateInterstitialAdsThreshold(map)
            }

            AdsType.ADMAX -> {
                adsMaxManager?.updateInterstitialAdsThreshold(map)
            }

            else -> {}
        }

    }

    // Same dispatch as updateInterstitialAdsThreshold, but for the Pair-valued map used by
    // setupManagerWithAdsFirstUsage.
    fun updateInterstitialAdsThresholdWithFirstInitUsage(map: Map<String, Pair<Int, Int>>) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.updateInterstitialAdsThresholdWithFirstInitUsage(map)
            }

            AdsType.ADMAX -> {
                adsMaxManager?.updateInterstitialAdsThresholdWithFirstInitUsage(map)
            }

            else -> {}
        }

    }

    /*
    * Return boolean:
    * true if showed ads,
    * otherwise false
    * */
    fun showInterstitialAd(
        activity: Activity,
        eventType: String,
        showNow: Boolean = false,
        interstitialAdCallback: InterstitialAdCallback? = null,
        impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        skipByReward: Boolean = false,
        isWaiting: Boolean = false,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        extraData: Pair<Any, Any>? = null
    ): Boolean {
        // The result is false whenever the backend is null, because of the elvis fallback, and
        // whenever no type is set.
        return when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                // isWaiting only matters for AdMob; the MAX branch below never reads it.
                if (!isWaiting) {
                    adsManager?.showInterstitialAd(
                        activity = activity,
                        eventType = eventType,
                        showNow = showNow,
                        interstitialAdCallback = interstitialAdCallback,
                        impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                        onAdsLoaded = onAdsLoaded
                    ) ?: false
                } else {
                    // The wait-and-load variant returns no value, so this branch returns false at
                    // once; the outcome arrives only through interstitialAdCallback and
                    // onAdsLoaded.
                    adsManager?.showInterstitialAdWaitLoadAds(
                        activity = activity,
                        eventType = eventType,
                        showNow = showNow,
                        interstitialAdCallback = interstitialAdCallback,
                        impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                        onAdsLoaded = onAdsLoaded
                    )
                    false
                }
            }

            AdsType.ADMAX -> {
                // skipByReward and extraData reach only the MAX backend; the AdMob path does not
                // pass them on.
                adsMaxManager?.showInterstitialAd(
                    activity = activity,
                    eventType = eventType,
                    showNow = showNow,
                    interstitialAdCallback = interstitialAdCallback,
                    impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                    skipByReward = skipByReward,
                    onAdsLoaded = onAdsLoaded,
                    extraData = extraData
                ) ?: false
            }

            else -> {
                // onAdsLoaded(false) runs before the log and the exception report, so a waiting
                // caller gets its answer even with no type set.
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
                false
            }
        }
    }

    // retryWhenFail, maxBannerAdsRetry and onAdsRetrying are forwarded only to AdMob, and
    // extraData only to MAX; each backend ignores the other's options.
    fun setupBannerAds(
        pageName: String,
        adContainer: ViewGroup,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        bannerKey: String? = null,
        retryWhenFail: Boolean = true,
        maxBannerAdsRetry: Int = 2,
        onAdsRetrying: ((Int) -> Unit)? = null,
        extraData: Pair<Any, Any>? = null
    ) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.setupBannerAds(
                    pageName = pageName,
                    adContainer = adContainer,
                    bannerAdCallback = bannerAdCallback,
                    bannerExtraTrackingInfo = bannerExtraTrackingInfo,
                    onAdsLoaded = onAdsLoaded,
                    bannerKey = bannerKey,
                    retryWhenFail = retryWhenFail,
                    maxBannerAdsRetry = maxBannerAdsRetry,
                    onAdsRetrying = onAdsRetrying
                )
            }

            AdsType.ADMAX -> {
                adsMaxManager?.setupBannerAds(
                    pageName = pageName,
                    adContainer = adContainer,
                    bannerAdCallback = bannerAdCallback,
                    bannerExtraTrackingInfo = bannerExtraTrackingInfo,
                    onAdsLoaded = onAdsLoaded,
                    bannerKey = bannerKey,
                    extraData = extraData
                )
            }

            else -> {
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
            }
        }
    }

    // Only AdMob supports auto refresh here; with ADMAX set, the call falls into the else branch,
    // which reports false and logs "Need init ads type" even though a type is set.
    fun setupBannerAdsWithAutoRefresh(
        pageName: String,
        adContainer: ViewGroup,
        refreshTime: Long,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        bannerKey: String? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        retryWhenFail: Boolean = true,
        maxBannerAdsRetry: Int = 2,
        onAdsRetrying: ((Int) -> Unit)? = null
    ) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.setupBannerAdsWithAutoRefresh(
                    pageName = pageName,
                    adContainer = adContainer,
                    refreshTime = refreshTime,
                    bannerAdCallback = bannerAdCallback,
                    bannerExtraTrackingInfo = bannerExtraTrackingInfo,
                    bannerKey = bannerKey,
                    onAdsLoaded = onAdsLoaded,
                    retryWhenFail = retryWhenFail,
                    maxBannerAdsRetry = maxBannerAdsRetry,
                    onAdsRetrying = onAdsRetrying
                )
            }

            else -> {
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
            }
        }
    }

    // Only the AdMob backend has this operation; any other type, including none, just writes a log
    // line.
    fun popAdsContainer() {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.popAdsContainer()
            }

            else -> {
                showLog("Can not pop ads container")
            }
        }
    }

    // Like popAdsContainer, this is AdMob only, and any other type just logs.
    fun clearTimer() {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.clearTimer()
            }

            else -> {
                showLog("Can not clear timer")
            }
        }
    }

    // At most one lambda runs: the one that matches the current type, and only when its backend
    // exists. This gives callers direct access to backend features this class does not forward.
    fun fetchCurrentAds(
        onAdsModManager: ((AdsManager) -> Unit)? = null,
        onAdsMaxManager: ((AdsMaxManager) -> Unit)? = null
    ) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.let { onAdsModManager?.invoke(it) }
            }

            AdsType.ADMAX -> {
                adsMaxManager?.let { onAdsMaxManager?.invoke(it) }
            }

            else -> {}
        }
    }

    // Returns null when the current backend is null, false when no type is set, and otherwise
    // whatever the backend returns.
    fun showOpenAppAds(
        activity: Activity,
        onAdsShowing: ((Boolean) -> Unit)? = null,
        onAdsDismiss: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ): Boolean? {
        return when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.showOpenAppAds(
                    activity = activity,
                    onAdsShowing = onAdsShowing,
                    onAdsDismiss = onAdsDismiss,
                    onAdsLoaded = onAdsLoaded
                )
            }

            AdsType.ADMAX -> {
                // The MAX backend takes no Activity, and its callback parameters have different
                // names, so only the two callbacks and onAdsLoaded are mapped across.
                adsMaxManager?.showOpenAppAds(
                    onAdsShowingForOpenAds = onAdsShowing,
                    onAdsDismissForOpenAds = onAdsDismiss,
                    onAdsLoaded = onAdsLoaded
                )
            }

            else -> {
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
                false
            }
        }
    }

    // Two reward callbacks are needed because AdMob reports a RewardItem and MAX reports a
    // MaxReward; only the one for the current type is ever passed on.
    fun showAdsRewards(
        activity: Activity,
        onRewardEarnedForAdmob: ((RewardItem?, Boolean) -> Unit),
        onRewardEarnedForMax: ((MaxReward?, Boolean) -> Unit),
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        extraData: Pair<Any, Any>? = null
    ) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.showAdsRewards(
                    activity = activity,
                    onRewardEarned = onRewardEarnedForAdmob,
                    onAdsRewardClosed = onAdsRewardClosed,
                    onAdsLoaded = onAdsLoaded
                )
            }

            AdsType.ADMAX -> {
                adsMaxManager?.showAdsRewards(
                    activity = activity,
                    onRewardEarned = onRewardEarnedForMax,
                    onAdsRewardClosed = onAdsRewardClosed,
                    onAdsLoaded = onAdsLoaded,
                    extraData = extraData
                )
            }

            else -> {
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
            }
        }
    }

    // AdMob only; with ADMAX or no type, onAdsLoaded(false) runs and the error is logged and
    // reported.
    fun showAdsRewardedInterstitialWaitLoadAds(
        activity: Activity,
        onRewardEarnedForAdmob: ((RewardItem?, Boolean) -> Unit),
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.showAdsRewardedInterstitialWaitLoadAds(
                    activity = activity,
                    onRewardEarned = onRewardEarnedForAdmob,
                    onAdsRewardClosed = onAdsRewardClosed,
                    onAdsLoaded = onAdsLoaded
                )
            }

            else -> {
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
            }
        }
    }

    // Native ads are loaded only through AdMob, so with any other type onAdsLoaded gets false.
    fun loadNativeAd(
        pageName: String,
        adBehaviorCallback: AdsManager.NativeAdBehaviorCallback? = null,
        extraTrackingInfo: AdsManager.NativeExtraTrackingInfo = AdsManager.NativeExtraTrackingInfo(),
        nativeAdOptions: NativeAdOptions = NativeAdOptions.Builder().build(),
        nativeAdLoadedCallback: AdsManager.NativeAdLoadedCallback,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.loadNativeAd(
                    pageName = pageName,
                    adBehaviorCallback = adBehaviorCallback,
                    extraTrackingInfo = extraTrackingInfo,
                    nativeAdOptions = nativeAdOptions,
                    nativeAdLoadedCallback = nativeAdLoadedCallback,
                    onAdsLoaded = onAdsLoaded
                )
            }

            else -> {
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
            }
        }
    }

    // Returns the current backend's init result LiveData, or null when that backend is missing.
    fun getResultInitAds(): MutableLiveData<ResultLoadAds>? = when (adsTypeCurrent) {
        AdsType.ADMOB -> {
            adsManager?.resultInitAds
        }

        AdsType.ADMAX -> {
            adsMaxManager?.resultInitAds
        }

        else -> {
            showLog("Need init ads type")
            handleExecption(Exception("Need init ads type"))
            // With no type set, a new MutableLiveData with no value is returned, so an observer of
            // it gets nothing from any backend.
            MutableLiveData()
        }
    }

    // Unlike most methods, this skips the type check and always targets the AdMob backend when it
    // exists, even while ADMAX is current; if it is null, no callback runs.
    fun showOpenAppAdsWaitLoadAds(
        activity: Activity,
        onAdsShowing: ((Boolean) -> Unit)? = null,
        onAdsDismiss: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        adsManager?.showOpenAppAdsWaitLoadAds(
            activity = activity,
            onAdsShowing = onAdsShowing,
            onAdsDismiss = onAdsDismiss,
            onAdsLoaded = onAdsLoaded
        )
    }

    // Same direct AdMob call as showOpenAppAdsWaitLoadAds; this is the path showInterstitialAd
    // takes for AdMob when isWaiting is true.
    fun showInterstitialAdWaitLoadAds(
        activity: Activity,
        eventType: String,
        showNow: Boolean = false,
        interstitialAdCallback: InterstitialAdCallback? = null,
        impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        adsManager?.showInterstitialAdWaitLoadAds(
            activity = activity,
            eventType = eventType,
            showNow = showNow,
            interstitialAdCallback = interstitialAdCallback,
            impressionExtraTrackingInfo = impressionExtraTrackingInfo,
            onAdsLoaded = onAdsLoaded
        )
    }

    // Goes straight to the AdMob backend with no type check; if it is null, neither onAdsLoaded
    // nor onAdsRewardClosed runs.
    fun showAdsRewardsWaitLoadAds(
        activity: Activity,
        onRewardEarned: ((RewardItem?, Boolean) -> Unit),
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
    ) {
        adsManager?.showAdsRewardsWaitLoadAds(
            activity = activity,
            onRewardEarned = onRewardEarned,
            onAdsRewardClosed = onAdsRewardClosed,
            onAdsLoaded = onAdsLoaded
        )
    }

    // Also goes straight to AdMob without checking the type, unlike
    // showAdsRewardedInterstitialWaitLoadAds above, which does check it.
    fun showAdsRewardedInterstitial(
        activity: Activity,
        onRewardEarned: ((RewardItem?, Boolean) -> Unit),
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        adsManager?.showAdsRewardedInterstitial(
            activity = activity,
            onRewardEarned = onRewardEarned,
            onAdsRewardClosed = onAdsRewardClosed,
            onAdsLoaded = onAdsLoaded
        )
    }

    // Updates the last show time only on the current backend; with no type set it does nothing.
    fun updateLastShowTime() {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.updateLastShowTime()
            }

            AdsType.ADMAX -> {
                adsMaxManager?.updateLastShowTime()
            }

            else -> {}
        }
    }

    // The AdSize type is AdMob's, so only the AdMob backend receives it; with any other type the
    // call does nothing.
    fun setAdSize(adSize: AdSize) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.setAdSize(adSize)
            }

            else -> {}
        }
    }

    // Satisfies BaseAdsManager by running initAds with no callback, so it needs a type set first
    // and counterAdsCallback set beforehand to pass it along.
    override fun preloadAds() {
        initAds()
    }

    // Every dispatching method in this class switches over these two values.
    enum class AdsType {
        ADMOB,
        ADMAX;
    }
}
