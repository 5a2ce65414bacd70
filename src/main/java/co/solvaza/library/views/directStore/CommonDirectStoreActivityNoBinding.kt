package co.solvaza.library.views.directStore

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.extension.checkReloadData
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.showDialogError
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.DirectStoreManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.DsCloseEvent
import co.solvaza.library.objects.DsImpEvent
import co.solvaza.library.objects.OpenDsWithCorrectRemoteConfig
import co.solvaza.library.objects.SkuInfo
import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.CommonBaseActivityNoBinding
import co.solvaza.library.views.customs.LoadingDSDialogNoBinding

import com.android.billingclient.api.Purchase

import okhttp3.internal.toImmutableMap

import java.util.HashMap

abstract class CommonDirectStoreActivityNoBinding : CommonBaseActivityNoBinding() {

    abstract val billingManager: BillingClientManager
    abstract val directStoreAdapter: BaseDirectStoreAdapter<*>?
    abstract fun getIsTestingDirectStore(): Boolean
    abstract val listView: RecyclerView?
    abstract fun handleOnPurchaseUpdated(purchaseList: List<Purchase>)
    abstract fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    )

    open fun onFailed() {
        // Does nothing once the activity is destroyed or finishing, so no dialog is shown on a
        // dead window.
        if (isDestroyed || isFinishing) {
            return
        }
        showDialogError {
            onCloseWhenError()
        }
    }

    open fun onCloseWhenError() {
        if (!isDestroyed && !isFinishing) {
            getLoadingDSDialog()?.dismiss()
            val skuDetails = BaseApplication.getInstance().getBillingManager().skusWithSkuDetails.value
            // The activity finishes only when no product details ever arrived; if they did, the
            // user stays on the store after the error.
            if (skuDetails.isNullOrEmpty()) {
                finish()
            }
        }
    }

    private var isAtLaunch: Boolean? = null
    private var dsCondition: String? = null
    private var pageName: String? = null
    private var isAutoShow = false
    private var extraInfo: Map<String, String> = mapOf()

    /**
     * Falls back to an empty name when the class has no simple name, such as an anonymous
     * subclass.
     */
    open fun getDirectStoreName() = javaClass.simpleName ?: ""

    private var directStoreManager: DirectStoreManager? = null

    open fun getDSType(): String {
        return StoreConfigItem.TYPE_DIRECT_STORE
    }


    open fun useLoading(): Boolean {
        return false
    }

    private fun getLoadingDSDialog(): LoadingDSDialogNoBinding? {
        // Returns null unless useLoading() registered the maintained fragment in onCreate.
        val maintain = maintainFragmentList[LoadingDSDialogNoBinding::class.java.simpleName] ?: return null
        // recreate the dialog when it was never created or is being removed
        if (maintain.fragment == null || maintain.fragment?.isRemoving == true) {
            maintain.fragment = maintain.creator()
        }
        return maintain.fragment as? LoadingDSDialogNoBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadIntentParams()
        // Logged only for launches flagged through KEY_AT_LAUNCH, recording whether remote config
        // had loaded by then.
        if (isAtLaunch == true) {
            logEventTracking(OpenDsWithCorrectRemoteConfig(baseSharePreference.isRemoteConfigLoaded))
        }

        // set loading view
        try {
            if (useLoading()) {
                addMaintainFragment(LoadingDSDialogNoBinding::class.java.simpleName, null) {
                    LoadingDSDialogNoBinding()
                }
                BaseApplication.getInstance().getBillingManager().skusWithSkuDetails.observe(
                    this
                ) { skuDetails ->
                    if (skuDetails.isNotEmpty() && supportFragmentManager.findFragmentByTag(
                            LoadingDSDialogNoBinding.TAG
                        ) != null && !isDestroyed && !isFinishing
                    ) {
                        getLoadingDSDialog()?.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while setting up the loading dialog is printed and ignored, so the store
            // still starts without it.
            e.printStackTrace()
        }

        // The impression event is logged before the manager starts; it and the close event are
        // skipped entirely when no condition was passed in the intent.
        logDsImpEvent()
        // Without an adapter no DirectStoreManager is created, so nothing is loaded and
        // logTrackingDSEvent logs nothing on destroy.
        directStoreAdapter?.let { adapter ->
            val manager = object : DirectStoreManager(
                this@CommonDirectStoreActivityNoBinding,
                billingManager,
                adapter,
                getIsTestingDirectStore(),
                getDSType(),
                listView?.apply { isNestedScrollingEnabled = false },
                this@CommonDirectStoreActivityNoBinding.javaClass.simpleName,
                getDirectStoreName(),
                isAutoShow,
                dsCondition ?: "",
                extraInfo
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
            directStoreManager = manager
            manager.start(
                BaseApplication.getInstance().directStoreJsonConfig,
                BaseApplication.getInstance().iapItemJsonConfig
            )
        }
    }

    private fun loadIntentParams() {
        intent.getBooleanExtra(KEY_AT_LAUNCH, false).let {
            isAtLaunch = it
        }
        isAutoShow = intent.getBooleanExtra(KEY_IS_AUTO_SHOW, false)
        dsCondition = intent.getStringExtra(KEY_DS_CONDITION)
        // The extra is read untyped and cast; a missing key or a value of another type yields an
        // empty map, and a present map is copied into an immutable one so later edits to the
        // intent's map do not reach the tracking events.
        extraInfo = (intent?.extras?.get(KEY_EXTRA_INFO) as? HashMap<String, String>)?.let {
            it.toImmutableMap()
        } ?: emptyMap()
    }

    fun openPolicyURL() {
        openUrlBrowser(PRIVACY_POLICY, "Open Privacy Policy")
        vibrator()
    }

    fun openTermAndConditionsURL() {
        openUrlBrowser(TERM_AND_CONDITIONS, "Open Term And Conditions")
        vibrator()
    }

    val baseSharePreference: BaseSharePreference by lazy {
        BaseSharePreference(this)
    }

    fun buy(skuDetails: AugmentedSkuDetails) {
        // Only a subscription purchase passes an old product id, taken from the first
        // auto-renewing purchase (its last product id), so the billing manager can treat it as a
        // replacement; in-app products always pass null.
        val oldSkuId = if (skuDetails.skuDetails.productType == "subs") {
            billingManager.purchases.value?.firstOrNull {
                it.isAutoRenewing
            }?.products?.lastOrNull()
        } else {
            null
        }
        billingManager.buy(
            activity = this,
            augmentedSkuDetails = skuDetails,
            oldSkuID = oldSkuId
        )
    }

    override fun onDestroy() {
        // Close and tracking events are logged before super.onDestroy so they use state that is
        // still set.
        logDsCloseEvent()
        logTrackingDSEvent()
        super.onDestroy()
    }

    private fun logDsImpEvent() {
        dsCondition?.let { dsCondition ->
            val dsImpEvent = DsImpEvent(dsCondition, extraInfo)
            dsImpEvent.toString().showLog()
            logEventTracking(dsImpEvent)
        }
    }


    private fun logDsCloseEvent() {
        dsCondition?.let { dsCondition ->
            val dsCloseEvent = DsCloseEvent(dsCondition, extraInfo)
            dsCloseEvent.toString().showLog()
            logEventTracking(dsCloseEvent)
        }
    }

    private fun logTrackingDSEvent() {
        directStoreManager?.eventTracking?.let { eventTracking ->
            logEventTracking(eventTracking)
        }
    }

    override fun onStart() {
        super.onStart()
        if (useLoading()) {
            // Shows the loading dialog only while the shared billing manager has no product
            // details yet; if details are already present the store opens without it.
            if (BaseApplication.getInstance().getBillingManager().skusWithSkuDetails.value
                    .isNullOrEmpty()
            ) {
                // Any dialog still attached under the same tag is dismissed first, so show() below
                // does not add a second copy under that tag.
                getLoadingDSDialog()?.run {
                    supportFragmentManager.findFragmentByTag(
                        LoadingDSDialogNoBinding.TAG
                    )?.let {
                        (it as LoadingDSDialogNoBinding).dismiss()
                    }
                    setOnDismissPressed {
                        // A true dismiss flag routes to onFailed, which shows the error dialog;
                        // false closes directly through onCloseWhenError.
                        if (it) {
                            this@CommonDirectStoreActivityNoBinding.onFailed()
                        } else {
                            this@CommonDirectStoreActivityNoBinding.onCloseWhenError()
                        }
                    }
                    show(supportFragmentManager, LoadingDSDialogNoBinding.TAG)
                    checkReloadData(BaseApplication.getInstance(), this@CommonDirectStoreActivityNoBinding)
                }
            }
        }
    }

    companion object {
        const val KEY_AT_LAUNCH = "KEY_AT_LAUNCH"
        const val KEY_IS_AUTO_SHOW = "KEY_IS_AUTO_SHOW"
        const val KEY_DS_CONDITION = "KEY_DS_CONDITION"
        const val KEY_EXTRA_INFO = "KEY_EXTRA_INFO"
        /**
         * Writes the same four extras as the Context overload below; loadIntentParams reads them
         * back, with false, null or an empty map as defaults.
         */
        fun Intent.setupTracking(
            isAtLaunch: Boolean,
            isAutoShow: Boolean,
            flow: String,
            extraInfo: HashMap<String, String> = hashMapOf()
        ): Intent {
            this.putExtra(KEY_AT_LAUNCH, isAtLaunch)
            this.putExtra(KEY_IS_AUTO_SHOW, isAutoShow)
            this.putExtra(KEY_DS_CONDITION, flow)
            this.putExtra(KEY_EXTRA_INFO, extraInfo)
            return this

        }

        fun setupTracking(
            context: Context,
            destClass: Class<out CommonDirectStoreActivityNoBinding>,
            isAtLaunch: Boolean,
            isAutoShow: Boolean,
            dsCondition: String,
            extraInfo: HashMap<String, String> = hashMapOf()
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
