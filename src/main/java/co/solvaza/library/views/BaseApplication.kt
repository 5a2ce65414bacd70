/*
 * Ties app-wide services to the activity lifecycle: onCreate registers one lifecycle callback and
 * sets up event tracking, while subclasses supply billing, remote config keys and store JSON. The
 * callback counts created activities, runs onAppStart for the first and onAppDestroyed when the
 * count drops back to zero, and gives each ComponentActivity observers that turn security results,
 * billing status and purchase verification into dialogs or notifications. reloadRemoteConfig
 * fetches the subclass keys plus fixed library keys, then pushes the values into billing, tracking
 * and security checks before telling the subclass and RxBus. Update prompts come from a
 * force-update JSON and are checked on every activity start.
 */
package co.solvaza.library.views

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.app.NotificationCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex
import co.solvaza.library.WARING_NOTIFICATION_ID
import co.solvaza.library.common.R
import co.solvaza.library.extension.*
import co.solvaza.library.extension.InAppUpdate
import co.solvaza.library.managers.BaseAdsManager
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.DefaultRemoteConfigValues
import co.solvaza.library.managers.DefaultRemoteConfigValues.ADJUST_JSON
import co.solvaza.library.managers.DefaultRemoteConfigValues.FORCE_UPDATE
import co.solvaza.library.managers.DefaultRemoteConfigValues.IS_TRACKING_ADV_ID
import co.solvaza.library.managers.DefaultRemoteConfigValues.IS_TRACKING_ORDER_ID
import co.solvaza.library.managers.DefaultRemoteConfigValues.LIST_DEVICE_TEST
import co.solvaza.library.managers.DefaultRemoteConfigValues.LIST_SUBS_EXTRA
import co.solvaza.library.managers.DefaultRemoteConfigValues.USER_SEGMENT_NAME
import co.solvaza.library.managers.DefaultRemoteConfigValues.VERIFY_PARAM
import co.solvaza.library.managers.DefaultRemoteConfigValues.VULCAN_THRESHOLD
import co.solvaza.library.managers.OnRemoteConfigLoaded
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.managers.ReferrerManager
import co.solvaza.library.managers.RemoteConfigManager
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.managers.setUserSegmentName
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.DEFAULT_FORCE_UPDATE
import co.solvaza.library.objects.FirstInitResult
import co.solvaza.library.objects.ForceUpdateModel
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.PopupEnum
import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.VerifyStatus
import co.solvaza.library.objects.VulcanByMod
import co.solvaza.library.objects.VulcanFirstOpenTracking
import co.solvaza.library.security.NotificationReceiver
import co.solvaza.library.security.SecurityResult
import co.solvaza.library.security.SecurityType
import co.solvaza.library.security.SecurityUtils
import co.solvaza.library.utils.ClassUtils
import co.solvaza.library.utils.FireStoreDb
import co.solvaza.library.utils.IMEIUtils
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//Base service: Firebase + Billing + NetWork
abstract class BaseApplication : Application() {

    /**
     * Assigned only in onAppStart, which runs from the first onActivityCreated; showUpdatePopup
     * reads it on its in-app update paths, which run after that from onActivityStarted.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Keys 0, 1 and 2 mark the connect, purchase-load and product-load warnings as already posted,
     * so each is shown at most once while the process lives; nothing shown here clears them.
     */
    private val warningBilling = hashMapOf<Int, Boolean>()
    /**
     * Holds the dialog built by showPopup; cancel, dismiss and each new activity creation set it
     * back to null, so the isShowPopupOnlyOne guard only blocks while that dialog is still
     * tracked.
     */
    private var dialogUpdate: Dialog? = null
    /**
     * Counts activities created but not yet destroyed; the moves between 0 and 1 mark the app's
     * start and end for onAppStart and onAppDestroyed.
     */
    private var counterActivityCreate = 0
    /**
     * Set only when a non-required update prompt has been triggered, so optional prompts appear
     * once per process while required ones repeat on every activity start.
     */
    private var isShowUpdate = false

