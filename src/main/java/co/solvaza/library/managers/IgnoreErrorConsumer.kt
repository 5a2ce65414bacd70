/*
 * An RxJava Consumer that accepts every Throwable and discards it without action.
 */
package co.solvaza.library.managers

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {

    }
}
