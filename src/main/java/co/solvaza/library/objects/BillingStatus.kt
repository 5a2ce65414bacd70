/*
 * Lists billing lifecycle states, with separate success and failure values for product and
 * purchase loading.
 */
package co.solvaza.library.objects

enum class BillingStatus {
    START,
    STOP,
    CONNECTED,
    LOADING,
    LOAD_FAIL,

    LOAD_PRODUCT_FAIL,
    LOAD_PURCHASE_FAIL,

    LOAD_PRODUCT_SUCCESS,
    LOAD_PURCHASE_SUCCESS,

    CONNECT_FAIL,
    STOP_CONNECT,
}
