/*
 * Loads, caches and shows Google Mobile Ads formats (interstitial, rewarded, rewarded
 * interstitial, app-open, banner and native), with the User Messaging Platform deciding whether
 * any request may be made. Consent comes first through showConsentForm; init or preloadAds then
 * runs initPrivate, which initializes MobileAds and starts the full-screen loaders picked by the
 * init flags. Each full-screen loader keeps at most one ready ad in a field, writes its progress
 * into its slot of the shared resultInitAds LiveData, and retries failures with exponential
 * back-off counted by a per-format AtomicInteger. Show methods use the cached ad and reload it
 * after dismissal, while the WaitLoadAds variants observe resultInitAds until the slot reaches
 * LOAD_SUCCESS or LOAD_FAIL. Banners are either loaded once into a container or refreshed by one
 * shared Timer that swaps a banner loaded off-screen into the container on top of a stack.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationCompat
import androidx.core.view.get
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleCustomKey
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.isConnect
import co.solvaza.library.extension.isEventAdsTriggerTime
import co.solvaza.library.extension.runOnUiThread
import co.solvaza.library.extension.showLog
import co.solvaza.library.objects.AdNativeImpression
import co.solvaza.library.objects.ResultLoadAds
import co.solvaza.library.objects.TypeAds
import co.solvaza.library.objects.TypeLoadAds
import co.solvaza.library.objects.VulcanAdLoadFailEvent
import co.solvaza.library.security.NotificationReceiver
import co.solvaza.library.utils.IMEIUtils
import co.solvaza.library.utils.getAdapterNetwork
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date
import java.util.Random
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Constructor settings drive every loader. adsInterstitialAdThreshold maps an interstitial event
 * type to how many events pass between shows, and bannerIdHashMap lets a banner id be picked by
 * key. maxRetry is the attempt at which a format is marked LOAD_FAIL and its counter reset.
 * countReturnLoadFail is the attempt number past which callers are told false early.
 * baseDelayMillis scales the back-off, and continueWhenCountIsMaxRetry keeps retrying after
 * maxRetry. isShowToastWhenInit turns on the debug notifications from showNotificationWaring.
 */
