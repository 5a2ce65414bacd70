package co.solvaza.library.views.store

import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import co.solvaza.library.LIFE_TIME_SKU
import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.common.R
import co.solvaza.library.extension.checkReloadData
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.dismissDialogError
import co.solvaza.library.extension.fromHTML
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.showDialogError
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.library.views.base.CommonBaseFragment
import co.solvaza.library.views.customs.LoadingDSDialog
import com.andexert.library.RippleView

abstract class CommonStoreFragment :
    CommonBaseFragment<co.solvaza.library.base.databinding.StoreFragmentBinding>(
        co.solvaza.library.base.databinding.StoreFragmentBinding::class.java,
    ) {
    lateinit var viewModel: StoreViewModelCommon

    open fun onFailed() {
        // Error UI is shown only while the fragment is attached to a live activity, since
        // requireActivity throws when detached.
        if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            showDialogError(requireActivity()) {
                onCloseWhenError()
            }
        }
    }

    open fun onCloseWhenError() {
        if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            maintainFragmentList[LoadingDSDialog::class.java.simpleName].getFragment<LoadingDSDialog?>()?.dismiss()
            dismissDialogError(requireActivity())
            // The store screen is popped only when no SKU details ever loaded; if prices are
            // present the user stays on the store after the error.
            if (billingManager.skusWithSkuDetails.value.isNullOrEmpty()) {
                childFragmentManager.popBackStack()
            }
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // A failure to show the loading dialog is swallowed so the store view is still built.
        try {
            showLoadingDS()
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
        viewbinding?.let { storeFragmentBinding ->
            val factory = StoreVMFactory(requireActivity().application, billClientManager!!)
            viewModel =
                ViewModelProvider(
                    this,
                    factory,
                )[StoreViewModelCommon::class.java]
            storeFragmentBinding.listView.isNestedScrollingEnabled = false

            val mAdapter = PurchaseAdapter(mutableListOf(), getDSItemLayoutId())
            mAdapter.apply {
                setRecycleView(storeFragmentBinding.listView)
                setOnItemClick { _, item ->
                    if (item.sku.purchases?.any { it.isAutoRenewing } == true) {
                        billClientManager?.getOpenPlayStoreIntent(item.sku.skuDetails.productId)?.let {
                            requireActivity().convert<CommonBaseActivity>().internalStartActivityResult.launch(it)
                        }
                    } else if (!isDisabled) {
                        viewModel.buy(requireActivity().convert(), item.sku)
                    }
                }
            }
            viewModel.skuList.observe(this) { skuDetails ->

                showLog("Sku list ${skuDetails.size}")

                // With the default empty configuration strings, getStoreConfig may give null, and
                // then the list shown is empty whatever the store returned.
                val storeConfig = StoreConfigItem.getStoreConfig(storeConfiguration)
                val configList = IAPItem.getConfigList(iapItemConfig)
                // Items are listed in the order given by the store configuration
                (storeConfig?.items ?: emptyList()).mapNotNull { sku ->
                    skuDetails.find { it.skuDetails.productId == sku }
                }.map { skuDetail ->
                    configList
                        .find { it.item == skuDetail.skuDetails.productId }!!.let {
                            SkuInfo(
                                skuDetail,
                                it,
                            )
                        }
                }
                    .let { list ->
                        mAdapter.updateList(list)
                    }
            }
            viewModel.purchaseList.observe(this) {
                // Owning any product whose id contains LIFE_TIME_SKU disables buying for every
                // item in the list.
                mAdapter.isDisabled = it.any { purchaseItem ->
                    purchaseItem.products.any { sku ->
                        sku.contains(LIFE_TIME_SKU)
                    }
                }
                // The whole list is redrawn because isDisabled affects every row.
                mAdapter.notifyDataSetChanged()
            }
            setupSubscriptionTermsView(subscriptionTermsLayoutId)
        }
    }

    open val storeConfiguration: String
        get() = ""

    open val iapItemConfig: String
        get() = ""

    open val billClientManager: BillingClientManager?
        get() = null

    @get:LayoutRes
    open val subscriptionTermsLayoutId: Int
        get() = R.layout.subcription_terms_view

    @LayoutRes
    open fun getDSItemLayoutId(): Int = R.layout.item_purchase_store

    private fun setupSubscriptionTermsView(
        @LayoutRes layoutId: Int,
    ) {
        viewbinding?.let { storeFragmentBinding ->
            LayoutInflater.from(this.context)
                .inflate(layoutId, storeFragmentBinding.subscriptionTermsView, true).let {
                    (it.findViewById<RippleView>(R.id.privacyPolicyTextView)).setOnRippleCompleteListener {
                        requireContext().openUrlBrowser(
                            PRIVACY_POLICY,
                            "Open Privacy Policy",
                        )
                    }
                    (it.findViewById<RippleView>(R.id.termAndConditionsTextView)).setOnRippleCompleteListener {
                        requireContext().openUrlBrowser(
                            TERM_AND_CONDITIONS,
                            "Open Term And Conditions",
                        )
                    }
                    (it.findViewById<AppCompatTextView>(R.id.termTextView)).text =
                        getString(R.string.subscription_term).fromHTML()
                }
        }
    }

    abstract val billingManager: BillingClientManager

    /**
     * Off by default; without an override no loading dialog is shown at all.
     */
    open fun useLoading(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // Called again on every start, so the loading dialog reappears after returning if SKU
        // details are still empty.
        showLoadingDS()
    }

    private fun showLoadingDS() {
        if (useLoading()) {
            if (billingManager.skusWithSkuDetails.value.isNullOrEmpty()) {
                addMaintainFragment(LoadingDSDialog::class.java.simpleName, null) {
                    LoadingDSDialog()
                }

                // The dialog is dismissed only when the list is non-empty, the dialog is still
                // attached under its tag and the activity is alive; an empty emission keeps it
                // showing.
                billingManager.skusWithSkuDetails.observe(this) { list ->
                    activity?.let { activity ->
                        if (list.isNotEmpty() && childFragmentManager.findFragmentByTag(LoadingDSDialog.TAG) !=
                            null &&
                            !activity.isDestroyed && !activity.isFinishing
                        ) {
                            maintainFragmentList[LoadingDSDialog::class.java.simpleName].getFragment<LoadingDSDialog?>()?.dismissAllowingStateLoss()
                        }
                    }
                }

                maintainFragmentList[LoadingDSDialog::class.java.simpleName].getFragment<LoadingDSDialog?>()?.let { loadingDSDialog ->
                    try {
                        activity?.let { activity ->
                            val fragmentByTag = activity.supportFragmentManager.findFragmentByTag(LoadingDSDialog.TAG)
                            // Any dialog already shown under the same tag is dismissed first, so
                            // repeated calls from setupView and onStart do not stack two loading
                            // dialogs.
                            if (fragmentByTag != null && !activity.isDestroyed && !activity.isFinishing) {
                                (fragmentByTag as LoadingDSDialog).dismiss()
                            }
                            // The boolean from the dialog picks the path: true goes through
                            // onFailed, which shows the error dialog; false closes directly.
                            loadingDSDialog.setOnDismissPressed {
                                if (it) {
                                    onFailed()
                                } else {
                                    onCloseWhenError()
                                }
                            }
                            (loadingDSDialog).show(activity.supportFragmentManager, LoadingDSDialog.TAG)
                            // Asks the activity to reload billing data while the loading dialog is
                            // up.
                            activity.checkReloadData()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
