/*
 * Retry predicate for purchase verification: it retries only ERROR_NETWORK failures while attempt
 * is below retryVerifyCount. A count of 2, for example, allows attempts 0 and 1.
 */
package co.solvaza.library.managers

import co.solvaza.library.objects.ERROR_NETWORK
import co.solvaza.library.objects.SubscriptionResult
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessPurchasesRetryCheck(private val billingClientManager: BillingClientManager) {
    suspend operator fun invoke(
        collector: FlowCollector<in SubscriptionResult>,
        throwable: Throwable,
        attempt: Long,
    ): Boolean {
        return throwable is ERROR_NETWORK && attempt < billingClientManager.retryVerifyCount
    }
}
