/*
 * Pairs product details with their purchases and a local premium flag, and derives a state from
 * the first purchase.
 */
package co.solvaza.library.objects

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

data class AugmentedSkuDetails(
    val skuDetails: ProductDetails,
    var purchases: List<Purchase>?,
    var localPremium: Boolean = false
) {
    /**
     * Null when purchases is null or empty; an INAPP product gives Purchased, any other type gives
     * Subscribed if auto-renewing, else Cancelled.
     */
    val purchaseState: PurchaseStateInapp? get() = purchases?.getOrNull(0)?.let {
        if (skuDetails.productType == BillingClient.ProductType.INAPP) {
            PurchaseStateInapp.Purchased
        } else if (it.isAutoRenewing) {
            PurchaseStateInapp.Subscribed
        } else {
            PurchaseStateInapp.Cancelled
        }
    }
}
