/*
 * Handles verification results for a batch of purchases. When purchases are present, a failure is
 * logged and rechecked with verifyPurchaseV3, then either turned into VERIFY_SKIP_RETRY or posted
 * with an early return. Otherwise the result is posted to resultPurchaseProcess and the list is
 * passed to processAddPurchases with true. Unlike the update collector, it logs no per-product
 * events.
 */
package co.solvaza.library.managers

import android.util.Log
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.TypeVerify
import co.solvaza.library.objects.VerifyStatus
import co.solvaza.library.objects.VulcanVerifyPurchaseFail
import co.solvaza.library.utils.verifyPurchaseV3
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessPurchasesCollector<T>(
    private val purchasesList: List<Purchase>?,
    private val billingClientManager: BillingClientManager,
    private val purchaseLast: Purchase?,
) : FlowCollector<SubscriptionResult> {
    override suspend fun emit(value: SubscriptionResult) {
        if (value.verifyStatus == VerifyStatus.VERIFY_FAIL) {
            // A null or empty list skips this block, so a VERIFY_FAIL result is posted unchanged
            // and still reaches processAddPurchases.
            if (!purchasesList.isNullOrEmpty()) {
                Log.d(billingClientManager.TAG, "verifyPurchase2: false")
                logEventTracking(
                    VulcanVerifyPurchaseFail(
                        TypeVerify.VERIFY_BY_API,
                        verifyPurchaseV3(purchaseLast?.orderId),
                    ),
                )
                handleExecption(
                    RuntimeException(
                        "VerifyPurchaseV2 failed, just ignore! ${Gson().toJson(purchaseLast)}",
                    ),
                )

                value.result = billingClientManager.context.getString(
                    co.solvaza.library.common.R.string.string_verify_fail,
                )
                // True continues as VERIFY_SKIP_RETRY; false posts the failure and returns before
                // processAddPurchases.
                val isCheckSubscriptionNative = verifyPurchaseV3(purchaseLast?.orderId)
                if (isCheckSubscriptionNative) {
                    value.verifyStatus = VerifyStatus.VERIFY_SKIP_RETRY
                } else {
                    billingClientManager.resultPurchaseProcess.postValue(value)
                    return
                }
            }
        }
        // An exception from posting or from processAddPurchases is printed and swallowed, so it
        // does not propagate into the flow.
        try {
            if (value.verifyStatus == VerifyStatus.VERIFY_SKIP_RETRY && purchaseLast != null) {
                value.result = billingClientManager.context.getString(
                    co.solvaza.library.common.R.string.string_verify_fail,
                )
            }

            billingClientManager.resultPurchaseProcess.postValue(value)

            billingClientManager.processAddPurchases(purchasesList, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
