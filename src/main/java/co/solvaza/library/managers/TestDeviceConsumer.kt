/*
 * Switches AdsManager into testing mode and reruns initPrivate with callback when an emitted
 * device id is listed in testDeviceIds; an unlisted id changes nothing.
 */
package co.solvaza.library.managers

import io.reactivex.rxjava3.functions.Consumer

class TestDeviceConsumer(
    private val testDeviceIds: MutableList<String>,
    private val adsManager: AdsManager,
    private val callback: (Boolean) -> Unit,
) : Consumer<String> {
    override fun accept(it: String) {
        // Only the all-lower and all-upper forms are looked up, so "AbC1" matches a listed "abc1"
        // but not a listed "AbC1".
        if (testDeviceIds.contains(it.lowercase()) || testDeviceIds.contains(
                it.uppercase()
            )
        ) {
            adsManager.isTesting = true
            adsManager.initPrivate(callback)
        }
    }
}
