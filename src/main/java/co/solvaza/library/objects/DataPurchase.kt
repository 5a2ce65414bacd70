/*
 * Holds mutable purchase fields, all nullable, that default to empty strings, an empty list and
 * zeros.
 */
package co.solvaza.library.objects

class DataPurchase(
    var orderId: String? = "",
    var purchaseToken: String? = "",
    var products: List<String>? = ArrayList(),
    var purchaseState: Int? = 0,
    var purchaseTime: Long? = 0,

    var purchasePeriod: String? = ""
) {
}
