/*
 * Records an in-app purchase step as the vulcan_in_app_purchase event, sending each constructor
 * field under a snake_case key.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * extraInfo is merged last, so an extra key such as payment_state replaces the fixed value of the
 * same name.
 */
data class VulcanInAppPurchase(
    val pageName: String,
    val dsName: String,
    val itemName: String,
    val dsCondition: String,
    val extraInfo: Map<String, String>,
    val itemPurchase: String,
    val paymentState: String,
    val purchaseType: String
) : EventInfo(
    "vulcan_in_app_purchase",
    mapOf(
        Pair("page_name", pageName),
        Pair("ds_name", dsName),
        Pair("item_name", itemName),
        Pair("ds_condition", dsCondition),
        Pair("item_purchase", itemPurchase),
        Pair("payment_state", paymentState),
        Pair("purchase_type", purchaseType),
    ).plus(extraInfo)
)
