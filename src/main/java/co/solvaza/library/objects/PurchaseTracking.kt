package co.solvaza.library.objects

/**
 * What a completed purchase reports to the payment tracking platform.
 */
data class PurchaseTracking(
    val productId: String,
    val orderId: String?,
    val signature: String,
    val purchaseToken: String,
    val price: Double?,
    val currencyCode: String?,
    val sku: String,
    val purchaseTime: Long,
    val paymentState: String,
    val purchaseType: String,
    val dsCondition: String?,
)