    /**
     * Every live ComponentActivity observes this and hands each value to initFirst, so a posted
     * result can act in several activities at once.
     */
    val liveDataResultSecurity = MutableLiveData<SecurityResult>()
    /**
     * Lazy so the preference wrapper is built on first use, after the Application context is
     * attached.
     */
    val baseSharePreference by lazy {
        BaseSharePreference(this)
    }
    abstract fun allowLoggingEventTracking(): Boolean
    abstract fun applyTestVersion(): Boolean
    /**
     * Called after every reload attempt, including the offline early exit where all three flags
     * are false.
     */
    abstract fun remoteConfigFetched(
        loadFromPreviousVersion: Boolean,
        configUpdated: Boolean,
        fetchSuccess: Boolean
    )

    /**
     * Subclass keys are fetched first; reloadRemoteConfig appends the library's own keys after
     * them.
     */
    abstract fun getRemoteConfigList(): List<MyPair<String, Any>>
    abstract fun getRemoteConfigDefault(): Int?
    abstract fun getPublicKeyOfGoogle(): String
    abstract fun getJsonVerifyPurchase(): Int
    abstract fun getBillingManager(): BillingClientManager
    abstract fun getReferrerManager(): ReferrerManager
    /**
     * Parsed in updateBillingConfig into store items whose ids join the billing SKU list.
     */
    abstract fun getDirectStoreJsonConfig(): String
    abstract fun getIapItemJsonConfig(): String
    /**
     * Fallback used only when the remote LIST_SUBS_EXTRA value parses to an empty list.
     */
    open fun getSubscriptionExtras(): ArrayList<String> {
        return arrayListOf()
    }

    open fun baseAdsManager(): BaseAdsManager? = null

    @DrawableRes
    open fun iconNotification() = R.drawable.ic_warning_lib

