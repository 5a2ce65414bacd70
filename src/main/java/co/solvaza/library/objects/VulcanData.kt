/*
 * Merges a billing purchase and its product details into one DataPurchase, with the subscription
 * period taken from the product.
 */
package co.solvaza.library.objects

import co.solvaza.library.utils.getSubscriptionPeriod

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * A null argument leaves the fields it supplies null, so map(null, null) gives all-null fields.
 */
fun map(purchase: Purchase?, product: ProductDetails?): DataPurchase {
    return DataPurchase(
        purchase?.orderId,
        purchase?.purchaseToken,
        purchase?.products,
        purchase?.purchaseState,
        purchase?.purchaseTime,
        product?.getSubscriptionPeriod()
    )
}
