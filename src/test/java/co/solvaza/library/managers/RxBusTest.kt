/*
 * Checks RxBus delivery: each Listener subscribes to String events on the shared publisher and
 * files that subscription in RxBus.tracking under its own UUID, and unRegister must stop only that
 * listener. The Int 42 is dropped by ofType, so neither list receives it.
 */
package co.solvaza.library.managers

import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test

class RxBusTest {
    private class Listener : RxBusListener {
        private val uuid = RxBus.getNewUUID()
        val received = mutableListOf<String>()
        override fun getViewUUID(): Int = uuid

        fun register() {
            RxBus.tracking.getOrPut(uuid) { CompositeDisposable() }
                .add(RxBus.publisher.ofType(String::class.java).subscribe { received += it })
        }
    }

    @Test
    fun postedEventsReachRegisteredListenersAndStopAfterUnRegister() {
        val first = Listener().apply { register() }
        val second = Listener().apply { register() }
        RxBus.post("one")
        RxBus.post(42)
        RxBus.unRegister(first)
        RxBus.post("two")
        assertEquals(listOf("one"), first.received)
        assertEquals(listOf("one", "two"), second.received)
        // RxBus state is static, so the second listener is also unregistered, leaving no
        // subscription behind for other tests.
        RxBus.unRegister(second)
    }
}