    /**
     * Registered in onCreate before super.onCreate, so it sees every activity of this process.
     */
    private val activityCallback = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            counterActivityCreate += 1
            if (counterActivityCreate == 1) {
                Log.d(BaseApplication::class.java.name, "onActivityCreated: first acitvity")
                onAppStart(activity)
            }
            // Clears the tracked dialog so a dialog from a previous activity cannot block
            // showPopup in the new one.
            dialogUpdate = null
            // LiveData.observe needs a LifecycleOwner, so plain Activity subclasses get no
            // observers and no security or billing warnings.
            if (activity is ComponentActivity) {
                // Observers are bound to the activity's lifecycle, so each created activity adds
                // its own set once and they are removed when it is destroyed.
                liveDataResultSecurity.observe(activity) {
                    initFirst(activity, it)
                }
                getBillingManager().serviceBillingStatus.observe(activity) { result ->
                    if ((result.connect == BillingStatus.CONNECT_FAIL || result.connect == BillingStatus.STOP_CONNECT) && warningBilling[0] != true) {
                        val string = getString(co.solvaza.library.common.R.string.string_payment_connect_failed)
                        showNotificationWaring(activity, content = string, type = PopupEnum.CONNECT)
                        warningBilling[0] = true
                    } else {
                        if (result.purchase == BillingStatus.LOAD_PURCHASE_FAIL && warningBilling[1] != true) {
                            val string = getString(co.solvaza.library.common.R.string.string_load_payment_fail)
                            showNotificationWaring(activity, content = string, type = PopupEnum.PURCHASE)
                            warningBilling[1] = true
                            // Returning here means a product warning waits for a later emission
                            // rather than replacing this notification at once.
                            return@observe
                        }
                        if (result.product == BillingStatus.LOAD_PRODUCT_FAIL && warningBilling[2] != true) {
                            val string = getString(co.solvaza.library.common.R.string.string_load_product_fail)
                            showNotificationWaring(activity, content = string, type = PopupEnum.PRODUCT)
                            warningBilling[2] = true
                        }
                    }
                }
                getBillingManager().resultPurchaseProcess.observe(activity) {
                    // Posting a fresh SubscriptionResult after handling replaces the handled
                    // value, so an activity that starts observing later and receives LiveData's
                    // latest value does not repeat the message.
                    if (it.result.isEmpty()) return@observe
                    when (it.verifyStatus) {
                        VerifyStatus.VERIFY_FAIL -> {
                            showNotificationWaring(activity, title = it.result, type = PopupEnum.VERIFY_FAIL)
                            getBillingManager().resultPurchaseProcess.postValue(SubscriptionResult())
                        }
                        VerifyStatus.VERIFY_SKIP_RETRY -> {
                            showNotificationWaring(activity, content = it.result, type = PopupEnum.VERIFY)
                            getBillingManager().resultPurchaseProcess.postValue(SubscriptionResult())
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is ComponentActivity) {
                // Read on every start, so the update check runs again each time any activity
                // becomes visible.
                val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
                showUpdatePopup(activity, versionCode)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            ClassUtils.resumeAdjust()
        }

        override fun onActivityPaused(activity: Activity) {
            ClassUtils.pauseAdjust()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Only the last destroyed activity triggers onAppDestroyed; destroying one of several
            // just lowers the count.
            counterActivityCreate -= 1
            if (counterActivityCreate == 0) {
                Log.d(BaseApplication::class.java.name, "onActivityDestroyed: all activity destroyed")
                onAppDestroyed(activity)
            }
        }
    }

    fun reloadRemoteConfig(
        retry: Boolean = true,
        listener: ((Boolean) -> Unit)? = null
    ) {
        // Fails at once only when offline and Firebase is not initialised. If a Firebase app
        // exists, the fetch still runs offline and may load cached values.
        if (!isConnect(this) && FirebaseApp.getApps(this).isEmpty()) {
            listener?.invoke(false)
            remoteConfigFetched(
                loadFromPreviousVersion = false,
                configUpdated = false,
                fetchSuccess = false
            )
            return
        }

        RemoteConfigManager.reloadConfig(
            firebaseRemoteConfig = Firebase.remoteConfig,
            configList = (sequence {
                yieldAll(getRemoteConfigList())
                yield(USER_SEGMENT_NAME)
                yield(FORCE_UPDATE)
                yield(LIST_DEVICE_TEST)
                yield(ADJUST_JSON)
                yield(IS_TRACKING_ADV_ID)
                yield(VULCAN_THRESHOLD)
                yield(IS_TRACKING_ORDER_ID)
                yield(VERIFY_PARAM)
                yield(LIST_SUBS_EXTRA)
            }).toList(),
            defaultId = getRemoteConfigDefault(),
            retry = retry
        ) { loadFromPreviousVersion, configUpdated, fetchSuccess ->
            showLog("reloadRemoteConfig $fetchSuccess")
            // Runs whether or not the fetch succeeded, so billing always gets whatever values the
            // pairs hold at that point.
            updateBillingConfig()

            if (fetchSuccess) {
                // The security check gets the remote VERIFY_PARAM value only after a successful
                // fetch.
                SecurityUtils(this, getPublicKeyOfGoogle())
                    .checkSecurity(VERIFY_PARAM.second.toString())

                baseSharePreference.setRemoteConfigLoaded(true)
                setUserSegmentName(convert(USER_SEGMENT_NAME.second) as String)
                // The flag is written only after the event is logged, so first_open is logged once
                // per install, after the first successful fetch.
                if (!baseSharePreference.context.getSharePref().getBoolean("LOG_FIRST_OPEN", false)) {
                    showLog("Logging first_open")
                    VulcanFirstOpenTracking().logEventTracking()
                    baseSharePreference.storeData("LOG_FIRST_OPEN", true)
                }

                if (convert(IS_TRACKING_ADV_ID.second) as Boolean) {
                    // Failures are ignored, and empty ids are not saved. Non-empty ids are written
                    // off the main thread under getFireDatabaseId.
                    IMEIUtils.getDeviceId(this)
                        .subscribe({ id ->
                            if (id.isNotEmpty()) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    FireStoreDb.saveDeviceId(getFireDatabaseId(), id, this@BaseApplication)
                                }
                            }
                        }, {
                        })
                }

                BaseEventTrackingManager.Instance?.updateThreshold(
                    (convert(VULCAN_THRESHOLD.second) as Number).toFloat()
                )
            }

            // The subclass is told before the RxBus event, so subclass state is updated before
            // other subscribers react.
            remoteConfigFetched(loadFromPreviousVersion, configUpdated, fetchSuccess)
            RxBus.post(OnRemoteConfigLoaded(loadFromPreviousVersion, fetchSuccess))
            IMEIUtils.getDeviceIMEI(this)?.let {
                FirebaseCrashlytics.getInstance().setUserId(it)
            }

            try {
                val json = convert(ADJUST_JSON.second) as String
                // An empty value becomes "{}", giving an empty map. Malformed JSON or a wrong
                // value type is caught below and only printed.
                ClassUtils.addEventMoreForAdjust(Gson().fromJson<HashMap<String, String>>(json.ifEmpty { "{}" }, (object : TypeToken<HashMap<String, String>>() {}.type)))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Called last, after all config side effects, with the fetch result alone.
            listener?.invoke(fetchSuccess)
        }
    }

    /**
     * Stops first so start begins from refreshed config and SKU list. Reversing the order would
     * start billing with stale values.
     */
    fun restartBillingManager() {
        System.out.println("BaseApplication restartBillingManager")
        getBillingManager().stop()
        updateBillingConfig()
        getBillingManager().start(getPublicKeyOfGoogle(), getJsonVerifyPurchase())
    }

    /**
     * Returns true only when no update applies. Example: isForceUpdate true, version qualifies,
     * isRequire false, isShowPopup true sets isShowUpdate, shows the dialog and returns false;
     * later calls return false at once.
     */
    fun showUpdatePopup(context: Activity, version: Int, btnListener: (() -> Unit)? = null): Boolean {
        if (isShowUpdate) return false
        val forceUpdate = getForceUpdate()
        if (forceUpdate.isForceUpdate && isVersionForceUpdate(forceUpdate, version)) {
            // show popup update
            if (!forceUpdate.isRequire) {
                isShowUpdate = true
            }

            if (forceUpdate.isShowPopup) {
                // With a popup, the store link on its button replaces the in-app update flow;
                // otherwise Play in-app update runs immediately if required, else as a flexible
                // update.
                showPopup(context, forceUpdate.isRequire, btnListener, force = forceUpdate)
                return false
            } else if (forceUpdate.isRequire) {
                InAppUpdate.setImmediateUpdateV2(appUpdateManager, context)
            } else {
                InAppUpdate.setFlexibleUpdateV2(appUpdateManager, context)
            }
            return false
        }
        return true
    }

    /**
     * The positive button gets a null listener here and a direct click listener in onShow. Because
     * of that it opens the store page without closing the dialog, so a required prompt stays on
     * screen.
     */
    private fun showPopup(
        context: Activity,
        isRequire: Boolean,
        btnListener: (() -> Unit)? = null,
        isShowPopupOnlyOne: Boolean = false,
        @StyleRes style: Int = R.style.AlertDialogCustom,
        title: String = context.getString(R.string.string_warning),
        content: String = context.getString(R.string.string_content_update),
        force: ForceUpdateModel? = null,
    ) {
        if (isShowPopupOnlyOne && dialogUpdate != null) return
        dialogUpdate = AlertDialog
            .Builder(context, style)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(R.string.string_btn_update, null)
            .setNegativeButton(R.string.string_btn_no_thank) { di, _ ->
                di.dismiss()
                btnListener?.invoke()
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .create()
        // A required prompt cannot be cancelled by touch or back, and its negative button is
        // hidden when shown.
        dialogUpdate!!.setCanceledOnTouchOutside(!isRequire)
        dialogUpdate!!.setCancelable(!isRequire)
        dialogUpdate!!.setOnShowListener {
            val d = (it as AlertDialog)
            val button = d.getButton(AlertDialog.BUTTON_NEGATIVE)
            button.isVisible = !isRequire
            val btn = d.getButton(AlertDialog.BUTTON_POSITIVE)
            if (btn != null) {
                // Only the non-default styles, such as the red security style, get white
                // positive-button text.
                if (style != R.style.AlertDialogCustom) {
                    btn.setTextColor(Color.WHITE)
                }
            }
            btn.setOnClickListener {
                context.showAppInPlayStore(force?.url.orEmpty())
            }
        }
        dialogUpdate!!.setOnCancelListener { dialogUpdate = null }
        dialogUpdate!!.setOnDismissListener { dialogUpdate = null }
        dialogUpdate!!.show()
    }

    /**
     * Every warning uses request code 0 with FLAG_CANCEL_CURRENT and the same notification id, so
     * a new warning replaces both the previous notification and its pending intent. The receiver
     * learns the cause from the "type" extra.
     */
    private fun showNotificationWaring(context: Context, title: String = context.getString(R.string.string_error), content: String = context.getString(R.string.string_payment_failed), type: PopupEnum = PopupEnum.VERIFY) {
        val intent = Intent(context, NotificationReceiver::class.java)
        intent.putExtra("type", type.name)
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
            }
        )
        val builder = NotificationCompat.Builder(context, "notification_waring")
            .setSmallIcon(iconNotification())
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
            .setSilent(true)
        // Action labels differ by type; VERIFY_FAIL and other values get no action button, only
        // the tap intent.
        when (type) {
            PopupEnum.VERIFY -> builder.addAction(co.solvaza.library.common.R.drawable.ic_warning, context.getString(co.solvaza.library.common.R.string.string_btn_verify_again), pendingIntent)
            PopupEnum.CONNECT -> builder.addAction(co.solvaza.library.common.R.drawable.ic_warning, context.getString(co.solvaza.library.common.R.string.string_btn_retry), pendingIntent)
            PopupEnum.PRODUCT -> builder.addAction(co.solvaza.library.common.R.drawable.ic_warning, context.getString(co.solvaza.library.common.R.string.string_btn_retry), pendingIntent)
            PopupEnum.PURCHASE -> builder.addAction(co.solvaza.library.common.R.drawable.ic_warning, context.getString(co.solvaza.library.common.R.string.string_btn_retry), pendingIntent)
            else -> {}
        }
        builder.setStyle(
            NotificationCompat.BigTextStyle(builder)
                .bigText(content)
        )
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every warning; creating a channel with an existing id keeps the user's
            // settings for it.
            val channel = NotificationChannel("notification_waring", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            channel.setSound(null, null)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(WARING_NOTIFICATION_ID, builder.build())
    }

    private fun getForceUpdate(): ForceUpdateModel {
        // An empty remote value falls back to DEFAULT_FORCE_UPDATE so parsing always gets some
        // JSON.
        val json = FORCE_UPDATE.second.toString().ifEmpty { DEFAULT_FORCE_UPDATE }
        return ForceUpdateModel.getForceUpdate(json)
    }

    /**
     * Replaced with a new instance in onAppStart and onAppDestroyed, so observers attached to an
     * earlier instance stop receiving values.
     */
    var liveDataFirstInit = MediatorLiveData<FirstInitResult>()
    val liveDataFirstInitTimeout = MutableLiveData<Boolean>(false)

    open fun timeoutForFirstInt() = 10

    /**
     * All three handled types log VulcanByMod with the version name, or an empty string if it is
     * missing. Popup types show a required, non-cancellable dialog; the crash type ends the
     * process without any dialog.
     */
    internal fun initFirst(context: Activity, data: SecurityResult) {
        when (data.type) {
            SecurityType.CHECK_EVENT_POPUP_SECURITY -> {
                BaseEventTrackingManager.Instance?.logEvent(VulcanByMod(getPackageInfo(this)?.versionName ?: ""))
                // Only this type shows the title and content carried by the security result;
                // CHECK_EVENT_POPUP uses the default warning text.
                showPopup(context, true, {}, style = R.style.AlertDialogCustomRed, title = data.title, content = data.content)
            }
            SecurityType.CHECK_EVENT_CRASH -> {
                BaseEventTrackingManager.Instance?.logEvent(VulcanByMod(getPackageInfo(this)?.versionName ?: ""))
                exitProcess(0)
            }
            SecurityType.CHECK_EVENT_POPUP -> {
                BaseEventTrackingManager.Instance?.logEvent(VulcanByMod(getPackageInfo(this)?.versionName ?: ""))
                showPopup(context, true, {}, style = R.style.AlertDialogCustomRed)
            }
            else -> {}
        }
    }

    private fun updateBillingConfig() {
        // The casts assume the remote values have the expected types; a different type throws here
        // and stops the config callback.
        getBillingManager().trackingOrderID = convert(IS_TRACKING_ORDER_ID.second) as Boolean
        getBillingManager().updateConfig(
            (DefaultRemoteConfigValues.SubsExtrasReader.readJson(convert(LIST_SUBS_EXTRA.second) as String))
                .ifEmpty { getSubscriptionExtras() }
        )

        val directStoreItems = StoreConfigItem.getStoreConfigList(getDirectStoreJsonConfig())
            .flatMap { it.items }

        val iapItems = IAPItem
            .getConfigList(getIapItemJsonConfig())
            .map { it.item }

        // Direct-store and IAP ids are merged and de-duplicated in order. Example: [a, b] plus [b,
        // c] becomes [a, b, c].
        val skuList = (directStoreItems + iapItems).distinct()
        getBillingManager().updateSkuList(skuList)
    }

    // multi dex
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed right after super.attachBaseContext, before onCreate runs.
        MultiDex.install(this)
    }

