/*
 * Store screen base that feeds remote config JSON and the injected billing manager to the common
 * direct-store activity and reacts to its callbacks. When purchases arrive, the latest trial
 * purchase time may move the stored T0 forward and reschedule trial notifications before the
 * screen closes. When the SKU list updates, the subscriptions and the first one-time product build
 * the terms text, and the continue view is wired to close the screen. onCreate fills the benefit
 * list from remote config through the adapter that subclasses provide.
 */
package ai.fenribex.universalremoteandroid.base

import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.ui.directstore.StringListAdapter
import ai.fenribex.universalremoteandroid.utils.findLatestTrialPurchaseTime
import ai.fenribex.universalremoteandroid.utils.notifyScheduleForTrialUser
import ai.fenribex.universalremoteandroid.utils.onDebounceClickListener

import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.work.WorkManager

import co.solvaza.library.extension.convert
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.directStore.CommonDirectStoreActivity

import com.andexert.library.RippleView
import com.android.billingclient.api.Purchase

import javax.inject.Inject

import unnamed.BuildOption

abstract class BaseDirectStore<T : ViewBinding>(clazz: Class<T>) : CommonDirectStoreActivity<T>(clazz) {

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var appPref: UniversalSharePref

    @Inject
    lateinit var workManager: WorkManager

    override fun getBillingManager(): BillingClientManager {
        return billingClientManager
    }

    override fun getIsTestingDirectStore(): Boolean {
        return BuildOption.TESTING_PURCHASE
    }

    override fun getDirectStoreJsonConfig(): String {
        return RemoteConfigValues.STORE_CONFIG.second.convert()
    }

    override fun getIapItemJsonConfig(): String {
        return RemoteConfigValues.IAP_ITEM_CONFIG.second.convert()
    }

    /**
     * An empty list does nothing. Any non-empty list closes the screen, even if no trial purchase
     * time is found.
     */
    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        if (purchaseList.isNotEmpty()) {
            purchaseList.findLatestTrialPurchaseTime(
                getBillingManager().skusWithSkuDetails.value
            )?.let { oldPurchaseTime ->
                if (oldPurchaseTime > appPref.timeT0) {
                    appPref.timeT0 = oldPurchaseTime
                    workManager.notifyScheduleForTrialUser(oldPurchaseTime)
                }
            }
            finish()
        }
    }

    override fun isBottomUpActivity(): Boolean {
        return true
    }

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    ) {
        // "subs" and "inapp" are the Play Billing product type strings, and only the first in-app
        // product is kept.
        val subscriptions = showingSkuDetail.filter {
            it.sku.skuDetails.productType == "subs"
        }

        val lifeTime = showingSkuDetail.firstOrNull {
            it.sku.skuDetails.productType == "inapp"
        }

        getTermTextView()?.let {
            it.text = RemoteConfigValues.getTermText(
                subscriptions,
                lifeTime
            )
        }

        getContinueVersionTextView()?.let { continueTextView ->
            continueTextView.onDebounceClickListener {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val benefitAdapter = getBenefitAdapter()
        if (benefitAdapter != null) {
            // A list view without a layout manager is handed to the adapter's setRecycleView;
            // otherwise only the adapter is attached.
            getBenefitListView()?.let {rv ->
                if (rv.layoutManager == null) {
                    benefitAdapter.setRecycleView(rv)
                } else {
                    rv.adapter = benefitAdapter
                }
            }
            // This runs even when the list view is null, so the adapter still holds the benefits.
            benefitAdapter.updateList(RemoteConfigValues.getDSBenefitList())
        }
    }

    abstract fun getBenefitAdapter(): StringListAdapter?

    abstract fun getBenefitListView(): RecyclerView?

    abstract fun getContinueVersionTextView(): AppCompatTextView?

    abstract fun getTermTextView(): AppCompatTextView?

    abstract fun getCloseButtonView(): RippleView?

}
