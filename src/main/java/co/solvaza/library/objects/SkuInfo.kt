/*
 * The derived texts are computed on each read from the billing product and the IAP item. icon is
 * set after construction and, being outside the constructor, is not part of equals, hashCode or
 * copy.
 */
package co.solvaza.library.objects

import androidx.annotation.DrawableRes
import co.solvaza.library.utils.getFormattedPrice
import co.solvaza.library.utils.getFreeTrialPeriod
import co.solvaza.library.utils.getSubscriptionPeriod
import co.solvaza.library.utils.isTrial
import com.android.billingclient.api.BillingClient

/**
 * A store product as shown: the billing product with its purchases (sku) and the texts of its IAP
 * item config (iapItem), when one names the product.
 */
data class SkuInfo(
    val sku: AugmentedSkuDetails,
    val iapItem: IAPItem? = null,
) {
    /** Background drawable of the row icon; 0 for none. */
    @DrawableRes
    var icon: Int = 0

    /**
     * The IAP title takes precedence over the billing product's name.
     */
    val displayName: String get() = iapItem?.title ?: sku.skuDetails.name

    val formattedPrice: String get() = sku.skuDetails.getFormattedPrice()

    val subscriptionPeriod: String get() = sku.skuDetails.getSubscriptionPeriod()

    val trialPeriod: String get() = sku.skuDetails.getFreeTrialPeriod()

    /** The item's format text with the price in place of "%@"; null without an IAP item. */
    val moreDescription: String? get() = iapItem?.parseFormat(formattedPrice)

    /**
     * promotedStoreConfig decides when it is non-null, then isPromoted; without an IAP item the
     * product is not promoted.
     */
    val isPromoted: Boolean get() = iapItem?.promotedStoreConfig ?: iapItem?.isPromoted ?: false

    val isTrial: Boolean get() = sku.skuDetails.isTrial()

    /**
     * Anything but a subscription counts as consumable.
     */
    val isConsumable: Boolean get() = sku.skuDetails.productType != BillingClient.ProductType.SUBS
}
