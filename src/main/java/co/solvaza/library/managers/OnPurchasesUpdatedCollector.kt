/*
 * Handles each verification result for purchases from an update. A failed check is logged and
 * rechecked with verifyPurchaseV3, and the outcome is posted to resultPurchaseProcess. Every
 * product of every purchase is then logged as payment and in-app events before the list goes to
 * processAddPurchases. It reads manager state (userClickedSku, dsCondition, pageName, dsName,
 * trackingOrderID) and writes extraInfo, so that state should be set before the flow emits. The
 * result is posted before any tracking, so observers get it even if tracking throws.
 */
package co.solvaza.library.managers

import android.util.Log
import co.solvaza.library.STRING_ORDERID
import co.solvaza.library.extension.handleCustomKey
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.objects.PurchaseTracking
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.TypeVerify
import co.solvaza.library.objects.VerifyStatus
import co.solvaza.library.objects.VulcanInAppPurchase
import co.solvaza.library.objects.VulcanVerifyPurchaseFail
import co.solvaza.library.utils.getPrice
import co.solvaza.library.utils.getPriceCurrencyCode
import co.solvaza.library.utils.verifyPurchaseV3
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class OnPurchasesUpdatedCollector<T>(
    private val purchaseLast: Purchase?,
    private val billingClientManager: BillingClientManager,
    private val purchaseLists: List<Purchase>?,
) : FlowCollector<SubscriptionResult> {
    override suspend fun emit(value: SubscriptionResult) {
        // This block needs a known purchaseLast: a failed result without one skips to posting and
        // tracking with its status unchanged.
        if (value.verifyStatus == VerifyStatus.VERIFY_FAIL && purchaseLast != null) {
            Log.d(billingClientManager.TAG, "verifyPurchase2: false")
            logEventTracking(
                VulcanVerifyPurchaseFail(
                    TypeVerify.VERIFY_BY_API,
                    verifyPurchaseV3(purchaseLast.orderId),
                ),
            )
            handleExecption(
                RuntimeException(
                    "VerifyPurchaseV2 failed, just ignore! ${Gson().toJson(purchaseLast)}",
                ),
            )

            value.result = billingClientManager.context.getString(co.solvaza.library.common.R.string.string_verify_fail)
            // If verifyPurchaseV3 returns true, the failure becomes VERIFY_SKIP_RETRY and
            // processing continues; if false, the failure is posted and the method returns before
            // tracking or processAddPurchases.
            val isCheckSubscriptionNative = verifyPurchaseV3(purchaseLast.orderId)
            if (isCheckSubscriptionNative) {
                value.verifyStatus = VerifyStatus.VERIFY_SKIP_RETRY
            } else {
                billingClientManager.resultPurchaseProcess.postValue(value)
                return
            }
        }
        // Covers both a status converted above and one that arrived as VERIFY_SKIP_RETRY, so both
        // carry the verify-fail message.
        if (value.verifyStatus == VerifyStatus.VERIFY_SKIP_RETRY && purchaseLast != null) {
            value.result = billingClientManager.context
                .getString(co.solvaza.library.common.R.string.string_verify_fail)
        }

        // postValue delivers on the main thread asynchronously, so observers may see the result
        // after the tracking below has run.
        billingClientManager.resultPurchaseProcess.postValue(value)

        // A null list posts the result but logs nothing, and processAddPurchases still receives
        // the null.
        purchaseLists?.let { purchases ->
            with(billingClientManager) {
                purchases.forEach { purchase ->
                    purchase.products.forEach {
                        // Price and currency come from the last clicked SKU, not from the
                        // purchase, so all products share them, or both are null when nothing was
                        // clicked.
                        val priceTracking =
                            userClickedSku?.skuDetails?.let { skuDetails -> skuDetails.getPrice() }
                        val currencyCode =
                            userClickedSku?.skuDetails?.let { skuDetails -> skuDetails.getPriceCurrencyCode() }
                        // A dotted id is shortened to its last segment for the first field, e.g.
                        // "com.app.pro_yearly" gives "pro_yearly". The full id still fills the
                        // seventh field.
                        if (it.contains(".")) {
                            val dd = it.split(".")
                            if (dd.isNotEmpty()) {
                                val dataTracking = PurchaseTracking(
                                    dd.last(),
                                    purchase.orderId,
                                    purchase.signature,
                                    purchase.purchaseToken,
                                    priceTracking,
                                    currencyCode,
                                    it,
                                    purchase.purchaseTime,
                                    value.paymentState.name,
                                    value.purchaseType.name,
                                    dsCondition,
                                )
                                logEventTrackingPayment(dataTracking, isLifetime(it))
                            }
                        } else {
                            val dataTracking = PurchaseTracking(
                                it,
                                purchase.orderId,
                                purchase.signature,
                                purchase.purchaseToken,
                                priceTracking,
                                currencyCode,
                                it,
                                purchase.purchaseTime,
                                value.paymentState.name,
                                value.purchaseType.name,
                                dsCondition,
                            )
                            logEventTrackingPayment(dataTracking, isLifetime(it))
                        }
                        // "com.app.pro_yearly" yields "android.pro_yearly", while an id with no
                        // dot, such as "pro", yields an empty string.
                        val adjustPurchaseEvent =
                            if (it.contains(".")) "android.${it.split(".").last()}" else ""
                        // extraInfo is a manager field replaced by a merged map, so each later
                        // product overwrites the order id key, and the value stays on the manager
                        // after this call.
                        if (trackingOrderID) {
                            extraInfo = extraInfo + mapOf(
                                STRING_ORDERID to (purchase.orderId ?: ""),
                            )
                        }
                        val eventInApp = VulcanInAppPurchase(
                            pageName ?: "",
                            dsName ?: "",
                            it,
                            dsCondition ?: "",
                            extraInfo,
                            adjustPurchaseEvent,
                            value.paymentState.name,
                            value.purchaseType.name,
                        )
                        logEventTracking(
                            eventInApp,
                        )
                        // Records a custom key for each product, holding the order id and the
                        // whole purchase as JSON.
                        handleCustomKey(
                            "purchase_$it!",
                            "purchase_$it!,orderID = ${purchase.orderId} || ${Gson().toJson(purchase)}",
                        )
                    }
                }
            }
        }
        // Reached for every result except a failed recheck, including VERIFY_FAIL with no
        // purchaseLast.
        billingClientManager.processAddPurchases(purchaseLists)
    }
}
