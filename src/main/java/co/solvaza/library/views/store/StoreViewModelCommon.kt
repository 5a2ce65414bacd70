/*
 * Exposes the billing manager's SKU details and purchases to the store screen and starts purchase
 * flows through that manager. buy works out which owned subscription product, if any, to pass to
 * BillingClientManager.buy alongside the chosen SKU.
 */
package co.solvaza.library.views.store

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.LIFE_TIME_SKU
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.views.base.CommonBaseViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

class StoreViewModelCommon(
    app: Application,
    private val billingClientManager: BillingClientManager
) :
    CommonBaseViewModel(app) {
    /**
     * Both are read from the manager once at construction; reassigning these vars does not change
     * the manager.
     */
    var skuList = billingClientManager.skusWithSkuDetails
    var purchaseList: MutableLiveData<List<Purchase>> = billingClientManager.purchases

    fun buy(activity: Activity, skuDetails: AugmentedSkuDetails) {

        // For subscriptions, this is the last product id of the first auto-renewing purchase:
        // products [a, b] gives b. It is null for a non-subscription product, or when there are no
        // purchases, none auto-renewing, or an empty product list.
        val productId = if (skuDetails.skuDetails.productType == BillingClient.ProductType.SUBS) {
            billingClientManager.purchases.value?.firstOrNull { it.isAutoRenewing }?.products?.let {
                if (it.isNotEmpty()) {
                    it[it.lastIndex]
                } else {
                    null
                }
            }
        } else {
            null
        }

        // Case-insensitive match: both the product id and LIFE_TIME_SKU are uppercased before
        // contains, and locally premium SKUs skip this branch.
        if (!skuDetails.localPremium && skuDetails.skuDetails.productId.uppercase().contains(
                LIFE_TIME_SKU.uppercase()
            )
        ) {

            if (productId != null) { //upgrade product from subscription to life time
                billingClientManager.buy(activity, skuDetails, null)
            } else {
                billingClientManager.buy(activity, skuDetails, productId)
            }
        } else {
            billingClientManager.buy(activity, skuDetails, productId)
        }
    }
}
