/*
 * Maps integer purchase state codes to entries; unmatched codes such as 5 fall back to DEFAULT.
 */
package co.solvaza.library.objects

enum class PurchaseState(val value: Int) {
    DEFAULT(-1),
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2);

    companion object {
        fun valueOf(value: Int) =
            entries.find { it.value == value } ?: DEFAULT
    }
}
