/*
 * Application entry point that wires device discovery, ads, billing, quotas, remote config and
 * WorkManager together at process start. onCreate configures the discovery manager's device types
 * and starts it, registers for Firebase and process lifecycle events, and stores the DS timer
 * settings in preferences. Activity callbacks count started activities to detect when the app goes
 * to the background. On the next resume, they may open a direct store and an open-app ad.
 * remoteConfigFetched pushes fetched values into the ads, quota and billing managers.
 */
package ai.fenribex.universalremoteandroid

import ai.fenribex.remoteSDK.firetv.FireTVManager
import ai.fenribex.remoteSDK.panasonic.PanasonicService
import ai.fenribex.remoteSDK.roku.RokuMetaService
import ai.fenribex.remoteSDK.samsung.localhttp.TelevisionHTTPD
import ai.fenribex.remoteSDK.sony.SonyDiscoveryProvider
import ai.fenribex.remoteSDK.sony.SonyService
import ai.fenribex.universalremoteandroid.base.BaseActivity
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.management.CastManager
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.ui.directstore.discount.DirectStoreOneTimeActivity
import ai.fenribex.universalremoteandroid.ui.onboarding.OnboardActivity
import ai.fenribex.universalremoteandroid.ui.splash.SplashActivity
import ai.fenribex.universalremoteandroid.utils.isAfterDay
import ai.fenribex.universalremoteandroid.utils.minutesToMillis
import ai.fenribex.universalremoteandroid.utils.openDirectStore
import ai.fenribex.universalremoteandroid.utils.defaultFalse

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.Configuration

import co.solvaza.library.extension.convert
import co.solvaza.library.extension.jsonToMap
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BaseAdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.NotificationManger
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.ReferrerManager
import co.solvaza.library.objects.MyPair
import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import co.solvaza.library.views.directStore.CommonDirectStoreActivity

import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.provider.FireTVDiscoveryProvider
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider
import com.connectsdk.service.AirPlayService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.FireTVService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseAppLifecycleListener
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.samsung.multiscreen.Search

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent

import javax.inject.Inject

import unnamed.BuildOption

/**
 * Implements the superclass's configuration hooks and acts as the activity lifecycle callback and
 * the WorkManager configuration provider, all in one object.
 */
