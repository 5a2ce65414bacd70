/*
 * Hosts the store screen on a generic base activity, supplying through overrides the billing
 * manager, the list view, an adapter, a testing flag and two remote-config JSON strings. When the
 * sku list updates, it splits the displayed items into subscriptions and the first one-time
 * product and rebuilds the terms text from them. setupView wires the back, premium, terms and
 * privacy controls once, and the premium button's visibility is fixed from the purchase state at
 * that moment.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting.store

import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.ActivityStoreBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.ui.main.setting.SettingDirectStoreOneAdapter
import ai.fenribex.universalremoteandroid.utils.UNI_PRIVACY_POLICY
import ai.fenribex.universalremoteandroid.utils.UNI_TERM_AND_CONDITIONS
import ai.fenribex.universalremoteandroid.utils.openDirectStore
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BuildOption

@AndroidEntryPoint
class StoreActivity : Hilt_StoreActivity<ActivityStoreBinding>(ActivityStoreBinding::class.java) {
    @Inject
    lateinit var ratingManager: ClientRatingManager

    @Inject
    lateinit var appPref: UniversalSharePref

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var adsManager: AdsManager

    override fun getBillingManager(): BillingClientManager {
        return billingClientManager
    }

    override fun getListView(): RecyclerView {
        return viewbinding.layoutSettingDs.rvDirectStore
    }

    /**
     * Uses the second component of the STORE_CONFIG pair, converted to a String.
     */
    override fun getDirectStoreJsonConfig(): String {
        return RemoteConfigValues.STORE_CONFIG.second.convert()
    }

    /**
     * Uses the second component of the IAP_ITEM_CONFIG pair, read the same way as the store
     * config.
     */
    override fun getIapItemJsonConfig(): String {
        return RemoteConfigValues.IAP_ITEM_CONFIG.second.convert()
    }

    override fun getDirectStoreAdapter(): BaseDirectStoreAdapter<*> {
        return SettingDirectStoreOneAdapter()
    }

    override fun getIsTestingDirectStore(): Boolean {
        return BuildOption.TESTING_PURCHASE
    }

    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
    }

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    ) {
        // Only the displayed items are used, not the full list. Every SUBS item is kept, but only
        // the first INAPP item is. For example, showing [monthly SUBS, yearly SUBS, lifetime
        // INAPP] gives two subscriptions plus lifetime; with no INAPP item, null is passed.
        val subsSkuDetailList =
            showingSkuDetail.filter { it.sku.skuDetails.productType == BillingClient.ProductType.SUBS }
        val inAppSkuDetail =
            showingSkuDetail.firstOrNull { it.sku.skuDetails.productType == BillingClient.ProductType.INAPP }

        viewbinding.layoutSettingDs.layoutTermPolicy.termTextView.text =
            RemoteConfigValues.getTermText(subsSkuDetailList, inAppSkuDetail)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        initView()
        setupEvent()
    }

    private fun initView() {
    }

    private fun setupEvent() {
        viewbinding.apply {
            // The button is hidden only when the value is exactly true. Both false and a
            // not-yet-set null leave it visible. The value is read once here rather than observed.
            this.premiumBtn.visibility =
                if (billingClientManager.isAppPurchasedLiveData.value == true) View.GONE else View.VISIBLE

            backScreenBtn.setOnClickListener {
                onBackPressed()
            }

            premiumBtn.setOnClickListener {
                // The dsCondition string tags which entry point opened the store.
                openDirectStore(appPref, dsCondition = "ds_crown_open")
            }

            // Opens the link in a browser first, then gives haptic feedback; the privacy link
            // below follows the same order.
            layoutSettingDs.layoutTermPolicy.termAndConditionsTextView.setOnClickListener {
                this@StoreActivity.openUrlBrowser(UNI_TERM_AND_CONDITIONS, "Open Term And Conditions")
                this@StoreActivity.vibrator()
            }

            layoutSettingDs.layoutTermPolicy.privacyPolicyTextView.setOnClickListener {
                this@StoreActivity.openUrlBrowser(UNI_PRIVACY_POLICY, "Open Privacy Policy")
                this@StoreActivity.vibrator()
            }
        }
    }
}
