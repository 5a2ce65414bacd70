/*
 * Base activity for a direct store screen. On creation it reads tracking extras from the launching
 * intent, optionally shows a loading dialog while the billing manager's SKU list is empty, and
 * builds a DirectStoreManager from the subclass's adapter, list and JSON configs, forwarding its
 * purchase and SKU callbacks to abstract handlers. Impression and close events are logged only
 * when the intent carried a flow condition. The manager's collected tracking is logged at destroy.
 * Companion helpers write the same four extras that the activity reads back.
 */
package co.solvaza.library.views.directStore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.extension.checkReloadData
import co.solvaza.library.extension.dismissDialogError
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.showDialogError
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.DirectStoreManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.DsCloseEvent
import co.solvaza.library.objects.DsImpEvent
import co.solvaza.library.objects.OpenDsWithCorrectRemoteConfig
import co.solvaza.library.objects.SkuInfo
import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.getFragment
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.library.views.customs.LoadingDSDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * Subclasses supply the view binding class, the adapter, the list, both JSON configs and the two
 * update handlers.
 */
abstract class CommonDirectStoreActivity<T : ViewBinding>(clazz: Class<T>) : CommonBaseActivity<T>(clazz) {

    // Wrapper of displaying direct store.
    private var directStoreManager: DirectStoreManager? = null

    /**
     * Flow name from KEY_DS_CONDITION; when the extra is absent it stays null, which turns off
     * impression and close logging, and the manager gets an empty string instead.
     */
    private var dsCondition: String? = null

    /**
     * Nullable, but loadIntentParams always assigns it before it is read; only true logs
     * OpenDsWithCorrectRemoteConfig.
     */
    private var isAtLaunch: Boolean? = null

    private var isAutoShow: Boolean = false

    private var extraInfo: Map<String, String> = emptyMap()

    /**
     * Created on first access rather than when the activity is constructed.
     */
    val baseSharePreference by lazy {
        BaseSharePreference(this)
    }

    open fun getDirectStoreName(): String {
        return javaClass.simpleName ?: ""
    }

    open fun getDSType(): String = StoreConfigItem.TYPE_DIRECT_STORE

    abstract fun handleOnPurchaseUpdated(purchaseList: List<Purchase>)
    abstract fun handleOnSkuListUpdate(fullSkuDetail: List<SkuInfo>, showingSkuDetail: List<SkuInfo>)

    /**
     * Shows the error dialog only while the activity is alive; closing that dialog runs
     * onCloseWhenError with its default of finishing.
     */
    open fun onFailed() {
        if (!isDestroyed && !isFinishing) {
            showDialogError(this) {
                onCloseWhenError()
            }
        }
    }

    /**
     * Dismisses the loading dialog, both by tag and through the maintained fragment entry, then
     * the error dialog. With isCLoseActivity true the activity finishes only if the SKU list is
     * still null or empty, so a store whose products have loaded stays open.
     */
    open fun onCloseWhenError(isCLoseActivity: Boolean = true) {
        if (!isDestroyed && !isFinishing) {
            with(supportFragmentManager) {
                findFragmentByTag(LoadingDSDialog.TAG)?.let {
                    (it as LoadingDSDialog).dismissAllowingStateLoss()
                }
                (maintainFragmentList[LoadingDSDialog::class.java.simpleName])?.getFragment<LoadingDSDialog?>()?.dismiss()
                dismissDialogError(this@CommonDirectStoreActivity)
                if (isCLoseActivity) {
                    if (this@CommonDirectStoreActivity.getBillingManager().skusWithSkuDetails.value.isNullOrEmpty()) {
                        this@CommonDirectStoreActivity.finish()
                    }
                }
            }
        }
    }

    abstract fun getIsTestingDirectStore(): Boolean

    abstract fun getDirectStoreAdapter(): BaseDirectStoreAdapter<*>?

    abstract fun getListView(): RecyclerView?

    abstract fun getDirectStoreJsonConfig(): String