    /**
     * Runs for the first activity of each start cycle. It gives first-init observers a fresh
     * LiveData and creates the update manager that showUpdatePopup needs.
     */
    open fun onAppStart(activity: Activity) {
        liveDataFirstInit = MediatorLiveData()
        appUpdateManager = AppUpdateManagerFactory.create(this)
        firstSetup(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request is posted on RxBus and handled elsewhere; the callback passed here does
            // nothing.
            RxBus.post(PermissionRequest(mutableListOf("android.permission.POST_NOTIFICATIONS")) { })
        }
    }

    open fun onAppDestroyed(activity: Activity) {
        // Billing is stopped whenever the last activity goes, and jobReloadData is cancelled if
        // set. Any exception is printed so teardown never crashes the app.
        try {
            getBillingManager().stop()
            liveDataFirstInit = MediatorLiveData()
            jobReloadData?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initLifecycle() {
        registerActivityLifecycleCallbacks(activityCallback)
    }

    private fun unregister() {
        unregisterActivityLifecycleCallbacks(activityCallback)
    }

    override fun onCreate() {
        initLifecycle()
        // Set before super.onCreate, so code that reaches BaseApplication.instance during startup
        // already finds it.
        instance = this
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Each extra process needs its own WebView data directory
                val processName = Application.getProcessName()
                if (packageName != processName) {
                    // WebView refuses to share one data directory across processes from Android P,
                    // so each non-main process gets a suffix.
                    WebView.setDataDirectorySuffix(processName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Tracking is set up before the metadata step below, with no adjust instance passed.
        BaseEventTrackingManager.init(
            context = this,
            firebaseAnalytics = Firebase.analytics,
            adjust = null,
            applyTestVersion = applyTestVersion(),
        )

        // The manifest metadata names an asset file whose stream goes to ClassUtils.initPlatform;
        // without the entry this step is skipped.
        val metaData = getMetaData(this, "EVENT_TRACKING_DATA")
        metaData?.let {
            val inputStream = assets.open(metaData)
            ClassUtils.initPlatform(this, inputStream)
        }
    }

    /**
     * Used as the Firestore key when saving the device id; subclasses return null by default.
     */
    open fun getFireDatabaseId(): String? = null

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication

        /**
         * The lateinit property already produces a JVM getInstance getter, so this function is
         * renamed to requireInstance to avoid a signature clash.
         */
        @JvmName("requireInstance")
        fun getInstance(): BaseApplication = instance
    }
}
