/*
 * Shows a one-time purchase offer screen. It finds the product id from remote config among the
 * billing manager's loaded product details, fills in the offer and per-month prices, and wires the
 * claim button to start that purchase. The footer links open the terms and privacy pages, and the
 * close button finishes the screen. updateTermText builds the legal text from store config, item
 * config, the one-time product and existing purchases. The screen closes itself once the purchase
 * state turns true.
 */
package ai.fenribex.universalremoteandroid.ui.directstore.discount

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.databinding.ActivityDsOneTimeBinding
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.utils.UNI_PRIVACY_POLICY
import ai.fenribex.universalremoteandroid.utils.UNI_TERM_AND_CONDITIONS
import ai.fenribex.universalremoteandroid.utils.dividePriceBy
import ai.fenribex.universalremoteandroid.utils.setColorForPath
import android.os.Bundle
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.toJsonArray
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import co.solvaza.library.utils.getFormattedPrice
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DirectStoreOneTimeActivity :
    Hilt_DirectStoreOneTimeActivity<ActivityDsOneTimeBinding>(ActivityDsOneTimeBinding::class.java) {

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding.apply {
            val sku = RemoteConfigValues.oneTimePackage()
            // Reads the LiveData value once; if details are not loaded yet, the price texts keep
            // their layout defaults and the claim button does nothing.
            val details = billingClientManager.skusWithSkuDetails.value?.firstOrNull {
                it.skuDetails.productId == sku
            }
            if (details != null) {
                val price = details.skuDetails.getFormattedPrice()
                val text = getString(R.string.msg_get_3month_title, price)
                // Passes the formatted price to setColorForPath with the highlight color and the
                // bold font.
                val finalText = SpannableString(text).setColorForPath(
                    arrayOf(price),
                    ContextCompat.getColor(this@DirectStoreOneTimeActivity, R.color.one_time_highlight),
                    ResourcesCompat.getFont(this@DirectStoreOneTimeActivity, R.font.product_sans_bold),
                )
                txtCenterOffer1.text = finalText
                // Shows the full price divided by 3 in the per-month text.
                txtDealPrice.text =
                    getString(R.string.msg_only_s_per_month, details.skuDetails.dividePriceBy(3))
            }

            val skuDetails = details
            btnClaimThisDeal.setOnClickListener {
                // A null details value makes the click a no-op.
                skuDetails?.let {
                    billingClientManager.buy(this@DirectStoreOneTimeActivity, it)
                }
            }

            termAndConditionsTextView.setOnRippleCompleteListener {
                openUrlBrowser(this@DirectStoreOneTimeActivity, UNI_TERM_AND_CONDITIONS, "Open Term And Conditions")
            }

            privacyPolicyTextView.setOnRippleCompleteListener {
                openUrlBrowser(this@DirectStoreOneTimeActivity, UNI_PRIVACY_POLICY, "Open Privacy Policy")
            }

            closeButton.setOnRippleCompleteListener {
                finish()
            }

            updateTermText()
        }

        // LiveData delivers its current value on observe, so a value already true closes the
        // screen right after opening.
        billingClientManager.isAppPurchasedLiveData.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    private fun updateTermText() {
        val defaultDirectStoreConfig = StoreConfigItem.getDirectStoreConfig(
            RemoteConfigValues.STORE_CONFIG.second.toString()
        )
        val skus =
            IAPItem.getConfigList(RemoteConfigValues.IAP_ITEM_CONFIG.second.toString().toJsonArray()
                .toString())
        // A null details list leaves skuInfos null, so availableSkus ends up empty.
        val skuInfos = billingClientManager.skusWithSkuDetails.value?.map {
            val sku = skus.firstOrNull { sku ->
                sku.item == it.skuDetails.productId
            }
            SkuInfo(it, sku)
        }

        // Ids are gathered in order: direct-store items, the one-time package, then the first
        // product of each purchase. distinct keeps the first of any duplicate, and mapNotNull
        // drops ids with no matching loaded details.
        val availableSkus =
            (defaultDirectStoreConfig?.items.orEmpty()).asSequence().plus(RemoteConfigValues.oneTimePackage())
                .plus(
                    billingClientManager.purchases.value.orEmpty().map {
                        it.products.getOrNull(0)
                    }
                ).distinct().mapNotNull { skuItem ->
                    skuInfos?.firstOrNull { it.sku.skuDetails.productId == skuItem }
                }.toMutableList()

        // Items of type "subs" go in as the subscription list, and the first "inapp" item goes in
        // as the lifetime product.
        val termText = RemoteConfigValues.getTermText(
            subList = availableSkus.filter { it.sku.skuDetails.productType == "subs" },
            lifetime = availableSkus.firstOrNull { it.sku.skuDetails.productType == "inapp" }
        )
        viewbinding.termTextView.text = termText
    }
}
