/*
 * Supplies the key under which RxBus.tracking holds this listener's disposables.
 */
package co.solvaza.library.managers

/**
 * Anything that subscribes to RxBus: its subscriptions are kept under its view UUID and ended by
 * RxBus.unRegister.
 */
interface RxBusListener {
    fun getViewUUID(): Int
}
