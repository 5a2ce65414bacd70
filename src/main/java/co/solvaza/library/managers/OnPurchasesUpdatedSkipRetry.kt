/*
 * Emits one VERIFY_SKIP_RETRY result with no message to the given collector, whatever the error
 * was.
 */
package co.solvaza.library.managers

import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.VerifyStatus
import kotlinx.coroutines.flow.FlowCollector

internal class OnPurchasesUpdatedSkipRetry {
    suspend operator fun invoke(collector: FlowCollector<in SubscriptionResult>, it: Throwable) {
        collector.emit(SubscriptionResult(VerifyStatus.VERIFY_SKIP_RETRY))
    }
}
