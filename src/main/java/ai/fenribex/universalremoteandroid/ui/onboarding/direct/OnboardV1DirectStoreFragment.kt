/*
 * Runs the direct-store onboarding step: it marks the shared activity view model's page, shows
 * store items through an anonymous DirectStoreManager, and finishes onboarding when the user
 * closes, continues or buys. The manager's callbacks feed two handlers. Purchase updates record
 * the newest trial start time and schedule trial notifications before finishing. SKU list updates
 * set the trial labels and the terms text. The contentDSBinding and adapter fields are set in
 * setupView and read later by the callbacks and by the continueWithPurchase observer.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding.direct

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.ContentDsStoreBinding
import ai.fenribex.universalremoteandroid.databinding.FragmentOnboardV1DirectStoreBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.ClickCloseDSOBEventMotion
import ai.fenribex.universalremoteandroid.management.ContinueWLimited
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.management.ShowDSOnBoardEventMotion
import ai.fenribex.universalremoteandroid.ui.directstore.StringListAdapter
import ai.fenribex.universalremoteandroid.ui.onboarding.OnboardViewModel
import ai.fenribex.universalremoteandroid.utils.UNI_PRIVACY_POLICY
import ai.fenribex.universalremoteandroid.utils.UNI_TERM_AND_CONDITIONS
import ai.fenribex.universalremoteandroid.utils.findLatestTrialPurchaseTime
import ai.fenribex.universalremoteandroid.utils.notifyScheduleForTrialUser
import ai.fenribex.universalremoteandroid.utils.simplyName

import android.os.Bundle
import android.view.View

import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.WorkManager

import co.solvaza.library.extension.convert
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.DirectStoreManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getFormattedPrice

import com.android.billingclient.api.Purchase

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.BuildOption

@AndroidEntryPoint
class OnboardV1DirectStoreFragment :
    Hilt_OnboardV1DirectStoreFragment<FragmentOnboardV1DirectStoreBinding>(
        FragmentOnboardV1DirectStoreBinding::class.java
    ) {
    /**
     * Bound to the same root view as the main binding; while it is null the whole setup block in
     * setupView is skipped and the SKU handler changes no views.
     */
    private var contentDSBinding: ContentDsStoreBinding? = null

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appPref: UniversalSharePref

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var billingClientManager: BillingClientManager
    /**
     * Assigned in setupView before the store starts; the continueWithPurchase observer reads its
     * selectedItem and onItemClick.
     */
    private lateinit var adapter: OnboardStoreAdapter

    private val viewModel:OnboardViewModel by activityViewModels()
    override fun setupView(savedInstanceState: Bundle?) {
        viewModel.setCurrentPage(OnboardViewModel.OnBoard.ONBOARD_DS)
        // Paired with the OneShotPreDrawListener below, which starts the transition once the view
        // is about to draw its first frame.
        postponeEnterTransition()
        ShowDSOnBoardEventMotion().logEventTracking()
        contentDSBinding = viewbinding?.let { ContentDsStoreBinding.bind(it.root) }
        contentDSBinding?.apply {
            // Kotlin's toBoolean is true only for the text "true", ignoring case, so any other
            // config value hides the close button.
            if (RemoteConfigValues.IS_SHOW_CLOSE_BTN_ONBOARD.second.toString().toBoolean()) {
                // Passed to coroutine delay, so it is in milliseconds; for example "3000" shows
                // the button after three seconds.
                val delayTimeShowCloseBtn =
                    RemoteConfigValues.DELAY_SHOW_CLOSE_DS_OB.second.toString().toLong()
                // Close button only appears after the configured delay
                lifecycleScope.launch {
                    delay(delayTimeShowCloseBtn)
                    closeButton.visibility = View.VISIBLE
                }
            } else {
                closeButton.visibility = View.GONE
            }
            adapter = OnboardStoreAdapter()
            rvDirectStore.isNestedScrollingEnabled = false
            // The anonymous subclass only forwards the manager's two callbacks to this fragment's
            // handlers.
            object : DirectStoreManager(
                this@OnboardV1DirectStoreFragment,
                billingClientManager,
                adapter,
                BuildOption.TESTING_PURCHASE,
                StoreConfigItem.TYPE_DIRECT_STORE,
                rvDirectStore,
                this@apply.javaClass.simpleName,
                this@apply.javaClass.simpleName ?: "",
                false,
                "ds_onboard_open"
            ) {

                override fun onPurchaseUpdated(purchaseList: List<Purchase>) {
                    this@OnboardV1DirectStoreFragment.handleOnPurchaseUpdated(purchaseList)
                }

                override fun onSkuListUpdate(
                    fullSkuDetails: List<SkuInfo>,
                    showingSkuDetails: List<SkuInfo>
                ) {
                    handleOnSkuListUpdate(showingSkuDetails)
                }
            }.apply {
                // Loading starts only here, after the callbacks exist, using the store layout and
                // IAP item configs converted from remote config.
                start(convert(RemoteConfigValues.STORE_CONFIG.second), convert(RemoteConfigValues.IAP_ITEM_CONFIG.second))
            }
            // This local adapter shadows the store adapter field and only fills the two-column
            // benefit grid.
            context?.let { context ->
                val adapter =
                    StringListAdapter(context, R.layout.item_benefit_view_one, true)
                rvDirectStoreBenefit.apply {
                    layoutManager = GridLayoutManager(
                        context, 2
                    )
                    this.adapter = adapter
                }
                adapter.updateList(RemoteConfigValues.getDSBenefitList())
            }
            view?.let {
                OneShotPreDrawListener.add(it) {
                    startPostponedEnterTransition()
                }
            }

            layoutTermPolicy.privacyPolicyTextView.setOnClickListener {
                openPolicyURL()
            }
            layoutTermPolicy.termAndConditionsTextView.setOnClickListener {
                openTermAndConditionsURL()
            }

            // Continue and close differ only in the analytics event they log.
            continueVersionTxt.setOnClickListener {
                ContinueWLimited().logEventTracking()
                doneFlow()
            }

            closeButton.setOnClickListener {
                ClickCloseDSOBEventMotion().logEventTracking()
                doneFlow()
            }

        }
        // The observer is registered once the view lifecycle first reaches resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Buy the selected item if there is one, otherwise finish onboarding
            viewModel.continueWithPurchase.observe(viewLifecycleOwner){
                // selectedItem is a pair whose two parts go straight to onItemClick.
                adapter.selectedItem?.apply {
                    adapter.onItemClick?.invoke(first,second)
                }?: run {
                    viewModel.doneOnboardFlow()
                }
            }
        }
    }

    /**
     * The shared exit for close, continue, the purchase-or-finish observer and a non-empty
     * purchase update.
     */
    private fun doneFlow() {
        viewModel.doneOnboardFlow()
    }

    /**
     * An empty list does nothing. Any non-empty list ends onboarding, whether or not it holds a
     * trial.
     */
    private fun handleOnPurchaseUpdated(it: List<Purchase>) {
        if (it.isNotEmpty()) {
            val t0Timer =
                it.findLatestTrialPurchaseTime(billingClientManager.skusWithSkuDetails.value)
            t0Timer?.apply {
                // The stored time only moves forward. With timeT0 at 1000, a trial time of 1500 is
                // saved and scheduled, while 900 leaves both alone, so a repeated update does not
                // schedule twice.
                if (t0Timer > appPref.timeT0) {
                    appPref.timeT0 = t0Timer
                    workManager.notifyScheduleForTrialUser(t0Timer)
                }
            }
            doneFlow()
        }
    }

    /**
     * Uses only the SKUs being shown, not the full list.
     */
    private fun handleOnSkuListUpdate(showingSkuDetail: List<SkuInfo>) {
        // "subs" and "inapp" are Play Billing product type strings; every subscription is kept,
        // but only the first in-app item is used.
        val subSkuDetails = showingSkuDetail.filter {
            it.sku.skuDetails.productType == "subs"
        }
        val inApSkuDetails = showingSkuDetail.firstOrNull {
            it.sku.skuDetails.productType == "inapp"
        }
        val skuInfoTrial = showingSkuDetail.firstOrNull {
            it.isTrial
        }
        contentDSBinding?.apply {
            // Both trial labels follow the first trial SKU, so they are shown or hidden together.
            txtTrialOfferValue.visibility = if(skuInfoTrial!=null)View.VISIBLE else View.GONE
            txtTrialOfferTitle.visibility = if(skuInfoTrial==null)View.GONE else View.VISIBLE
        }


        // Rebuilt on each update, so the terms match the items currently on screen.
        contentDSBinding?.layoutTermPolicy?.termTextView?.text = RemoteConfigValues.getTermText(subSkuDetails, inApSkuDetails)
        // Without a trial SKU the value text is not cleared; it stays hidden by the visibility
        // step above.
        skuInfoTrial?.apply {
            contentDSBinding?.txtTrialOfferValue?.text = getString(
                R.string.trial_value,
                skuInfoTrial.sku.skuDetails.getFormattedPrice(),
                skuInfoTrial.displayName.simplyName()
            )

        }
    }

    private fun openPolicyURL() {
        // If the fragment is not attached to an activity, no browser opens, but the vibration
        // still runs.
        activity?.openUrlBrowser(UNI_PRIVACY_POLICY, "Open Privacy Policy")
        vibrator()
    }

    private fun openTermAndConditionsURL() {
        // Same order as the privacy link: open the page, then vibrate.
        activity?.openUrlBrowser(UNI_TERM_AND_CONDITIONS, "Open Term And Conditions")
        vibrator()
    }

}
