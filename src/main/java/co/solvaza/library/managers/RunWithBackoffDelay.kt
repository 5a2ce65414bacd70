/*
 * Waits, then runs block, and the wait doubles on each call through a shared counter.
 */
package co.solvaza.library.managers

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.pow

import kotlinx.coroutines.delay

/**
 * Run [block] with backoff delay.
 */
suspend fun AdsManager.runWithBackoffDelay(
    counter: AtomicInteger,
    block: () -> Unit
) {
    // A counter of 3 with baseDelayMillis 500 waits 4000 ms.
    with((2f.pow(counter.getAndIncrement()) * baseDelayMillis).toLong()) {
        delay(timeMillis = this)
        block()
    }
}
