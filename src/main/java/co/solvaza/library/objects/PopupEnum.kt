/*
 * Enumerates seven popup kinds, from VERIFY through CONNECT, with no extra data.
 */
package co.solvaza.library.objects

enum class PopupEnum() {
    VERIFY,
    VERIFY_FAIL,
    PRODUCT,
    PURCHASE,
    TRIAL,
    ALARM,
    CONNECT
}
