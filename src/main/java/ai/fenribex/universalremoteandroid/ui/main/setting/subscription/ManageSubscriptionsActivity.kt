/*
 * Lists the subscriptions the user holds, taken from the billing manager's sku details that carry
 * purchases and paired by product id with the IAP item config. When there are none, it shows an
 * empty message, hides the list, and disables and greys the cancel controls. The terms text is
 * built from the store config's item ids plus the first product of each current purchase.
 * setupSubsAdapter must run before updateTermText, because it fills iapList, which updateTermText
 * uses to pair sku details with config items.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting.subscription

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.databinding.ActivitySubscriptionBinding
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.utils.UNI_PRIVACY_POLICY
import ai.fenribex.universalremoteandroid.utils.UNI_TERM_AND_CONDITIONS
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.library.extension.getColorRessource
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.toJsonArray
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import com.android.billingclient.api.BillingClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ManageSubscriptionsActivity :
    Hilt_ManageSubscriptionsActivity<ActivitySubscriptionBinding>(ActivitySubscriptionBinding::class.java) {

    companion object {
        /**
         * Help page opened by the "how to cancel" button.
         */
        private const val GUILD_CANCEL_SUBS_URL =
            "https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid"
    }


    /**
     * Set in setupSubsAdapter; read later by the cancel button's click handler to decide which
     * product id to pass.
     */
    private var subscriptionItems = listOf<SkuInfo>()

    /**
     * Starts empty, so pairing against it before setupSubsAdapter runs leaves every SkuInfo with a
     * null config item.
     */
    private var iapList = listOf<IAPItem>()

    @Inject
    lateinit var billingClientManager: BillingClientManager
    override fun getBillingManager(): BillingClientManager {
        return billingClientManager
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Runs first so that iapList is filled before updateTermText, and so that updateUI's
        // colors are set before the ones below. Those below then replace updateUI's colors for
        // termTextView, termAndConditionsView and privacyPolicyView.
        setupSubsAdapter()

        viewbinding.apply {
            layoutTermPolicy.termTextView.setTextColor(
                ContextCompat.getColor(this@ManageSubscriptionsActivity, R.color.sub_term)
            )
            layoutTermPolicy.termAndConditionsView.setTextColor(
                ContextCompat.getColor(this@ManageSubscriptionsActivity, R.color.text_term)
            )
            layoutTermPolicy.privacyPolicyView.setTextColor(
                ContextCompat.getColor(this@ManageSubscriptionsActivity, R.color.text_term)
            )
            layoutTermPolicy.viewCenter.setBackgroundColor(
                ContextCompat.getColor(this@ManageSubscriptionsActivity, R.color.text_term)
            )
            btnCancelSubscription.setOnClickListener {
                // A product id is passed only when exactly one subscription is listed. With zero
                // or several, null is passed.
                openPlaystoreAccount(if (subscriptionItems.size == 1) {
                    subscriptionItems.first().sku.skuDetails.productId
                } else {
                    null
                })
            }

            btnHowToCancel.setOnClickListener {
                openUrlBrowser(
                    GUILD_CANCEL_SUBS_URL,
                    getString(R.string.how_to_remove_subscription)
                )
            }

            imgBack.setOnClickListener {
                finish()
            }

            layoutTermPolicy.termAndConditionsTextView.setOnRippleCompleteListener {
                openUrlBrowser(UNI_TERM_AND_CONDITIONS, "Open Term And Conditions")
            }

            layoutTermPolicy.privacyPolicyTextView.setOnRippleCompleteListener {
                openUrlBrowser(UNI_PRIVACY_POLICY, "Open Privacy Policy")
            }
        }
        updateTermText()
    }

    private fun updateTermText() {
        val directStoreConfig = StoreConfigItem.getDirectStoreConfig(
            RemoteConfigValues.STORE_CONFIG.second.toString()
        )

        // Every sku detail, of any product type, is wrapped with its matching IAP config entry, or
        // null if none matches. If the sku-detail value is null, the result is null and showItems
        // ends up empty.
        val directStoreDetailItem =
            billingClientManager.skusWithSkuDetails.value?.map { w ->
                SkuInfo(w, iapList.firstOrNull { d -> d.item == w.skuDetails.productId })
            }
        // Config ids come first and purchased ids after them. A purchase with no products
        // contributes null, which matches no sku and is dropped below.
        val items =
            (directStoreConfig?.items ?: emptyList()) + (billingClientManager.purchases.value
                ?: emptyList()).map { it.products.firstOrNull() }

        // distinct keeps the first occurrence, so order follows config first. For example, config
        // [a, b] and purchases [b, c] give [a, b, b, c], then [a, b, c], then only the ids that
        // have sku details.
        val showItems =
            items.distinct()
                .mapNotNull { productId -> directStoreDetailItem?.firstOrNull {
                    it.sku.skuDetails.productId == productId
                } }
                .toMutableList()

        val subsItems =
            showItems.filter { item -> item.sku.skuDetails.productType == BillingClient.ProductType.SUBS }
        val inAppItem =
            showItems.firstOrNull { item -> item.sku.skuDetails.productType == BillingClient.ProductType.INAPP }

        viewbinding.layoutTermPolicy.termTextView.text =
            RemoteConfigValues.getTermText(subsItems, inAppItem)
    }

    private fun setupSubsAdapter() {
        val subsSkuAdapter = ManageSubscriptionsAdapter()

        iapList =
            IAPItem.getConfigList(RemoteConfigValues.IAP_ITEM_CONFIG.second.toString().toJsonArray().toString())

        // Drops INAPP products, pairs each remaining sku with its config, and keeps only skus with
        // at least one purchase. distinctBy on the purchases list collapses skus that share an
        // identical purchase list to the first one. A null sku-detail value yields an empty list.
        subscriptionItems =
            billingClientManager.skusWithSkuDetails.value?.filter { sku -> sku.skuDetails.productType != BillingClient.ProductType.INAPP }
                ?.map { w ->
                    SkuInfo(w, iapList.firstOrNull { d -> d.item == w.skuDetails.productId })
                }?.filter {
                    !it.sku.purchases.isNullOrEmpty()
                }?.distinctBy {
                    it.sku.purchases
                } ?: listOf()


        // Toggles the empty state from the same list that the adapter is given next.
        updateUI(subscriptionItems.isEmpty())
        subsSkuAdapter.updateList(subscriptionItems.toMutableList())
        viewbinding.listView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewbinding.listView.adapter = subsSkuAdapter
    }

    /**
     * When true, the empty message is shown, the list is hidden, both cancel buttons are disabled,
     * and the terms, privacy and "how to cancel" texts use the disabled color. When false, each of
     * these is reversed and each text gets its own enabled color.
     */
    private fun updateUI(isNotSubscription: Boolean) {
        viewbinding.apply {
            txtNoManageSubscription.visibility = if (isNotSubscription) View.VISIBLE else View.GONE

            listView.visibility = if (isNotSubscription) View.GONE else View.VISIBLE

            btnCancelSubscriptionView.isEnabled = !isNotSubscription
            btnHowToCancelView.isEnabled = !isNotSubscription

            val privacyTermColor =
                if (isNotSubscription) getColorRessource(this@ManageSubscriptionsActivity, R.color.manage_subs_disabled)
                else getColorRessource(this@ManageSubscriptionsActivity, R.color.manage_subs_enabled)

            layoutTermPolicy.privacyPolicyView.setTextColor(privacyTermColor)
            layoutTermPolicy.termAndConditionsView.setTextColor(privacyTermColor)
            btnHowToCancelView.setTextColor(
                if (isNotSubscription) getColorRessource(this@ManageSubscriptionsActivity, R.color.manage_subs_disabled)
                else getColorRessource(this@ManageSubscriptionsActivity, R.color.text_how_to_cancel)
            )

            layoutTermPolicy.termTextView.setTextColor(
                if (isNotSubscription) getColorRessource(this@ManageSubscriptionsActivity, R.color.manage_subs_disabled)
                else getColorRessource(this@ManageSubscriptionsActivity, R.color.item_term_policy_term)
            )
        }
    }

}
