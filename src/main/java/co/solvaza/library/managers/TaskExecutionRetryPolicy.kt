/*
 * Runs the stored task synchronously, but only when the billing client reports it is ready; when
 * it is not ready, the call does nothing.
 */
package co.solvaza.library.managers

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope

internal class TaskExecutionRetryPolicy(
    private val billingClient: BillingClient,
    private val task: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (billingClient.isReady) {
            task.invoke()
        }
    }
}