    abstract fun getIapItemJsonConfig(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // loadIntentParams must run before the launch log, the impression log and the manager
        // setup, because all of them read the fields it fills.
        checkReloadData(this)
        loadIntentParams()
        if (isAtLaunch == true) {
            logEventTracking(OpenDsWithCorrectRemoteConfig(baseSharePreference.isRemoteConfigLoaded()))
        }
        // A failure while showing the loading dialog is printed and does not stop the store setup
        // below.
        try {
            showLoadingDS()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logDsImpEvent()

        // Without an adapter no manager is built or started, and logTrackingDSEvent then logs
        // nothing.
        getDirectStoreAdapter()?.apply {
            directStoreManager = object : DirectStoreManager(
                context = this@CommonDirectStoreActivity,
                billingClientManager = getBillingManager(),
                directStoreAdapter = this,
                isTestingDirectStore = getIsTestingDirectStore(),
                dsType = getDSType(),
                recyclerView = getListView()?.apply {
                    // Nested scrolling is turned off on the list before the manager receives it.
                    this@apply.isNestedScrollingEnabled = false
                },
                directStoreFullClassName = this@CommonDirectStoreActivity.javaClass.simpleName,
                directStoreName = getDirectStoreName(),
                isAutoShowDS = isAutoShow,
                flowName = dsCondition ?: "",
                extraInfo = extraInfo
            ) {

                override fun onPurchaseUpdated(purchaseList: List<Purchase>) {
                    handleOnPurchaseUpdated(purchaseList)
                }

                override fun onSkuListUpdate(
                    fullSkuDetails: List<SkuInfo>,
                    showingSkuDetails: List<SkuInfo>
                ) {
                    handleOnSkuListUpdate(fullSkuDetails, showingSkuDetails)
                }
            }
            // The manager is started with the store config and the IAP item config, in that order,
            // right after it is built.
            directStoreManager?.start(
                getDirectStoreJsonConfig(),
                getIapItemJsonConfig()
            )
        }
    }

    /**
     * Defaults to false, so the loading dialog appears only when a subclass overrides this.
     */
    open fun useLoading(): Boolean = false

    /**
     * Missing boolean extras read as false. The extra info is kept only if it is stored as a
     * HashMap, and it is copied with toMap; anything else gives an empty map.
     */
    private fun loadIntentParams() {
        isAtLaunch = intent.getBooleanExtra(KEY_AT_LAUNCH, false)
        isAutoShow = intent.getBooleanExtra(KEY_IS_AUTO_SHOW, false)
        dsCondition = intent?.getStringExtra(KEY_DS_CONDITION)
        val extra: Map<String, String>? =
            intent?.extras?.get(KEY_EXTRA_INFO) as? HashMap<String, String>
        extraInfo = extra?.toMap() ?: emptyMap()
    }

    fun openPolicyURL() {
        openUrlBrowser(
            this,
            PRIVACY_POLICY,
            "Open Privacy Policy"
        ); vibrator()
    }

    fun openTermAndConditionsURL() {
        openUrlBrowser(
            this,
            TERM_AND_CONDITIONS,
            "Open Term And Conditions"
        ); vibrator()
    }

    /**
     * Non-subscription products are bought with null as the third argument. For subscriptions, the
     * last product of the first auto-renewing purchase is passed instead: products ["a","b"] give
     * "b", while no such purchase or an empty product list gives null.
     */
    fun buy(skuDetails: AugmentedSkuDetails) {
        if (skuDetails.skuDetails.productType != BillingClient.ProductType.SUBS) {
            getBillingManager().buy(this, skuDetails, null)
        } else {
            val sku = getBillingManager().purchases.value?.firstOrNull { it.isAutoRenewing }
                ?.products?.run { this.getOrNull(this.lastIndex) }
            getBillingManager().buy(this, skuDetails, sku)
        }
    }

    /**
     * Close and tracking events are logged before super.onDestroy runs.
     */
    override fun onDestroy() {
        logDsCloseEvent()
        logTrackingDSEvent()
        super.onDestroy()
    }

    private fun logDsImpEvent() {
        if (dsCondition != null) {
            DsImpEvent(dsCondition!!, extraInfo).apply {
                showLog(this.toString())
                logEventTracking(this)
            }
        }
    }

    private fun logDsCloseEvent() {
        if (dsCondition != null) {
            DsCloseEvent(dsCondition!!, extraInfo).apply {
                showLog(this.toString())
                logEventTracking(this)
            }
        }
    }

    /**
     * eventTracking is read from the manager at destroy time, so it holds whatever the manager
     * gathered while the screen was open.
     */
    private fun logTrackingDSEvent() {
        directStoreManager?.eventTracking?.let {
            logEventTracking(it)
        }
    }

    /**
     * Runs only when useLoading is true and no SKUs have loaded yet. It registers the dialog as a
     * maintained fragment and observes the SKU list; once the list is non-empty, the dialog is
     * still showing and the activity is alive, it closes the dialogs without finishing.
     */
    private fun showLoadingDS() {
        if (useLoading()) {
            if (getBillingManager().skusWithSkuDetails.value.isNullOrEmpty()) {
                addMaintainFragment(LoadingDSDialog::class.java.simpleName, null) { LoadingDSDialog() }
                getBillingManager().skusWithSkuDetails.observe(this) {
                    if (it!!.isNotEmpty()) {
                        if (supportFragmentManager.findFragmentByTag(LoadingDSDialog.TAG) != null && !isDestroyed && !isFinishing) {
                            onCloseWhenError(false)
                        }
                    }
                }
                // Any dialog already shown under the same tag is dismissed first, so only the
                // maintained instance is displayed.
                maintainFragmentList[LoadingDSDialog::class.java.simpleName]?.getFragment<LoadingDSDialog>()?.apply {
                    this@CommonDirectStoreActivity.supportFragmentManager.findFragmentByTag(
                        LoadingDSDialog.TAG
                    )?.let {
                        (it as LoadingDSDialog).dismiss()
                    }
                    // A timeout leads to the error dialog through onFailed; any other dismissal
                    // calls onCloseWhenError, which may finish the activity.
                    onDismissPressed = { isTimeout ->
                        if (isTimeout) {
                            onFailed()
                        } else {
                            onCloseWhenError()
                        }
                    }
                    show(this@CommonDirectStoreActivity.supportFragmentManager, LoadingDSDialog.TAG)
                    checkReloadData(this@CommonDirectStoreActivity)
                }
            }
        }
    }

    companion object {
        const val KEY_EXTRA_INFO = "KEY_EXTRA_INFO"

        const val KEY_AT_LAUNCH = "KEY_AT_LAUNCH"
        const val KEY_IS_AUTO_SHOW = "KEY_IS_AUTO_SHOW"
        const val KEY_DS_CONDITION = "KEY_DS_CONDITION"

        /**
         * Writes the four tracking extras onto an existing intent and returns that same intent for
         * chaining.
         */
        fun Intent.setupTracking(
            isAtLaunch: Boolean,
            isAutoShow: Boolean,
            flow: String,
            extraInfo: HashMap<String, String> = hashMapOf(),
        ): Intent = apply {
            putExtra(KEY_AT_LAUNCH, isAtLaunch)
            putExtra(KEY_IS_AUTO_SHOW, isAutoShow)
            putExtra(KEY_DS_CONDITION, flow)
            putExtra(KEY_EXTRA_INFO, extraInfo)
        }

        /**
         * Builds a new explicit intent for destClass carrying the same extras; dsCondition becomes
         * the flow that loadIntentParams reads back.
         */
        fun setupTracking(
            context: Context,
            destClass: Class<*>,
            isAtLaunch: Boolean,
            isAutoShow: Boolean,
            dsCondition: String,
            extraInfo: HashMap<String, String> = hashMapOf(),
        ): Intent {
            return Intent(context, destClass).apply {
                putExtra(KEY_AT_LAUNCH, isAtLaunch)
                putExtra(KEY_IS_AUTO_SHOW, isAutoShow)
                putExtra(KEY_DS_CONDITION, dsCondition)
                putExtra(KEY_EXTRA_INFO, extraInfo)
            }
        }
    }
}