@HiltAndroidApp
class MyApplication : Hilt_MyApplication(), FirebaseAppLifecycleListener,
    Application.ActivityLifecycleCallbacks, Configuration.Provider {

    /**
     * Started minus stopped activities; reaching zero is what marks the app as backgrounded.
     */
    private var activityReferences = 0
    /**
     * Holds the flag from the last stopped activity so a rotation is not mistaken for leaving the
     * app.
     */
    private var isActivityChangingConfigurations = false

    /**
     * Set in onActivityStopped and cleared by the first onActivityResumed after it, so
     * background-return logic runs once per return.
     */
    private var mAppIsInBackground = false

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var mSamsungSearch: Search

    @Inject
    lateinit var mDiscoveryManager: DiscoveryManager

    @Inject
    lateinit var televisionHTTPD: TelevisionHTTPD

    /**
     * Its ad unit ids, interstitial threshold and trigger time are set from remote config in
     * remoteConfigFetched.
     */
    @Inject
    lateinit var adsManager: AdsManager
    /**
     * Receives one quota limit per item parsed from DAILY_QUOTA_LIMIT.
     */
    @Inject
    lateinit var quotaManager: QuotaManager
    @Inject
    lateinit var ratingManager: ClientRatingManager
    /**
     * Shut down when the process lifecycle reports ON_DESTROY.
     */
    @Inject
    lateinit var fireTVManager: FireTVManager
    /**
     * Its SKU list is rebuilt from the store config after each remote config fetch.
     */
    @Inject
    lateinit var billingClientManager: BillingClientManager
    /**
     * Stores the first open time and the DS timer type, name and max time chosen in setUpDSTimer.
     */
    @Inject
    lateinit var appPreference: UniversalSharePref

    override fun baseAdsManager(): BaseAdsManager = adsManager

    override fun getPublicKeyOfGoogle(): String = getString(R.string.gg_public_key)

    override fun allowLoggingEventTracking(): Boolean = BuildOption.LOG_EVENT_TRACKING

    override fun getBillingManager(): BillingClientManager = billingClientManager

    override fun applyTestVersion(): Boolean = BuildOption.APPLY_TEST_VERSION

    /**
     * The remote config value is the pair's second element, converted to a String.
     */
    override fun getIapItemJsonConfig(): String =
        RemoteConfigValues.IAP_ITEM_CONFIG.second.convert()

    override fun getDirectStoreJsonConfig(): String =
        RemoteConfigValues.STORE_CONFIG.second.convert()

    /**
     * A new ReferrerManager is built on every call, bound to this context and the Firebase
     * Analytics instance.
     */
    override fun getReferrerManager(): ReferrerManager = ReferrerManager(
        this,
        Firebase.analytics
    )


    override fun onCreate() {
        super.onCreate()

        // Register activity lifecycle callbacks.
        registerActivityLifecycleCallbacks(this)
        // Push messages are shown through NotificationManger, whose taps open the splash screen.
        NotificationManger.initInstance(this, SplashActivity::class.java, R.mipmap.ic_launcher)
        // The lateinit check skips discovery setup when the manager was never assigned, rather
        // than throwing UninitializedPropertyAccessException.
        if (::mDiscoveryManager.isInitialized) {
            // set the pairing level of the app
            mDiscoveryManager.pairingLevel = DiscoveryManager.PairingLevel.ON
            // Defaults are registered first, so the unregister calls below can remove AirPlay over
            // Zeroconf and DLNA over SSDP, then Sony, Panasonic, Roku and Fire TV are added before discovery
            // starts.
            mDiscoveryManager.registerDefaultDeviceTypes()
            mDiscoveryManager.unregisterDeviceService(
                AirPlayService::class.java, ZeroconfDiscoveryProvider::class.java)
            mDiscoveryManager.unregisterDeviceService(DLNAService::class.java, SSDPDiscoveryProvider::class.java)
            // Panasonic and Roku share the SSDP provider with other services, while Sony and Fire
            // TV each use their own provider.
            mDiscoveryManager.registerDeviceService(SonyService::class.java, SonyDiscoveryProvider::class.java)
            mDiscoveryManager.registerDeviceService(PanasonicService::class.java, SSDPDiscoveryProvider::class.java)
            mDiscoveryManager.registerDeviceService(RokuMetaService::class.java, SSDPDiscoveryProvider::class.java)
            mDiscoveryManager.registerDeviceService(FireTVService::class.java, FireTVDiscoveryProvider::class.java)
            // Start discovery
            mDiscoveryManager.start()
        }

        // Registering here makes onDeleted run when this Firebase app is deleted.
        FirebaseApp.getInstance().addLifecycleEventListener(this)

        // Shut down the Fire TV service when the process lifecycle is destroyed
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        // Releases the Fire TV service once the whole process lifecycle ends, not
                        // when a single activity is destroyed.
                        fireTVManager.shutdownService()
                    }
                    else -> {}
                }
            }
        )
        // Runs on every launch, so the chosen timer is re-evaluated as days pass since the first
        // open.
        setUpDSTimer()
    }

    // Uses the first DS timer config whose day delay has passed since the first open
    private fun setUpDSTimer() {
        // Zero means no first open was recorded, so the timestamp is written once and kept on
        // later launches.
        if (appPreference.firstOpenTime == 0L) {
            appPreference.firstOpenTime = System.currentTimeMillis()
        }
        // find stops at the first entry that passes, so list order decides between configs. For
        // example, with delays 3 then 1 and a first open two days ago, only the second can match.
        val dsTimer = RemoteConfigValues.getDsTimerConfigs().find {
            appPreference.firstOpenTime.isAfterDay(it.delayByDay)
        }
        // When no config matches, type and name become empty strings and the max time falls back
        // to 30 minutes.
        appPreference.dsTimerType = dsTimer?.dsType ?: ""
        appPreference.dsTimerName = dsTimer?.dsName ?: ""
        appPreference.dsMaxTime = (dsTimer?.maxDSTime ?: 30).minutesToMillis()
    }

    /**
     * Keys handed to the superclass, each as a MyPair whose second element holds the value that
     * the getters in this file convert.
     */
    override fun getRemoteConfigList(): List<MyPair<String, Any>> = listOf(
        RemoteConfigValues.STORE_CONFIG,
        RemoteConfigValues.IAP_ITEM_CONFIG,
        RemoteConfigValues.ONBOARD_STORE_CONFIG,
        RemoteConfigValues.USER_SEGMENT_NAME,
        RemoteConfigValues.ADS_BANNER_ID,
        RemoteConfigValues.ADS_APP_OPEN_ID,
        RemoteConfigValues.ADS_INTERSTITIAL_ID,
        RemoteConfigValues.ADS_NATIVE_ID,
        RemoteConfigValues.INTERSTITIAL_THRESHOLD,
        RemoteConfigValues.IS_SHOW_ONBOARD,
        RemoteConfigValues.IS_SHOW_CLOSE_BTN_ONBOARD,
        RemoteConfigValues.DELAY_SHOW_CLOSE_DS_OB,
        RemoteConfigValues.DIRECT_STORE_BENEFIT_LIST,
        RemoteConfigValues.SUBSCRIPTION_TERMS,
        RemoteConfigValues.IS_SHOW_DS_AFTER_CONNECT_DEVICE,
        RemoteConfigValues.ENABLE_DS_FIRST,
        RemoteConfigValues.DAILY_QUOTA_LIMIT,
        RemoteConfigValues.COUNT_CONTROL_UNTIL_REVIEW,
        RemoteConfigValues.DELAY_TIME_TO_SHOW_LIST_DEVICES,
        RemoteConfigValues.OPEN_AD_COLD_START,
        RemoteConfigValues.OPEN_AD_RESUME,
        RemoteConfigValues.INTERSTITIAL_TRIGGER_WITH_TIME,
        RemoteConfigValues.ENABLE_CHECK_OS_PERMISSION,
        RemoteConfigValues.DS_TIMER_CONFIG,
        RemoteConfigValues.IN_APP_NOTI,
        RemoteConfigValues.ONE_TIME_PACKAGE,
    )

    /**
     * Ad unit ids change only when the fetch succeeded or a previous version's values were loaded.
     * The threshold, trigger time, quotas and SKUs are updated in every case.
     */
    override fun remoteConfigFetched(
        loadFromPreviousVersion: Boolean,
        configUpdated: Boolean,
        fetchSuccess: Boolean
    ) {
        if (fetchSuccess || loadFromPreviousVersion) {
            adsManager.interstitialUnitId =
                RemoteConfigValues.ADS_INTERSTITIAL_ID.second.convert()
            adsManager.bannerId =
                RemoteConfigValues.ADS_BANNER_ID.second.convert()
            adsManager.nativeAdsId =
                RemoteConfigValues.ADS_NATIVE_ID.second.convert()
            adsManager.openAppAdsId =
                RemoteConfigValues.ADS_APP_OPEN_ID.second.convert()
        }
        adsManager.updateInterstitialAdsThresholdWithFirstInitUsage(
            RemoteConfigValues.getInterstitialAdsThresholdWithFirstInitUsage()
        )
        adsManager.updateInterstitialAdsTriggerTime(
            RemoteConfigValues.parseInterAdsTriggerTimeData()
        )
        // DAILY_QUOTA_LIMIT is a JSON object of item to number. For example, {"remote":20} leads
        // to updateQuotaLimit("remote", 20).
        RemoteConfigValues.DAILY_QUOTA_LIMIT.second.convert<String>()
            .jsonToMap().map { it.key to it.value.asInt }
            .toMap().forEach { (item, quota) ->
                quotaManager.updateQuotaLimit(item, quota)
            }

        // Each store config contributes its items. distinct drops SKUs listed by more than one
        // config, so a SKU listed in two configs is passed once.
        billingClientManager.updateSkuList(
            StoreConfigItem.getStoreConfigList(RemoteConfigValues.STORE_CONFIG.second.toString())
                .flatMap { it.items }
                .distinct()
        )
    }

    /**
     * Supplies no default value resource.
     */
    override fun getRemoteConfigDefault(): Int? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called after super.attachBaseContext, so the base context exists before secondary dex
        // files are installed.
        MultiDex.install(this)
    }

    // Re-initializes Firebase with the deleted app's options
    override fun onDeleted(firebaseAppName: String?, options: FirebaseOptions) {
        // Copies the deleted app's API key, database URL, GA id, sender id, storage bucket and
        // project id into new options.
        val apiKey: String = options.getApiKey()
        val dbUrl: String? = options.getDatabaseUrl()
        val gaAppId: String? = options.getGaTrackingId()
        val gcmSenderId: String? = options.getGcmSenderId()
        val storageBucket: String? = options.getStorageBucket()
        val projectId: String? = options.getProjectId()
        val customOptions: FirebaseOptions = FirebaseOptions.Builder()
            .setApiKey(apiKey)
            .setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
            .setDatabaseUrl(dbUrl)
            .setGaTrackingId(gaAppId)
            .setGcmSenderId(gcmSenderId)
            .setStorageBucket(storageBucket)
            .setProjectId(projectId)
            .build()
        FirebaseApp.initializeApp(this, customOptions)
    }

    override fun onActivityStarted(activity: Activity) {
        // Paired with the decrement in onActivityStopped.
        activityReferences++
    }

    override fun onActivityResumed(activity: Activity) {
        // Ordinary resumes while in the foreground return here, so only a return from the
        // background reaches the store and ad logic.
        if (!mAppIsInBackground) {
            return
        }
        mAppIsInBackground = false
        // Ads and stores are excluded on the splash and onboarding screens, for non-AppCompat
        // activities, and once the app is purchased.
        val canShowAds = activity is AppCompatActivity
                && activity !is SplashActivity
                && !baseSharePreference.isAppPurchased()
                && activity !is OnboardActivity
        // Prevents opening a direct store over a store screen that is already showing.
        val notShowViewDS =
            !(activity is CommonDirectStoreActivity<*> || activity is DirectStoreOneTimeActivity)

        if (canShowAds && notShowViewDS) {
            // The "hide_app" condition tags this store opening as triggered by returning from the
            // background.
            activity.openDirectStore(
                appPref = appPreference,
                dsCondition = "hide_app"
            )
        }

        // The open-app ad also needs the remote config flag, and a BaseActivity can opt out
        // through notShowOpenAdsResume.
        if (RemoteConfigValues.isOpenAdResume()) {
            showLog("showOpenAppAds", "MyApp")
            if (canShowAds && !((activity as? BaseActivity<*>)?.notShowOpenAdsResume).defaultFalse()) {
                // Both callbacks are empty, so nothing happens after the ad closes or fails.
                adsManager.showOpenAppAds(
                    activity,
                    { }
                ) { }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A rotation stops and restarts the activity. Without this flag, a single-activity app
        // would count down to zero and be treated as backgrounded.
        isActivityChangingConfigurations = activity.isChangingConfigurations
        // Example: one activity started gives 1, and stopping it gives 0. The app is marked
        // backgrounded only if it was not a configuration change.
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            mAppIsInBackground = true
            showLog("App enters background", "MyApp")
        }
    }

    /**
     * Built once when the application object is constructed. It gives WorkManager Hilt's worker
     * factory and DEBUG-level logging.
     */
    private val workManagerConfiguration: Configuration = Configuration.Builder()
        .setWorkerFactory(
            EntryPoints.get(this, HiltWorkerFactoryEntryPoint::class.java).workerFactory()
        )
        .setMinimumLoggingLevel(Log.DEBUG)
        .build()

    override fun getWorkManagerConfiguration(): Configuration = workManagerConfiguration

    /**
     * Raw resource id handed to the superclass for purchase verification.
     */
    override fun getJsonVerifyPurchase(): Int = R.raw.meta_adjust

    /**
     * The remaining lifecycle callbacks are intentionally empty, since only started, resumed and
     * stopped events drive the background logic.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    // Gives WorkManager access to Hilt's worker factory
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface HiltWorkerFactoryEntryPoint {
        /**
         * Resolved through EntryPoints.get on the application, because the Configuration is built
         * outside an injected class.
         */
        fun workerFactory(): HiltWorkerFactory
    }
}
