/*
 * Maps integer purchase type codes 0 to 2 to entries; any other code gives DEFAULT.
 */
package co.solvaza.library.objects

enum class PurchaseType(val value: Int) {
    DEFAULT(-1),
    Test(0),
    Promo(1),
    Rewarded(2);

    companion object {
        fun valueOf(value: Int) =
            entries.find { it.value == value } ?: DEFAULT
    }
}
