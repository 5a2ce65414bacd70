/*
 * Callback for ad clicks; the empty default makes overriding optional.
 */
package co.solvaza.library.managers

interface CounterAdCallback {
    fun onAdsClick() {}
}
