/*
 * Maps integer payment state codes to entries; valueOf returns DEFAULT for unknown codes, e.g. 7.
 */
package co.solvaza.library.objects

enum class PaymentState(val value: Int) {
    DEFAULT(-1),
    PENDING(0),
    RECEIVED(1),
    FREE_TRIAL(2),
    PENDING_DEFERRED(3);

    companion object {
        fun valueOf(value: Int) =
            entries.find { it.value == value } ?: DEFAULT
    }
}
