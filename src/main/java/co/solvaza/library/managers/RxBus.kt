/*
 * publisher is serialized, so posts from several threads reach subscribers one at a time; as a
 * PublishSubject it gives no past events to new subscribers. getNewUUID hands out 1, 2, 3 and so
 * on.
 */
package co.solvaza.library.managers

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.atomic.AtomicInteger

/**
 * App-wide event bus. Listeners subscribe to publisher (usually with ofType) and keep the
 * subscription in tracking under their view UUID, so unRegister can end all of them at once.
 */
object RxBus {
    val publisher: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    val tracking: MutableMap<Int, CompositeDisposable> = mutableMapOf()

    private val uuid = AtomicInteger(0)

    fun getNewUUID(): Int = uuid.incrementAndGet()

    fun post(event: Any) {
        publisher.onNext(event)
    }

    fun unRegister(listener: RxBusListener) {
        // Nothing happens when the id has no entry.
        tracking.remove(listener.getViewUUID())?.dispose()
    }
}
