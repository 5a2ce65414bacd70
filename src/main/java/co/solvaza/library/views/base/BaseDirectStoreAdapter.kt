/*
 * Base adapter for store item lists that turns each SkuInfo into ready-to-show values and passes
 * them to a subclass through an expanded onBindView. The short override does the deriving, and the
 * abstract overload only draws, so the purchase, trial and type rules live in one place.
 */
package co.solvaza.library.views.base

import co.solvaza.library.objects.SkuInfo

abstract class BaseDirectStoreAdapter<R : BaseRecycleViewHolder>(
    items: MutableList<SkuInfo> = mutableListOf(),
    var isTestingMode: Boolean = false,
) : BaseRecycleAdapter<SkuInfo, R>(items) {
    var onConsumeClick: ((Int, SkuInfo) -> Unit)? = null
    override fun onBindView(holder: R, position: Int, item: SkuInfo) {
        // The trial text is passed only when isTrial is true and trialPeriod is non-empty, so a
        // trial with "" gives null. An item counts as purchased if it has any purchase or
        // localPremium is set. The subscription flag is the inverse of isConsumable.
        onBindView(
            holder,
            position,
            item,
            price = item.formattedPrice,
            subscriptionPeriod = item.subscriptionPeriod,
            displayName = item.displayName,
            description = item.moreDescription ?: "",
            isPromoted = item.isPromoted,
            trialDuration = if (item.isTrial && item.trialPeriod.isNotEmpty()) {
                item.trialPeriod
            } else {
                null
            },
            isPurchased = !item.sku.purchases.isNullOrEmpty() || item.sku.localPremium,
            isSubscriptionSkuType = !item.isConsumable,
            isDisabled = this.isDisabled,
            isTestingMode = isTestingMode
        )
    }

    /**
     * Subclasses get the derived values and should use them rather than reading the same fields
     * from item again.
     */
    abstract fun onBindView(
        holder: R,
        position: Int,
        item: SkuInfo,
        price: String,
        subscriptionPeriod: String,
        displayName: String,
        description: String,
        isPromoted: Boolean,
        trialDuration: String?,
        isPurchased: Boolean,
        isSubscriptionSkuType: Boolean,
        isDisabled: Boolean,
        isTestingMode: Boolean,
    )

}