open class AdsManager(var context: Context, var adsInterstitialAdThreshold: Map<String, Int> = mutableMapOf(),
                 var isShowAds: Boolean,
                 var isTesting: Boolean, var interstitialUnitId: String,
                 var bannerId: String?, var rewardAdsId: String? = null,
                 var openAppAdsId: String? = null, var isSingleInterAdMode: Boolean = true,
                 var nativeAdsId: String? = null,
                 var rewardedInterstitialId: String? = null,
                 var bannerIdHashMap: HashMap<String, String> = HashMap(),
                 var interstitialTriggerTime: Pair<Long, List<String>>? = null,
                 private var maxRetry: Int = 6,
                 private var countReturnLoadFail: Int = 2,
                 internal var baseDelayMillis: Int = 1000,
                 private var continueWhenCountIsMaxRetry: Boolean = true,
                 internal var isShowToastWhenInit: Boolean = false
) : BaseAdsManager {

    /**
     * When set through setAdSize, this replaces the adaptive size that calculateAdSize would
     * otherwise compute for each new banner AdView.
     */
    private var customAdSize: AdSize? = null
    /**
     * True from the moment an app-open ad reports that it is on screen until it is dismissed;
     * showOpenAppAds will not show another ad while it is true.
     */
    private var isShowingAd = false
    /**
     * Wall-clock milliseconds at which appOpenAd finished loading; isAdAvailable treats the ad as
     * stale four hours after this.
     */
    private var loadTime: Long = 0
    /**
     * Time of the last interstitial shown because of the trigger-time rule, set by
     * updateLastShowTime and passed to isEventAdsTriggerTime on the next show decision.
     */
    protected var lastShowTime: Long = 0
    /**
     * The one cached app-open ad. Non-null means an ad is ready; dismissal and show failure clear
     * it so that a new one is loaded.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Rebuilt on every initOpenAppAds attempt just before AppOpenAd.load, which is the only place
     * in this class that reads it.
     */
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    /**
     * Cached full-screen ads. Each stays non-null from its onAdLoaded until its dismissal or
     * show-failure callback clears it, and while it is non-null the matching init method reports
     * true without loading again.
     */
    internal var rewardedAd: RewardedAd? = null
    internal var mInterstitialAd: InterstitialAd? = null
    internal var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Set by showInterstitialAd just before each show. The FullScreenContentCallback attached at
     * load time forwards showed and dismissed events to whatever is stored here at that moment.
     */
    internal var interstitialAdCallback: InterstitialAdCallback? = null
    /**
     * Receives clicks from interstitial, banner and native ads; the rewarded,
     * rewarded-interstitial and app-open callbacks here do not forward clicks.
     */
    internal var counterAdsCallback: CounterAdCallback? = null
    // timer show banner
    private var timer: Timer? = null
    /**
     * Per-event progress toward the interstitial threshold, keyed like adsInterstitialAdThreshold.
     * An event type with no entry here never counts toward a show.
     */
    private val interstitialAdsEventCount: MutableMap<String, Int> = mutableMapOf()
    /**
     * Banner that the refresh timer loaded off-screen; setupBannerAdsRefresh moves it into the top
     * saved container on the next tick.
     */
    internal var savedAdsView: AdView? = null
    /**
     * Callback from the latest autoRefreshBannerSetup call. The single timer reads it on every
     * tick, so a newer screen's callback replaces an older one.
     */
    internal var savedBannerAdCallback: BannerAdCallback? = null
    /**
     * Supplies mediation network extras per ad format. Its pairs are added to interstitial,
     * rewarded and banner requests, but not to app-open, rewarded-interstitial or native requests.
     */
    private var initParamsCallback: ((typeAds: TypeAds) -> ArrayList<Pair<Class<out MediationExtrasReceiver>, Bundle>>?)? = null
    /**
     * Shared load state with one slot per format (inter, reward, rewardInter, open, banner,
     * native) plus the initialize flag. Slots are changed in place on the same object and then
     * posted, so observers always receive that one object and read its latest state. postValue
     * delivers only the last value posted before the main thread runs, so short-lived states such
     * as LOAD_FAIL_RETRY may never reach an observer.
     */
    val resultInitAds = MutableLiveData(ResultLoadAds())

    /**
     * Attempt counters start at 1 and go back to 1 on success or when maxRetry is reached. The
     * retry delay for a full-screen format is 2^counter × baseDelayMillis.
     */
    private var retryCounterInterAds = AtomicInteger(1)
    private var retryCounterOpenAds = AtomicInteger(1)
    private var retryCounterRewardAds = AtomicInteger(1)
    private var retryCounterRewardInterAds = AtomicInteger(1)
    /**
     * Unlike the full-screen counters, this one drives an immediate reload with no delay, and the
     * refresh timer resets it to 1 on every tick.
     */
    internal var retryCounterBannerAds = AtomicInteger(1)
    /**
     * Choices saved by init so that initPrivate knows which loaders to start; rewarded
     * interstitial has no flag and is not started from initPrivate.
     */
    private var initInterAds = true
    private var initOpenAds = true
    private var initRewardAds = true
    /**
     * Containers registered for auto refresh. The top one receives refreshed banners and
     * popAdsContainer removes it, so pushes and pops should follow screens being shown and left.
     */
    private var savedAdsContainerStack = Stack<ViewGroup>()

    /**
     * Test ad unit ids that replace the configured ones whenever isTesting is true.
     */
    companion object {
        private const val TEST_BANNER_ADS_ID = "ca-app-pub-3940256099942544/6300978111"
        private const val TEST_NATIVE_ADS_ID = "ca-app-pub-3940256099942544/2247696110"
        private const val TEST_OPEN_ADS_ID = "ca-app-pub-3940256099942544/9257395921"
        private const val TEST_INTERSTITIAL_ADS_ID = "ca-app-pub-3940256099942544/1033173712"
        private const val TEST_REWARD_ADS_ID = "ca-app-pub-3940256099942544/5224354917"
        private const val TEST_REWARD_INTER_ADS_ID = "ca-app-pub-3940256099942544/5354046379"
    }

    /**
     * Reads the consent status cached by the User Messaging Platform. True means the app must
     * offer a way to reopen the privacy form, which showPrivacyOptionsForm does.
     */
    override fun isPrivacyOptionsRequired(): Boolean {
        return UserMessagingPlatform.getConsentInformation(context).privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * Gate checked by init and by the interstitial, rewarded-interstitial, app-open and native
     * loaders. It stays false until the consent information allows requests.
     */
    override fun canRequestAds(): Boolean {
        val consentInformation = UserMessagingPlatform.getConsentInformation(context)
        return consentInformation.canRequestAds()
    }

    /**
     * Entry point after consent. It stores the format flags, then, when ads are on and consent
     * allows, may switch to the test ad units before running initPrivate. callback gets false at
     * once when ads are off or consent is missing; otherwise initPrivate answers it.
     */
    fun init(
            initInterAds: Boolean = true,
            initOpenAds: Boolean = true,
            initRewardAds: Boolean = true,
            callback: ((Boolean) -> Unit)? = null
    ) {
        this.initInterAds = initInterAds
        this.initOpenAds = initOpenAds
        this.initRewardAds = initRewardAds
        if (isShowAds && canRequestAds()) {
            showLog("Interstitial Ads init")
            // The remote-config value is parsed as a JSON array of device ids. An empty value
            // skips the device lookup and goes straight to initPrivate.
            val listDevicesTest =
                DefaultRemoteConfigValues.LIST_DEVICE_TEST.second.convert<String>()
            if (listDevicesTest.isNotEmpty()) {
                val type: Type = object : TypeToken<ArrayList<String?>?>() {}.type
                val listDeviceTest = Gson().fromJson<List<String>>(listDevicesTest, type)
                // getDeviceId answers asynchronously, so initPrivate runs inside the subscription.
                // An error from the lookup still calls initPrivate with isTesting left as it was.
                IMEIUtils.getDeviceId(context)
                    .subscribe({ s ->
                        val isTest = listDeviceTest.contains(s)
                        if (isTest) {
                            // use the test ad units on a listed test device
                            this@AdsManager.isTesting = true
                        }
                        initPrivate(callback)
                    }) { throwable ->
                        throwable.fillInStackTrace()
                        initPrivate(callback)
                    }
            } else {
                initPrivate(callback)
            }
        } else {
            callback?.invoke(false)
        }
    }

    /**
     * Resolves consent before any ad loads. When needCheck or isShowAds is false it succeeds at
     * once, and it also succeeds at once if consent already allows requests. Otherwise it
     * refreshes the consent info and shows the form only when one is required. When testing, the
     * EEA debug geography makes the form appear on the hashed test device.
     */
    fun showConsentForm(activity: Activity, needCheck: Boolean, isShowAds: Boolean,
                        isTesting: Boolean, hashTestDeviceId: String, retry: Int = 0, onFailure: () -> Unit, onSuccess: () -> Unit) {
        if (needCheck && isShowAds) {
            val context = activity
            val consentInformation = UserMessagingPlatform.getConsentInformation(context)
            if (consentInformation.canRequestAds()) {
                onSuccess()
                return
            }
            val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
            if (isTesting) {
                val debugSettings: ConsentDebugSettings = ConsentDebugSettings.Builder(context)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(hashTestDeviceId)
                    .build()
                params.setConsentDebugSettings(debugSettings)
            }
            // After a successful update, requests may already be allowed; if they are not, the
            // form is loaded and shown. onFailure fires only when requests are still blocked and
            // the form returned an error, while a form closed without an error still counts as
            // success.
            consentInformation.requestConsentInfoUpdate(activity,
                    params.build(),
                    {
                        if (consentInformation.canRequestAds()) {
                            onSuccess()
                        } else {
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError: FormError? ->
                                if (consentInformation.canRequestAds()) {
                                    onSuccess()
                                } else {
                                    if (formError != null) {
                                        onFailure()
                                    } else {
                                        onSuccess()
                                    }
                                }
                            }
                        }
                    },
                    {
                        // A failed update restarts the whole flow up to retry more times; with
                        // retry = 2 there are three attempts before onFailure. needCheck and
                        // isShowAds are passed as true because this branch runs only when both
                        // were true.
                        if (retry > 0) {
                            showConsentForm(activity, true, true, isTesting, hashTestDeviceId, retry - 1, onFailure, onSuccess)
                        } else {
                            onFailure()
                        }
                    })
        } else {
            onSuccess()
        }
    }

    /**
     * Opens the privacy options form for the stored consent. A form closed without an error
     * reports nothing back to the caller.
     */
    fun showPrivacyOptionsForm(activity: Activity, retry: Int = 0, onFailure: (() -> Unit)? = null) {
        // The retry branch runs only when the callback reports an error.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { error ->
            if (error != null) {
                if (retry > 0) {
                    showPrivacyOptionsForm(activity, retry - 1, onFailure)
                } else {
                    onFailure?.invoke()
                }
            }
        }
    }

    /**
     * Each null argument keeps the current value, so only the given settings change.
     */
    fun setupConfig(maxRetry: Int?, countReturnLoadFail: Int?, baseDelayMillis: Int?,
                    continueWhenCountIsMaxRetry: Boolean?, isShowToastWhenInit: Boolean?) {
        maxRetry?.let { this.maxRetry = it }
        countReturnLoadFail?.let { this.countReturnLoadFail = it }
        baseDelayMillis?.let { this.baseDelayMillis = it }
        continueWhenCountIsMaxRetry?.let { this.continueWhenCountIsMaxRetry = it }
        isShowToastWhenInit?.let { this.isShowToastWhenInit = it }
    }

    /**
     * Clears the stored consent so that the next showConsentForm call asks again.
     */
    fun resetConsent(activity: Activity) {
        UserMessagingPlatform.getConsentInformation(activity).reset()
    }

    /**
     * Replaces the context used by every later load, AdView creation, size check and notification;
     * ads that are already loaded are not affected.
     */
    fun setupContext(context: Context) {
        this.context = context
    }

    fun setUpCounterAdsCallback(callback: CounterAdCallback?) {
        counterAdsCallback = callback
    }

    /**
     * Stores the extras supplier. It is called with the format each time a request is built, so it
     * can return different extras per request.
     */
    fun setUpDataExtras(initParamsCallback: (typeAds: TypeAds) -> ArrayList<Pair<Class<out MediationExtrasReceiver>, Bundle>>?) {
        this.initParamsCallback = initParamsCallback
    }

    /**
     * Replaces all thresholds and restarts every counter at 0, so each event type needs a full
     * threshold of events before its next show. Event types left out of the new map lose their
     * counters.
     */
    fun updateInterstitialAdsThreshold(map: Map<String, Int>) {
        this.adsInterstitialAdThreshold = map

        interstitialAdsEventCount.clear()
        adsInterstitialAdThreshold.keys.forEach {
            interstitialAdsEventCount[it] = 0
        }
    }

    /**
     * Waits, then raises the counter and runs block on the main thread. With baseDelayMillis 1000,
     * counter 1 waits 2000 ms, counter 2 waits 4000 ms and counter 3 waits 8000 ms. The counter
     * rises only after the wait, so the failure notification that reads it just before this call
     * shows the delay that is about to be used.
     */
    private fun taskExecutionRetryPolicy(counter: AtomicInteger, block: () -> Unit) {
        CoroutineScope(Job() + Dispatchers.Main).launch {
            // exponential back-off before the next attempt
            delay((2.0f.pow(counter.get()) * baseDelayMillis).toLong())
            counter.incrementAndGet()
            block()
        }
    }

    /**
     * Each value is (first, threshold). The threshold is stored as usual, and the counter starts
     * at threshold − first, so the first show comes after first events instead of threshold. For
     * (2, 5) the counter starts at 3: the next event makes it 4, the one after reaches 5 and
     * shows, and later shows come every 5 events. The !! holds because the keys come from the map
     * just built.
     */
    fun updateInterstitialAdsThresholdWithFirstInitUsage(map: Map<String, Pair<Int, Int>>) {
        this.adsInterstitialAdThreshold = map.map { it.key to it.value.second }.toMap().toMutableMap()
        interstitialAdsEventCount.clear()
        adsInterstitialAdThreshold.keys.forEach {
            interstitialAdsEventCount[it] = adsInterstitialAdThreshold[it]!! - (map[it]?.first
                ?: 0)
            showLog("Interstitial: $it - ${interstitialAdsEventCount[it]}/${adsInterstitialAdThreshold[it]}")
        }
    }

    /**
     * Replaces the trigger-time rule that showInterstitialAd passes to isEventAdsTriggerTime; null
     * is passed on unchanged.
     */
    fun updateInterstitialAdsTriggerTime(interstitialTriggerTime: Pair<Long, List<String>>?) {
        this.interstitialTriggerTime = interstitialTriggerTime
    }

    /**
     * Starts from a fresh ResultLoadAds so every slot returns to its initial state, then
     * initializes the SDK and starts the chosen loaders. The loaders run in a main-thread
     * coroutine after isMobileAdsInitializeCalled is set, because each loader returns early while
     * that flag is not true. callback gets true once the loaders have been started, not when an ad
     * has loaded.
     */
    internal fun initPrivate(callback: ((Boolean) -> Unit)? = null) {
        resultInitAds.postValue(ResultLoadAds())
        // With no network nothing is initialized and callback gets false; a later init or
        // preloadAds call has to start again.
        if (!isConnect(context)) {
            callback?.invoke(false)
            return
        }
        if (isShowAds) {
            try {
                MobileAds.initialize(context)
                if (isShowToastWhenInit) {
                    showNotificationWaring(context, "First INIT")
                }
            } catch (e: Exception) {
                // An exception from initialize is reported, but the loaders below are still
                // started.
                handleExecption(RuntimeException(e.message))
            }

            CoroutineScope(Dispatchers.Main).launch {
                resultInitAds.value?.isMobileAdsInitializeCalled?.set(true)
                if (initInterAds) initInterstitialAds()
                if (initRewardAds) initAdsRewards()
                if (initOpenAds) initOpenAppAds()
                callback?.invoke(true)
            }
        } else {
            // With ads turned off, cached ads are dropped so that no show method can use them.
            mInterstitialAd = null
            rewardedAd = null
            rewardedInterstitialAd = null
            appOpenAd = null
            callback?.invoke(false)
        }
    }

    /**
     * Loads the single interstitial. Guards run in order: network, ads on with consent, a unit id,
     * no unused ad already cached (which reports true), SDK initialized, and no load already
     * running. A call that meets the LOADING guard gets no onAdsLoaded answer at all, so repeated
     * calls collapse into one request.
     */
    internal fun initInterstitialAds(onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (isShowAds && canRequestAds()) {
            if (interstitialUnitId.isEmpty()) {
                onAdsLoaded?.invoke(false)
                return
            }
            // Do not load ad if there is an unused ad.
            if (mInterstitialAd != null) {
                onAdsLoaded?.invoke(true)
                return
            }
            // isMobileAdsInitializeCalled is set only in initPrivate's coroutine, so calls made
            // before that report false.
            if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
                onAdsLoaded?.invoke(false)
                return
            }
            if (resultInitAds.value?.inter == TypeLoadAds.LOADING) {
                return
            }
            resultInitAds.value?.inter = TypeLoadAds.LOADING
            resultInitAds.postValue(resultInitAds.value)
            // From the attempt after countReturnLoadFail (attempt 3 with the default 2), the
            // caller gets false and the slot shows LOAD_FAIL right away. The request below still
            // goes out, and a later success sets LOAD_SUCCESS and calls onAdsLoaded(true).
            if (retryCounterInterAds.get() > countReturnLoadFail) {
                onAdsLoaded?.invoke(false)
                resultInitAds.value?.inter = TypeLoadAds.LOAD_FAIL
                resultInitAds.postValue(resultInitAds.value)
            }
            if (isShowToastWhenInit) {
                showNotificationWaring(context, "Init InterstitialAds retry=${retryCounterInterAds.get()}")
            }
            showLog("Init interstitial ads, retry=${retryCounterInterAds.get()}")
            try {
                val adRequestBuilder = AdRequest.Builder()
                initParamsCallback?.let {
                    val listExtras = it.invoke(TypeAds.INTER)
                    listExtras?.forEach { data->
                        adRequestBuilder.addNetworkExtrasBundle(data.first, data.second)
                    }
                }
                // The test id is chosen per request; interstitialUnitId itself is left unchanged.
                InterstitialAd.load(context,
                                    if (isTesting) TEST_INTERSTITIAL_ADS_ID else interstitialUnitId,
                                    adRequestBuilder.build(), object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            // The failure event always names the configured unit id, even when the
                            // test id was requested.
                            logEventTracking(VulcanAdLoadFailEvent(typeLoadAds = TypeAds.INTER, messageReason = loadAdError.message, adsId = interstitialUnitId))
                            if (isShowToastWhenInit) {
                                showNotificationWaring(
                                        context, "Init InterstitialAds Fail retry=${retryCounterInterAds.get()} - ${(2.0f.pow(retryCounterInterAds.get()) * baseDelayMillis).toLong()}s"
                                )
                            }
                            showLog("On InterstitialAds Failed to load")
                            handleCustomKey(
                                    "InterstitialAds_failed_to_load",
                                    "mess = ${loadAdError.message} -domain = ${loadAdError.domain} - code = ${loadAdError.code} - responseInfo = ${loadAdError.responseInfo?.toString()} " + "- cause = ${loadAdError.cause?.toString()}- error = $loadAdError - adsId = $interstitialUnitId"
                            )

                            mInterstitialAd = null
                            // Leaving LOADING here is what lets the scheduled retry get past the
                            // LOADING guard when it calls this method again.
                            resultInitAds.value?.inter = TypeLoadAds.LOAD_FAIL_RETRY
                            resultInitAds.postValue(resultInitAds.value)
                            // At maxRetry (6 by default) the slot becomes LOAD_FAIL, the caller
                            // gets false and the counter goes back to 1. With
                            // continueWhenCountIsMaxRetry the loop then starts over from the
                            // 2-second delay; otherwise it stops until a show method restarts it.
                            if (retryCounterInterAds.get() >= maxRetry) {
                                resultInitAds.value?.inter = TypeLoadAds.LOAD_FAIL
                                resultInitAds.postValue(resultInitAds.value)
                                onAdsLoaded?.invoke(false)
                                retryCounterInterAds.set(1)
                                if (!continueWhenCountIsMaxRetry) {
                                    if (isShowToastWhenInit) {
                                        showNotificationWaring(
                                                context, "Init InterstitialAds Done by Fail"
                                        )
                                    }
                                    return
                                }
                            }
                            taskExecutionRetryPolicy(retryCounterInterAds) {
                                initInterstitialAds(onAdsLoaded)
                            }
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            super.onAdLoaded(interstitialAd)
                            if (isShowToastWhenInit) {
                                showNotificationWaring(
                                        context, "Init InterstitialAds Success retry=${retryCounterInterAds.get()}"
                                )
                            }
                            showLog("On InterstitialAds Loaded")
                            // Success resets the back-off, so the next failure starts again from
                            // the shortest delay.
                            retryCounterInterAds.set(1)
                            mInterstitialAd = interstitialAd
                            // Each paid event is reported as revenue together with the adapter
                            // network that served the ad.
                            interstitialAd.setOnPaidEventListener { adValue: AdValue ->
                                Log.i("VulcanEvent", "mInterstitialAd = ${mInterstitialAd?.responseInfo}")
                                logEventTrackingRevenue(adValue, adapterNetwork = mInterstitialAd?.responseInfo?.getAdapterNetwork() ?: "", adNetwork = "admob", adType = "interstitial")
                            }
                            // Attached once per loaded ad. Both dismissal and show failure drop
                            // the ad and load the next one, passing the same onAdsLoaded, so the
                            // original caller can be answered again by that later load.
                            interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdShowedFullScreenContent() {
                                    this@AdsManager.interstitialAdCallback?.onAdShowed()
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    mInterstitialAd = null
                                    this@AdsManager.interstitialAdCallback?.onAdDismissed()
                                    initInterstitialAds(onAdsLoaded)
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    mInterstitialAd = null
                                    initInterstitialAds(onAdsLoaded)
                                }

                                override fun onAdClicked() {
                                    counterAdsCallback?.onAdsClick()
                                }
                            }
                            resultInitAds.value?.inter = TypeLoadAds.LOAD_SUCCESS
                            resultInitAds.postValue(resultInitAds.value)
                            onAdsLoaded?.invoke(true)
                        }
                    })
            } catch (ex: Exception) {
                ex.fillInStackTrace()
            }
        } else {
            onAdsLoaded?.invoke(false)
        }
    }

    /**
     * Shows a rewarded ad now if one is cached; otherwise it observes resultInitAds with the
     * activity's lifecycle until the reward slot is LOAD_SUCCESS (then shows) or LOAD_FAIL (then
     * reports false), and removes the observer either way. A LiveData observer receives the
     * current value when it becomes active, so a slot already in a final state is handled at once.
     * An activity that is not a ComponentActivity cannot be observed and gets false.
     */
    fun showAdsRewardsWaitLoadAds(activity: Activity, onRewardEarned: (RewardItem, Boolean) -> Unit,
                                  onAdsRewardClosed: (() -> Unit)? = null,
                                  onAdsLoaded: ((Boolean) -> Unit)? = null) {
        // Without SDK initialization this only reports false; it does not return, so the steps
        // below still run.
        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            if (onAdsLoaded != null) {
                onAdsLoaded(false)
            }
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show Rewards Waiting")
        }
        // When loops stop at maxRetry (continueWhenCountIsMaxRetry false), a slot left at
        // LOAD_FAIL with its counter back at 1 is reset to START and a new load cycle begins, so
        // the observer below can still reach a final state.
        if (rewardedAd == null && !continueWhenCountIsMaxRetry) {
            if (resultInitAds.value?.reward == TypeLoadAds.LOAD_FAIL && retryCounterRewardAds.get() == 1) {
                resultInitAds.value?.reward = TypeLoadAds.START
                initAdsRewards(onAdsLoaded)
            }
        }
        if (activity is ComponentActivity) {
            if (rewardedAd != null) {
                showAdsRewards(activity, onRewardEarned, onAdsRewardClosed, onAdsLoaded)
            } else {
                resultInitAds.observe(activity, object : Observer<ResultLoadAds> {
                    override fun onChanged(t: ResultLoadAds) {
                        if (t.reward == TypeLoadAds.LOAD_SUCCESS) {
                            showAdsRewards(activity, onRewardEarned, onAdsRewardClosed, onAdsLoaded)
                            resultInitAds.removeObserver(this)
                        } else if (t.reward == TypeLoadAds.LOAD_FAIL) {
                            onAdsLoaded?.invoke(false)
                            resultInitAds.removeObserver(this)
                        }
                    }
                })
            }
        } else onAdsLoaded?.invoke(false)
    }

    /**
     * Shows the cached rewarded ad. With no cached ad it reports false and, in stop-at-maxRetry
     * mode, restarts loading. It never shows over the SDK's own AdActivity. The reward callback
     * always passes true as its second argument, and onAdsLoaded is never called with true for a
     * successful show.
     */
    fun showAdsRewards(
            activity: Activity, onRewardEarned: (RewardItem, Boolean) -> Unit, onAdsRewardClosed: (() -> Unit)? = null, onAdsLoaded: ((Boolean) -> Unit)? = null) {
        try {
            if (activity is AdActivity) {
                onAdsLoaded?.invoke(false)
                return
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }
        if (!isShowAds) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardAdsId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardedAd == null) {
            if (!continueWhenCountIsMaxRetry) {
                if (resultInitAds.value?.reward == TypeLoadAds.LOAD_FAIL && retryCounterRewardAds.get() == 1) {
                    resultInitAds.value?.reward = TypeLoadAds.START
                    initAdsRewards()
                }
            }
            onAdsLoaded?.invoke(false)
            return
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show rewarded Ads")
        }
        // The callback is set per show so that the closed callback belongs to this caller.
        // Dismissal reports closed before the reload starts, and the reload answers the same
        // onAdsLoaded later.
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                rewardedAd = null
                onAdsRewardClosed?.invoke()
                initAdsRewards(onAdsLoaded)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                rewardedAd = null
                initAdsRewards(onAdsLoaded)
            }
        }
        rewardedAd?.show(activity) { rewardItem ->
            // Handle the reward.
            val rewardAmount = rewardItem.amount
            showLog("Rewarded: $rewardAmount")
            onRewardEarned(rewardItem, true)
        }
    }

    /**
     * Loads the single rewarded ad with the same ready, initialized and LOADING guards and the
     * same back-off as initInterstitialAds.
     */
    internal fun initAdsRewards(onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (!isShowAds) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardAdsId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardedAd != null) {
            onAdsLoaded?.invoke(true)
            return
        }
        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            onAdsLoaded?.invoke(false)
            return
        }
        // This overwrites the stored id, not only the id used for the request, so later loads and
        // failure events also use the test id.
        if (isTesting) {
            rewardAdsId = TEST_REWARD_ADS_ID
        }
        if (resultInitAds.value?.reward == TypeLoadAds.LOADING) {
            return
        }
        resultInitAds.value?.reward = TypeLoadAds.LOADING
        resultInitAds.postValue(resultInitAds.value)
        // As in the interstitial loader, attempts after countReturnLoadFail tell the caller false
        // early while the request still goes out.
        if (retryCounterRewardAds.get() > countReturnLoadFail) {
            onAdsLoaded?.invoke(false)
            resultInitAds.value?.reward = TypeLoadAds.LOAD_FAIL
            resultInitAds.postValue(resultInitAds.value)
        }

        if (isShowToastWhenInit) {
            showNotificationWaring(context, "Init RewardAds retry=${retryCounterRewardAds.get()}")
        }
        try {
            val adRequestBuilder = AdRequest.Builder()
            initParamsCallback?.let {
                val listExtras = it.invoke(TypeAds.REWARD)
                listExtras?.forEach { data->
                    adRequestBuilder.addNetworkExtrasBundle(data.first, data.second)
                }
            }
            val adRequest = adRequestBuilder.build()
            // The isNullOrEmpty check above guarantees the !! here.
            RewardedAd.load(context, rewardAdsId!!, adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    rewardedAd = null
                    showLog("On Rewarded Ads Failed to load")
                    if (isShowToastWhenInit) {
                        showNotificationWaring(
                                context, "Init RewardAds Fail retry=${retryCounterRewardAds.get()} - ${(2.0f.pow(retryCounterRewardAds.get()) * baseDelayMillis).toLong()}s"
                        )
                    }
                    logEventTracking(VulcanAdLoadFailEvent(typeLoadAds = TypeAds.REWARD, messageReason = loadAdError.message, adsId = rewardAdsId.toString()))
                    // LOAD_FAIL_RETRY lets the scheduled retry get past the LOADING guard; at
                    // maxRetry the slot becomes LOAD_FAIL and the counter resets, as for
                    // interstitials.
                    resultInitAds.value?.reward = TypeLoadAds.LOAD_FAIL_RETRY
                    resultInitAds.postValue(resultInitAds.value)
                    if (retryCounterRewardAds.get() >= maxRetry) {
                        resultInitAds.value?.reward = TypeLoadAds.LOAD_FAIL
                        resultInitAds.postValue(resultInitAds.value)
                        onAdsLoaded?.invoke(false)
                        retryCounterRewardAds.set(1)
                        if (!continueWhenCountIsMaxRetry) {
                            if (isShowToastWhenInit) {
                                showNotificationWaring(
                                    context, "Init RewardAds Done by Fail"
                                )
                            }
                            return
                        }
                    }
                    taskExecutionRetryPolicy(retryCounterRewardAds) {
                        initAdsRewards(onAdsLoaded)
                    }
                }

                override fun onAdLoaded(p0: RewardedAd) {
                    super.onAdLoaded(p0)
                    // Success resets the back-off counter for the next cycle.
                    retryCounterRewardAds.set(1)
                    showLog("On Rewarded Ads Loaded")
                    if (isShowToastWhenInit) {
                        showNotificationWaring(
                                context, "Init RewardAds Success retry=${retryCounterRewardAds.get()}"
                        )
                    }
                    rewardedAd = p0
                    p0.setOnPaidEventListener { adValue ->
                        logEventTrackingRevenue(adValue, adapterNetwork = rewardedAd?.responseInfo?.getAdapterNetwork()
                                ?: "", adNetwork = "admob", adType = "rewarded")
                    }
                    resultInitAds.value?.reward = TypeLoadAds.LOAD_SUCCESS
                    resultInitAds.postValue(resultInitAds.value)
                    onAdsLoaded?.invoke(true)
                }
            })
        } catch (ex: Exception) {
            ex.fillInStackTrace()
        } catch (ex: Throwable) {
            ex.fillInStackTrace()
        }
    }

    /**
     * Unlike the rewarded version, it never shows a cached ad directly; it always waits on the
     * rewardInter slot and relies on LiveData delivering the current value when the observer
     * becomes active. Nothing in this method starts a load, so the slot moves only through
     * initAdsRewardedInterstitial, which initPrivate does not call.
     */
    fun showAdsRewardedInterstitialWaitLoadAds(activity: Activity, onRewardEarned: (RewardItem, Boolean) -> Unit,
                                  onAdsRewardClosed: (() -> Unit)? = null,
                                  onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            if (onAdsLoaded != null) {
                onAdsLoaded(false)
            }
        }
        if (activity is ComponentActivity) {
            resultInitAds.observe(activity, object : Observer<ResultLoadAds> {
                override fun onChanged(t: ResultLoadAds) {
                    if (t.rewardInter == TypeLoadAds.LOAD_SUCCESS) {
                        showAdsRewardedInterstitial(activity, onRewardEarned, onAdsRewardClosed, onAdsLoaded)
                        resultInitAds.removeObserver(this)
                    } else if (t.rewardInter == TypeLoadAds.LOAD_FAIL) {
                        onAdsLoaded?.invoke(false)
                        resultInitAds.removeObserver(this)
                    }
                }
            })
        } else onAdsLoaded?.invoke(false)
    }

    /**
     * Follows the same flow as showAdsRewards but without the AdActivity check or the debug
     * notification. Dismissal clears the ad, reports closed and loads the next one.
     */
    fun showAdsRewardedInterstitial(
            activity: Activity, onRewardEarned: (RewardItem, Boolean) -> Unit, onAdsRewardClosed: (() -> Unit)? = null, onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (!isShowAds) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardedInterstitialId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardedInterstitialAd == null) {
            if (!continueWhenCountIsMaxRetry) {
                if (resultInitAds.value?.rewardInter == TypeLoadAds.LOAD_FAIL && retryCounterRewardInterAds.get() == 1) {
                    resultInitAds.value?.rewardInter = TypeLoadAds.START
                    initAdsRewardedInterstitial(onAdsLoaded)
                }
            }
            onAdsLoaded?.invoke(false)
            return
        }
        rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                rewardedInterstitialAd = null
                onAdsRewardClosed?.invoke()
                initAdsRewardedInterstitial(onAdsLoaded)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                rewardedInterstitialAd = null
                initAdsRewardedInterstitial(onAdsLoaded)
            }
        }
        rewardedInterstitialAd?.show(activity) { rewardItem ->
            // Handle the reward.
            val rewardAmount = rewardItem.amount
            showLog("Rewarded: $rewardAmount")
            onRewardEarned(rewardItem, true)
        }
    }

    /**
     * Loads the rewarded-interstitial ad with the shared guard order and back-off. The request is
     * a plain Ad Manager request with no mediation extras.
     */
    internal fun initAdsRewardedInterstitial(onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (rewardedInterstitialId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (isShowAds && canRequestAds()) {
            if (rewardedInterstitialAd != null) {
                onAdsLoaded?.invoke(true)
                return
            }
            if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
                onAdsLoaded?.invoke(false)
                return
            }
            if (resultInitAds.value?.rewardInter == TypeLoadAds.LOADING) {
                return
            }
            resultInitAds.value?.rewardInter = TypeLoadAds.LOADING
            resultInitAds.postValue(resultInitAds.value)
            if (retryCounterRewardInterAds.get() > countReturnLoadFail) {
                onAdsLoaded?.invoke(false)
                resultInitAds.value?.rewardInter = TypeLoadAds.LOAD_FAIL
                resultInitAds.postValue(resultInitAds.value)
            }
            // As in the rewarded loader, testing overwrites the stored id for every later load.
            if (isTesting) rewardedInterstitialId = TEST_REWARD_INTER_ADS_ID
            try {
                val adRequest = AdManagerAdRequest.Builder().build()
                RewardedInterstitialAd.load(context, rewardedInterstitialId!!, adRequest, object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(p0: RewardedInterstitialAd) {
                        super.onAdLoaded(p0)
                        // Success resets the counter so that the next failure starts from the
                        // shortest delay.
                        retryCounterRewardInterAds.set(1)
                        showLog("On Rewarded Ads Loaded")
                        rewardedInterstitialAd = p0
                        p0.setOnPaidEventListener { adValue ->
                            logEventTrackingRevenue(adValue, adapterNetwork = rewardedInterstitialAd?.responseInfo?.getAdapterNetwork()
                                    ?: "", adNetwork = "admob", adType = "rewarded_interstitial")
                        }
                        resultInitAds.value?.rewardInter = TypeLoadAds.LOAD_SUCCESS
                        resultInitAds.postValue(resultInitAds.value)
                        onAdsLoaded?.invoke(true)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        rewardedInterstitialAd = null
                        showLog("On RewardedInterstitialAd Failed to load")
                        logEventTracking(VulcanAdLoadFailEvent(typeLoadAds = TypeAds.REWARD_INTERSTITIAL, messageReason = loadAdError.message, adsId = rewardedInterstitialId.toString()))
                        // Leaving LOADING here is what allows the retry below to run; at maxRetry
                        // the slot becomes LOAD_FAIL and the counter goes back to 1.
                        resultInitAds.value?.rewardInter = TypeLoadAds.LOAD_FAIL_RETRY
                        resultInitAds.postValue(resultInitAds.value)
                        if (retryCounterRewardInterAds.get() >= maxRetry) {
                            resultInitAds.value?.rewardInter = TypeLoadAds.LOAD_FAIL
                            resultInitAds.postValue(resultInitAds.value)
                            onAdsLoaded?.invoke(false)
                            retryCounterRewardInterAds.set(1)
                            if (!continueWhenCountIsMaxRetry) {
                                if (isShowToastWhenInit) {
                                    showNotificationWaring(
                                        context, "Init RewardedInterstitialAd Done by Fail"
                                    )
                                }
                                return
                            }
                        }
                        taskExecutionRetryPolicy(retryCounterRewardInterAds) {
                            initAdsRewardedInterstitial(onAdsLoaded)
                        }
                    }
                })
            } catch (ex: Exception) {
                ex.fillInStackTrace()
            } catch (ex: Throwable) {
                ex.fillInStackTrace()
            }
        } else {
            onAdsLoaded?.invoke(false)
        }
    }

    /**
     * Decides whether this event should show the interstitial, and shows it if so. It returns true
     * only when show was called. It returns false for AdActivity, ads off, no unit id, no cached
     * ad, or when no rule fired. A show happens when the threshold is reached, showNow is true, or
     * isEventAdsTriggerTime reports that the time rule fired.
     */
    fun showInterstitialAd(activity: Activity, eventType: String, showNow: Boolean = false,
                           interstitialAdCallback: InterstitialAdCallback? = null, impressionExtraTrackingInfo: Map<String, String> = mapOf(),
                           onAdsLoaded: ((Boolean) -> Unit)? = null)
            : Boolean {
        try {
            if (activity is AdActivity) {
                onAdsLoaded?.invoke(false)
                return false
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }
        if (!isShowAds) {
            onAdsLoaded?.invoke(false)
            return false
        }
        if (interstitialUnitId.isEmpty()) {
            onAdsLoaded?.invoke(false)
            return false
        }
        // show when the event count reaches its threshold
        var isShowMainType = false
        val count = interstitialAdsEventCount[eventType]
        var max = adsInterstitialAdThreshold[eventType]
        // A threshold of zero or less turns counting off for this event, so only showNow or the
        // time rule can show it.
        if (max != null && max <= 0) {
            max = null
        }
        if (count == null || max == null) {
            isShowMainType = false
        } else {
            // The stored count always stays between 0 and threshold-1, so countClick can reach the
            // threshold but never pass it. For threshold 3, events take the count 0→1→2, and the
            // third event gives countClick 3 and remainder 0.
            val countClick = count + 1
            val remainder = countClick % max
            // With threshold 1 the remainder is always 0, so every event shows while an ad is
            // cached. If the threshold is reached but no ad is cached, the count is not stored, so
            // it stays one short and the next event tries again.
            if ((remainder in 1 until max) || (remainder == 0 && mInterstitialAd != null)) {
                interstitialAdsEventCount[eventType] = remainder
                isShowMainType = adsInterstitialAdThreshold[eventType]?.let {
                    countClick == it
                }
                        ?: false
            } else {
                // Threshold reached without a cached ad: this flag is only logged, because the
                // null-ad check below returns false before any show.
                isShowMainType = true
            }
        }
        val isTriggerTime = eventType.isEventAdsTriggerTime(
            interstitialTriggerTime, lastShowTime
        )
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show Interstitial Ads")
        }
        showLog("Interstitial Ads $eventType: ${interstitialAdsEventCount[eventType]}/${adsInterstitialAdThreshold[eventType]}")
        // With no cached ad nothing is shown, even for showNow; in stop-at-maxRetry mode loading
        // is restarted first.
        if (mInterstitialAd == null) {
            if (!continueWhenCountIsMaxRetry) {
                if (resultInitAds.value?.inter == TypeLoadAds.LOAD_FAIL && retryCounterInterAds.get() == 1) {
                    resultInitAds.value?.inter = TypeLoadAds.START
                    initInterstitialAds(onAdsLoaded)
                }
            }
            onAdsLoaded?.invoke(false)
            return false
        }
        if (isShowMainType || showNow || isTriggerTime) {
            // Wraps the caller's callback so that a time-rule show records lastShowTime when the
            // ad actually appears, not when show is requested. Inside the wrapper,
            // interstitialAdCallback refers to the parameter, not the field being assigned.
            this.interstitialAdCallback = object : InterstitialAdCallback {
                override fun onAdShowed() {
                    if (isTriggerTime) {
                        updateLastShowTime()
                    }
                    interstitialAdCallback?.onAdShowed()
                }

                override fun onAdDismissed() {
                    interstitialAdCallback?.onAdDismissed()
                }
            }
            mInterstitialAd?.show(activity)
            return true
        }
        return false
    }

    /**
     * Waiting variant for interstitials. It shows through showInterstitialAd at once when an ad is
     * cached; otherwise it waits on the inter slot as showAdsRewardsWaitLoadAds does. The event
     * counting in showInterstitialAd still applies, so a loaded ad may still not be shown for this
     * event.
     */
    fun showInterstitialAdWaitLoadAds(activity: Activity, eventType: String, showNow: Boolean = false,
                                  interstitialAdCallback: InterstitialAdCallback? = null, impressionExtraTrackingInfo: Map<String, String> = mapOf(),
                                  onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            if (onAdsLoaded != null) {
                onAdsLoaded(false)
            }
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show Interstitial Waiting")
        }
        if (mInterstitialAd == null && !continueWhenCountIsMaxRetry) {
            if (resultInitAds.value?.inter == TypeLoadAds.LOAD_FAIL && retryCounterInterAds.get() == 1) {
                resultInitAds.value?.inter = TypeLoadAds.START
                initInterstitialAds(onAdsLoaded)
            }
        }
        if (activity is ComponentActivity) {
            if (mInterstitialAd != null) {
                showInterstitialAd(activity, eventType, showNow, interstitialAdCallback, impressionExtraTrackingInfo, onAdsLoaded)
            } else {
                resultInitAds.observe(activity, object : Observer<ResultLoadAds> {
                    override fun onChanged(t: ResultLoadAds) {
                        if (t.inter == TypeLoadAds.LOAD_SUCCESS) {
                            showInterstitialAd(activity, eventType, showNow, interstitialAdCallback, impressionExtraTrackingInfo, onAdsLoaded)
                            resultInitAds.removeObserver(this)
                        } else if (t.inter == TypeLoadAds.LOAD_FAIL) {
                            onAdsLoaded?.invoke(false)
                            resultInitAds.removeObserver(this)
                        }
                    }
                })
            }
        } else onAdsLoaded?.invoke(false)
    }

    /**
     * Loads a banner once into adContainer. A bannerKey picks the id from bannerIdHashMap after
     * trimming, and a key missing from a non-empty map gives an empty id and false. With ads off,
     * an existing first child is removed, and onAdsLoaded is called only when there was a child to
     * remove.
     */
    fun setupBannerAds(pageName: String, adContainer: ViewGroup, bannerAdCallback: BannerAdCallback? = null,
                       bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(), onAdsLoaded: ((Boolean) -> Unit)? = null, bannerKey: String? = null,
                       retryWhenFail: Boolean = false, maxBannerAdsRetry: Int = maxRetry, onAdsRetrying: ((Int) -> Unit)? = null) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        try {
            // A container hosted by the SDK's AdActivity gets no banner.
            if (adContainer.context is AdActivity) {
                onAdsLoaded?.invoke(false)
                return
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }
        var bannerId: String? = bannerId
        if (bannerKey != null && bannerIdHashMap.isNotEmpty()) {
            bannerId = bannerIdHashMap[bannerKey.trim()] ?: ""
        }
        if (bannerId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (isShowAds) {
            initBannerAds(pageName, bannerId, adContainer, onAdsLoaded, bannerAdCallback, bannerExtraTrackingInfo, retryWhenFail, maxBannerAdsRetry, onAdsRetrying)
        } else {
            if (adContainer.childCount > 0) {
                adContainer.removeViewAt(0)
                onAdsLoaded?.invoke(false)
            }
        }
    }

    /**
     * Sets up a banner that is reloaded every [refreshTime] milliseconds.
     * */
    fun setupBannerAdsWithAutoRefresh(
            pageName: String, adContainer: ViewGroup, refreshTime: Long, bannerAdCallback: BannerAdCallback? = null,
            bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(), bannerKey: String? = null,
            onAdsLoaded: ((Boolean) -> Unit)? = null,
            retryWhenFail: Boolean = true, maxBannerAdsRetry: Int = 2, onAdsRetrying: ((Int) -> Unit)? = null
    ) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        try {
            if (adContainer.context is AdActivity) {
                onAdsLoaded?.invoke(false)
                return
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }
        // The id is chosen as in setupBannerAds. Unlike there, onAdsLoaded is not passed on, so
        // with ads on the caller hears about results only through bannerAdCallback.
        var bannerId: String? = bannerId
        if (bannerKey != null && bannerIdHashMap.isNotEmpty()) {
            bannerId = bannerIdHashMap[bannerKey.trim()] ?: ""
        }
        if (bannerId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }
        // refreshTime, the ids and the retry settings are used only if this call creates the
        // timer. Later calls made while the timer runs only push the container and replace the
        // callback.
        if (isShowAds) {
            autoRefreshBannerSetup(pageName, bannerId, refreshTime, bannerAdCallback, bannerExtraTrackingInfo, adContainer, retryWhenFail, maxBannerAdsRetry, onAdsRetrying)
        } else {
            // if can not show ads, clear the ad view
            if (adContainer.childCount > 0) {
                adContainer.removeViewAt(0)
                onAdsLoaded?.invoke(false)
            }
        }
    }

    /**
     * Puts the saved banner into the top saved container.
     *
     * Runs on the timer thread, so view work is posted to the UI thread.
     * */
    internal fun setupBannerAdsRefresh(bannerAdCallback: BannerAdCallback? = null) {
        // The top container is read outside the lock. The lock only keeps refresh calls on this
        // object from overlapping, while the view changes run later on the UI thread.
        val adsContainer = if (savedAdsContainerStack.isNotEmpty()) savedAdsContainerStack.peek() else null
        synchronized(this) {
            // An empty stack means no auto-refresh container is registered for the current screen,
            // or it was popped; the caller gets false and the state is reported.
            if (adsContainer == null) {
                runOnUiThread {
                    bannerAdCallback?.onBannerAdLoaded(false)
                    handleExecption(IllegalStateException("Check again than banner init or recreate view when change Fragment"))
                }
            } else if (adsContainer.childCount > 0) {
                // checking the view is ads or not
                val currentAdsView = getCurrentAdsView(adsContainer)
                // If current view is Ads View, then check the ads won refresh like above, otherwise return
                if (currentAdsView != null) {
                    // Equal hash codes mean the container already holds the saved banner, so
                    // nothing changes; with no saved view, 0 is used for the comparison.
                    var hashCode: Int = 0
                    savedAdsView?.let {
                        hashCode = it.hashCode()
                    }
                    if (currentAdsView.hashCode() != hashCode) {
                        // if difference -> change this savedAsView to Current
                        runOnUiThread {
                            try {
                                // start refresh
                                if (isShowToastWhenInit) {
                                    showNotificationWaring(context, "Ads BANNER, Start Ads Refresh")
                                }
                                adsContainer.removeViewAt(0)
                                // The saved view is added only when it has no parent. A view still
                                // attached somewhere else reports false instead of being moved.
                                savedAdsView?.let { view ->
                                    if (view.parent == null) {
                                        adsContainer.addView(view)
                                        bannerAdCallback?.onBannerAdLoaded(true)
                                    } else {
                                        bannerAdCallback?.onBannerAdLoaded(false)
                                    }
                                }
                            } catch (e: Exception) {
                                handleExecption(e)
                            }
                        }
                    } else {
                        Log.d("AdsManager", "Ads same")
                    }
                } else {
                    // A first child that is not an AdView is left in place, and the refresh
                    // reports false.
                    runOnUiThread {
                        bannerAdCallback?.onBannerAdLoaded(false)
                    }
                }
            } else {
                // empty container, add the saved ad view
                runOnUiThread {
                    try {
                        // Before the first off-screen load finishes, savedAdsView is null and the
                        // container stays empty without any callback.
                        savedAdsView?.let { view ->
                            if (view.parent == null) {
                                adsContainer.addView(view)
                                bannerAdCallback?.onBannerAdLoaded(true)
                            } else {
                                bannerAdCallback?.onBannerAdLoaded(false)
                            }
                        }
                    } catch (e: Exception) {
                        handleExecption(e)
                    }
                }
            }
        }
    }

    /**
     * Loads a banner into adViewContainer, or, when it is null, into a new off-screen AdView that
     * becomes savedAdsView on success (the timer path). An existing first child is reused as the
     * AdView, so a container that already shows a banner reloads it in place and keeps that view's
     * unit id and size. A first child that is not an AdView reports false.
     */
    internal fun initBannerAds(
        pageName: String, bannerIDNew: String, adViewContainer: ViewGroup? = null, onAdsLoaded: ((Boolean) -> Unit)? = null, bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        retryWhenFail: Boolean = continueWhenCountIsMaxRetry,
        maxBannerAdsRetry: Int = maxRetry,
        onAdsRetrying: ((Int) -> Unit)? = null,
    ) {
        var adView: AdView? = null
        if (adViewContainer != null) {
            if (adViewContainer.childCount > 0) {
                try {
                    adView = adViewContainer[0] as AdView
                } catch (e: Exception) {
                    handleExecption(e)
                    onAdsLoaded?.invoke(false)
                    bannerAdCallback?.onBannerAdLoaded(false)
                    return
                }
            } else {
                adView = AdView(context)
                // The size is fixed before the view is added and is based on the container's
                // current width; see calculateAdSize.
                adView.setAdSize(calculateAdSize(adViewContainer))
                if (isTesting) adView.adUnitId = TEST_BANNER_ADS_ID else adView.adUnitId = bannerIDNew
                adViewContainer.addView(adView)
            }
        } else {
            adView = AdView(context)
            // no container given: size the ad from the top saved container
            val adsContainer = if (savedAdsContainerStack.isNotEmpty()) savedAdsContainerStack.peek() else null
            // Off-screen banners take their size from the top saved container so that they fit it
            // when swapped in.
            adsContainer?.let { adView.setAdSize(calculateAdSize(adsContainer)) }
            if (isTesting) adView.adUnitId = TEST_BANNER_ADS_ID else adView.adUnitId = bannerIDNew
        }
        // The banner slot is shared by every container, so a call arriving while any banner is
        // loading returns here without loading or calling back. A newly created AdView has already
        // been added to its container by that point.
        if (resultInitAds.value?.banner == TypeLoadAds.LOADING) {
            return
        }
        resultInitAds.value?.banner = TypeLoadAds.LOADING
        resultInitAds.postValue(resultInitAds.value)

        val adRequestBuilder = AdRequest.Builder()
        initParamsCallback?.let {
            val listExtras = it.invoke(TypeAds.BANNER)
            listExtras?.forEach { data->
                adRequestBuilder.addNetworkExtrasBundle(data.first, data.second)
            }
        }
        val adRequest:AdRequest = adRequestBuilder.build()
        try {
            // A null container means a timer refresh is calling. The AdView must load on the UI
            // thread, so the load is posted.
            if (adViewContainer == null || adView == null) {
                runOnUiThread {
                    adView?.loadAd(adRequest)
                }
            } else {
                adView.loadAd(adRequest)
            }
        } catch (ex: Exception) {
            ex.fillInStackTrace()
        } catch (ex: Throwable) {
            ex.fillInStackTrace()
        }

        bannerAdCallback?.onRequestBannerAd()
        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Success resets the retry counter that all banners share.
                retryCounterBannerAds.set(1)
                resultInitAds.value?.banner = TypeLoadAds.LOAD_SUCCESS
                resultInitAds.postValue(resultInitAds.value)
                if (adViewContainer == null) {
                    // keep the background-loaded view for the next refresh
                    savedAdsView = adView
                }
                onAdsLoaded?.invoke(true)
                bannerAdCallback?.onBannerAdLoaded(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                logEventTracking(VulcanAdLoadFailEvent(typeLoadAds = TypeAds.BANNER, messageReason = loadAdError.message, adsId = bannerIDNew))
                // Banner retries reload at once with the same request, with no back-off.
                // onAdsRetrying receives the attempt number before it is raised. With
                // maxBannerAdsRetry 2, the first failure reports 1 and reloads; the second fails
                // for good, resets the counter and reports false.
                if (retryWhenFail && retryCounterBannerAds.get() < maxBannerAdsRetry) {
                    resultInitAds.value?.banner = TypeLoadAds.LOAD_FAIL_RETRY
                    resultInitAds.postValue(resultInitAds.value)
                    onAdsRetrying?.invoke(retryCounterBannerAds.getAndIncrement())
                    adView?.loadAd(adRequest)
                } else {
                    retryCounterBannerAds.set(1)
                    resultInitAds.value?.banner = TypeLoadAds.LOAD_FAIL
                    resultInitAds.postValue(resultInitAds.value)
                    onAdsLoaded?.invoke(false)
                    bannerAdCallback?.onBannerAdLoaded(false)
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                counterAdsCallback?.onAdsClick()
            }
        }
        adView?.setOnPaidEventListener { adValue ->
            logEventTrackingRevenue(
                    adValue,
                    adapterNetwork = adView?.responseInfo?.getAdapterNetwork() ?: "",
                    adNetwork = "admob",
                    adType = "banner"
            )
        }
    }

    // saves the container and starts one shared timer that reloads the banner
    private fun autoRefreshBannerSetup(
            pageName: String, bannerIDNew: String, refreshTime: Long, bannerAdCallback: BannerAdCallback? = null, bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
            adContainer: ViewGroup, retryWhenFail: Boolean = true, maxBannerAdsRetry: Int = 2, onAdsRetrying: ((Int) -> Unit)? = null
    ) {
        // The latest callback is stored for the timer, and the container becomes the target of the
        // next swap.
        savedBannerAdCallback = bannerAdCallback
        savedAdsContainerStack.push(adContainer)
        // One timer serves all screens; the first call schedules a tick at once and then one every
        // refreshTime ms. Each tick resets the banner retry counter, moves the banner loaded on
        // the previous tick into the top container, and starts loading the next one off-screen. So
        // the first tick shows nothing, and each banner shown was loaded one period earlier.
        if (timer == null) {
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    retryCounterBannerAds.set(1)
                    // This runs on the timer thread. setupBannerAdsRefresh posts its own view
                    // work, and initBannerAds is posted to the UI thread because it creates and
                    // loads an AdView.
                    setupBannerAdsRefresh(savedBannerAdCallback)
                    runOnUiThread {
                        initBannerAds(
                            pageName,
                            bannerIDNew,
                            null,
                            null,
                            savedBannerAdCallback,
                            bannerExtraTrackingInfo,
                            retryWhenFail,
                            maxBannerAdsRetry,
                            onAdsRetrying
                        )
                    }
                }
            }, 0, refreshTime)
        }
    }

    /**
     * Removes and clears the top container, so the next refresh goes to the one below it; it
     * should be called when the screen that pushed the container goes away. On an empty stack it
     * does nothing.
     */
    fun popAdsContainer() {
        if (savedAdsContainerStack.isNotEmpty()) {
            savedAdsContainerStack.pop().removeAllViews()
        }
    }

    /**
     * Returns the first child when it is an AdView, and null otherwise. An empty container also
     * gives null, because the index lookup throws and is caught.
     */
    private fun getCurrentAdsView(adContainer: ViewGroup): View? {
        return try {
            adContainer[0] as AdView
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stops all future ticks; the next autoRefreshBannerSetup creates a new timer with its own
     * settings. Containers stay on the stack.
     */
    fun clearTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Gives an anchored adaptive size for the container width in dp, using the system display
     * metrics. Example: an unmeasured container (width 0) on a 1080-px screen with density 2.75
     * gives 1080 / 2.75 = 392.7, which is truncated to 392 dp.
     */
    private fun calculateAdSize(adContainer: ViewGroup): AdSize {
        return customAdSize ?: run {
            val displayMetrics = Resources.getSystem().displayMetrics
            val density = displayMetrics.density
            var adWidthPixels = adContainer.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = displayMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }
    }

    /**
     * Open-app version of the waiting show, watching the open slot. It restarts a stopped load
     * cycle first and shows at once when an ad is cached. A cached ad older than four hours makes
     * showOpenAppAds report false instead.
     */
    fun showOpenAppAdsWaitLoadAds(activity: Activity, onAdsShowing: ((Boolean) -> Unit)? = null, onAdsDismiss: (() -> Unit)? = null, onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
            if (onAdsLoaded != null) {
                onAdsLoaded(false)
            }
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show OpenAds Waiting")
        }
        if (appOpenAd == null && !continueWhenCountIsMaxRetry) {
            if (resultInitAds.value?.open == TypeLoadAds.LOAD_FAIL && retryCounterOpenAds.get() == 1) {
                resultInitAds.value?.open = TypeLoadAds.START
                initOpenAppAds(onAdsLoaded)
            }
        }
        if (activity is ComponentActivity) {
            if (appOpenAd != null) {
                showOpenAppAds(activity, onAdsShowing, onAdsDismiss, onAdsLoaded)
            } else {
                resultInitAds.observe(activity, object : Observer<ResultLoadAds> {
                    override fun onChanged(t: ResultLoadAds) {
                        if (t.open == TypeLoadAds.LOAD_SUCCESS) {
                            showOpenAppAds(activity, onAdsShowing, onAdsDismiss, onAdsLoaded)
                            resultInitAds.removeObserver(this)
                        } else if (t.open == TypeLoadAds.LOAD_FAIL) {
                            onAdsLoaded?.invoke(false)
                            resultInitAds.removeObserver(this)
                        }
                    }
                })
            }
        } else onAdsLoaded?.invoke(false)
    }

    /**
    @return TRUE if the app was shown, or FALSE otherwise.
     */
    fun showOpenAppAds(activity: Activity, onAdsShowing: ((Boolean) -> Unit)? = null, onAdsDismiss: (() -> Unit)? = null, onAdsLoaded: ((Boolean) -> Unit)? = null): Boolean {
        // An ad can be shown only when ads are on, none is on screen, and the cached ad is under
        // four hours old. It returns true once show is called, and the outcome arrives through
        // onAdsShowing.
        try {
            if (activity is AdActivity) {
                onAdsLoaded?.invoke(false)
                return false
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        } catch (e: Throwable) {
            e.fillInStackTrace()
        }
        if (isShowToastWhenInit) {
            showNotificationWaring(context, "show OpenAds")
        }
        // Do not show a second ad while one is already on screen.
        if (isShowAds && !isShowingAd && isAdAvailable()) {
            showLog("Open app ads: Will show ad.")
            // Callbacks are set per show. Dismissal clears the ad and the showing flag, starts the
            // next load and then calls onAdsDismiss. A failed show clears the ad, starts a reload,
            // and reports false to both onAdsLoaded and onAdsShowing.
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    showLog("Open app ads: onAdDismissedFullScreenContent.")
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false
                    initOpenAppAds(onAdsLoaded)
                    onAdsDismiss?.invoke()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    showLog("Open app ads: onAdFailedToShowFullScreenContent.")
                    appOpenAd = null
                    initOpenAppAds(onAdsLoaded)
                    onAdsLoaded?.invoke(false)
                    onAdsShowing?.invoke(false)
                }

                override fun onAdShowedFullScreenContent() {
                    showLog("Open app ads: onAdShowedFullScreenContent.")
                    isShowingAd = true
                    onAdsShowing?.invoke(true)
                }
            }
            appOpenAd?.show(activity)
            return true
        } else {
            // When nothing can be shown, stop-at-maxRetry mode restarts a load cycle that ended in
            // LOAD_FAIL before the method reports false.
            if (!continueWhenCountIsMaxRetry) {
                if (resultInitAds.value?.open == TypeLoadAds.LOAD_FAIL && retryCounterOpenAds.get() == 1) {
                    resultInitAds.value?.open = TypeLoadAds.START
                    initOpenAppAds(onAdsLoaded)
                }
            }
        }
        onAdsLoaded?.invoke(false)
        return false
    }

    /**
     * Loads the single app-open ad with the same guards and back-off as the interstitial loader.
     * This slot is written with setValue in two places, and setValue must be called on the main
     * thread, so this method and its load callback are expected to run there.
     */
    internal fun initOpenAppAds(onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (isShowAds && canRequestAds()) {
            if (openAppAdsId.isNullOrEmpty()) {
                onAdsLoaded?.invoke(false)
                return
            }
            // Do not load ad if there is an unused ad.
            if (appOpenAd != null) {
                onAdsLoaded?.invoke(true)
                return
            }
            if (resultInitAds.value?.isMobileAdsInitializeCalled?.get() != true) {
                // break when ads init not finish yet
                onAdsLoaded?.invoke(false)
                return
            }
            if (resultInitAds.value?.open == TypeLoadAds.LOADING) {
                return
            }
            resultInitAds.value?.open = TypeLoadAds.LOADING
            resultInitAds.postValue(resultInitAds.value)
            // As in the other loaders, attempts after countReturnLoadFail tell the caller false
            // early while the request still goes out.
            if (retryCounterOpenAds.get() > countReturnLoadFail) {
                // break when fail times is finish
                onAdsLoaded?.invoke(false)
                resultInitAds.value?.open = TypeLoadAds.LOAD_FAIL
                resultInitAds.setValue(resultInitAds.value)
            }
            showLog("Open app ads: initOpenAppAds")

            if (isShowToastWhenInit) {
                showNotificationWaring(context, "Init OpenAppAds retry=${retryCounterOpenAds.get()}")
            }
            // Testing overwrites openAppAdsId, as in the rewarded loaders.
            if (isTesting) openAppAdsId = TEST_OPEN_ADS_ID
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    if (isShowToastWhenInit) {
                        showNotificationWaring(context, "Init OpenAppAds Success retry=${retryCounterOpenAds.get()}")
                    }
                    showLog("Open app ads: onAdLoaded")
                    retryCounterOpenAds.set(1)
                    ad.setOnPaidEventListener { adValue: AdValue ->
                        val responseInfo = ad.responseInfo
                        logEventTrackingRevenue(
                                adValue, adapterNetwork = responseInfo.getAdapterNetwork(), adNetwork = "admob", adType = "open"
                        )
                    }
                    appOpenAd = ad
                    // The load time feeds the four-hour freshness check in isAdAvailable.
                    loadTime = Date().time
                    resultInitAds.value?.open = TypeLoadAds.LOAD_SUCCESS
                    resultInitAds.setValue(resultInitAds.value)
                    onAdsLoaded?.invoke(true)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenAd = null
                    logEventTracking(VulcanAdLoadFailEvent(typeLoadAds = TypeAds.OPEN, messageReason = loadAdError.message, adsId = openAppAdsId.toString()))
                    if (isShowToastWhenInit) {
                        showNotificationWaring(
                                context, "Init OpenAppAds Fail retry=${retryCounterOpenAds.get()} - ${(2.0f.pow(retryCounterOpenAds.get()) * baseDelayMillis).toLong()}s"
                        )
                    }
                    resultInitAds.value?.open = TypeLoadAds.LOAD_FAIL_RETRY
                    resultInitAds.postValue(resultInitAds.value)
                    // At maxRetry the slot becomes LOAD_FAIL and the counter resets. In stop mode
                    // this loader shows a plain Toast instead of the debug notification.
                    if (retryCounterOpenAds.get() >= maxRetry) {
                        resultInitAds.value?.open = TypeLoadAds.LOAD_FAIL
                        resultInitAds.postValue(resultInitAds.value)
                        onAdsLoaded?.invoke(false)
                        retryCounterOpenAds.set(1)
                        if (!continueWhenCountIsMaxRetry) {
                            if (isShowToastWhenInit) {
                                Toast.makeText(
                                        context,
                                        "Init OpenAppAds Done by Fail",
                                        Toast.LENGTH_SHORT,
                                ).show()
                            }
                            return
                        }
                    }
                    taskExecutionRetryPolicy(retryCounterOpenAds) {
                        initOpenAppAds(onAdsLoaded)
                    }
                    showLog("Open app ads: loadAdError = ${loadAdError.responseInfo}")
                }
            }
            val request = getOpenAppAdRequest()
            openAppAdsId?.let { id -> AppOpenAd.load(context, id, request, loadCallback) }
        } else {
            onAdsLoaded?.invoke(false)
        }
    }

    /**
    * Creates and returns ad request.
     */
    private fun getOpenAppAdRequest(): AdRequest {
        // A plain request with no mediation extras.
        return AdRequest.Builder().build()
    }

    /***
     * Utility method to check if ad was loaded more than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // For numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. A loadTime of 0 (never
        // loaded) makes the difference huge, so the result is false.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
    * Check if ad exists and can be shown.
     */
    private fun isAdAvailable(): Boolean {
        // Both a loaded ad and a load time under four hours are needed before the ad can be shown.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * Requests native ads through an AdLoader and hands each loaded ad to
     * nativeAdLoadedCallback.onSuccess. Nothing is cached and there is no retry: a failure sets
     * LOAD_FAIL, reports false and calls onError. onAdsLoaded is never called with true, so
     * success is known only through onSuccess.
     */
    fun loadNativeAd(pageName: String, adBehaviorCallback: NativeAdBehaviorCallback? = null,
                     extraTrackingInfo: NativeExtraTrackingInfo = NativeExtraTrackingInfo(),
                     nativeAdOptions: NativeAdOptions = NativeAdOptions.Builder().build(),
                     nativeAdLoadedCallback: NativeAdLoadedCallback,
                     onAdsLoaded: ((Boolean) -> Unit)?= null, numberOfAds: Int = 1) {
        if (!isShowAds || !canRequestAds()) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (nativeAdsId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            nativeAdLoadedCallback.onError(IllegalStateException("Native ad id is null!"))
            return
        }
        val adId = if (isTesting) TEST_NATIVE_ADS_ID else nativeAdsId
        // Only one native request runs at a time; a call made during loading returns with no
        // callback at all.
        if (resultInitAds.value?.native == TypeLoadAds.LOADING) {
            // break when is loading
            return
        }
        resultInitAds.value?.native = TypeLoadAds.LOADING
        resultInitAds.postValue(resultInitAds.value)
        if (adId == null) {
            onAdsLoaded?.invoke(false)
            nativeAdLoadedCallback.onError(IllegalStateException("Native ad id is null!"))
            return
        }
        val listener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                resultInitAds.value?.native = TypeLoadAds.LOAD_FAIL
                resultInitAds.postValue(resultInitAds.value)
                onAdsLoaded?.invoke(false)
                logEventTracking(VulcanAdLoadFailEvent(typeLoadAds = TypeAds.NATIVE, messageReason = loadAdError.message, adsId = nativeAdsId.toString()))
                nativeAdLoadedCallback.onError(IllegalStateException("Ad failed to load, errorCode=${loadAdError.code}"))
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                resultInitAds.value?.native = TypeLoadAds.LOAD_SUCCESS
                resultInitAds.postValue(resultInitAds.value)
            }

            // Each impression is logged with the page name and the caller's impression extras
            // before the behavior callback runs.
            override fun onAdImpression() {
                logEventTracking(AdNativeImpression(pageName, extraTrackingInfo.impressionExtraTrackingInfo))
                adBehaviorCallback?.onImpression()
            }

            override fun onAdClicked() {
                counterAdsCallback?.onAdsClick()
                adBehaviorCallback?.onClicked()
            }
        }

        try {
            val adLoader = AdLoader.Builder(context, adId).withAdListener(listener).withNativeAdOptions(nativeAdOptions).forNativeAd { ad: NativeAd ->
                nativeAdLoadedCallback.onSuccess(ad)
                ad.setOnPaidEventListener { adValue ->
                    val responseInfo = ad.responseInfo
                    logEventTrackingRevenue(adValue, adapterNetwork = responseInfo?.getAdapterNetwork()
                            ?: "", adNetwork = "admob", adType = "native")
                }
            }.build()
            val adRequestBuilder = AdRequest.Builder()
            adLoader.loadAd(adRequestBuilder.build())
        } catch (ex: Exception) {
            ex.fillInStackTrace()
        } catch (ex: Throwable) {
            ex.fillInStackTrace()
        }
    }

    /**
     * Works like init without the consent check, the test-device lookup or a callback; the format
     * flags from the last init are reused.
     */
    override fun preloadAds() {
        initPrivate(null)
    }

    /**
     * Receives each native ad that loads, or the reason none could be loaded.
     */
    interface NativeAdLoadedCallback {
        fun onSuccess(nativeAd: NativeAd)

        fun onError(exception: Exception)
    }

    /**
     * Optional hooks for native impressions and clicks; both do nothing by default.
     */
    interface NativeAdBehaviorCallback {
        fun onImpression() {}
        fun onClicked() {}
    }

    /**
     * Extra key-value pairs attached to native tracking events.
     */
    data class NativeExtraTrackingInfo(
        val impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        val clickExtraTrackingInfo: Map<String, String> = mapOf()
    )

    /**
    *  Show the test notification
    *  For test only
     */
    fun showNotificationWaring(context: Context, content: String) {
        /**
         * Debug aid used when isShowToastWhenInit is on: it posts a silent notification carrying
         * the message. FLAG_IMMUTABLE is needed from Android 12 (API 31) onward. Request code 0
         * with FLAG_CANCEL_CURRENT means each new notification replaces the previous pending
         * intent.
         */
        val CHANNEL_ID = "notification"
        val notifyIntent = Intent(context, NotificationReceiver::class.java)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        } else {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
        }

        val notifyPendingIntent = PendingIntent.getBroadcast(context, 0, notifyIntent, flag)
        val notifyBuilder = NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(android.R.drawable.ic_dialog_alert).setContentIntent(notifyPendingIntent).setContentTitle("Test Ads").setContentText(content).setAutoCancel(true).setSilent(true)

        notifyBuilder.setStyle(NotificationCompat.BigTextStyle(notifyBuilder).bigText(content))
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels are required on API 26 and higher.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create a NotificationChannel
            val notificationChannel = NotificationChannel(CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.setSound(null, null)
            notificationChannel.enableVibration(false)
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every call still leaves a single channel.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        /**
         * A random id from 0 to 999 lets several messages stay visible at once; two messages that
         * draw the same id replace each other.
         */
        notificationManager.notify(Random().nextInt(1000), notifyBuilder.build())
    }

    fun updateLastShowTime() {
        // Records the current time as the last trigger-time show, which the next
        // isEventAdsTriggerTime check compares against.
        lastShowTime = System.currentTimeMillis()
    }

    fun setAdSize(adSize: AdSize) {
        // Fixes the size of banners created after this call; AdViews that already exist keep their
        // size.
        customAdSize = adSize
    }
}
