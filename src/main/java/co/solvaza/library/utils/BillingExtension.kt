package co.solvaza.library.utils

import android.content.Context
import android.util.Log
import co.solvaza.library.STRING_TRIAL_TOKEN
import co.solvaza.library.STRING_VERIFY_SUCCESS_ORDER_ID
import co.solvaza.library.common.R
import co.solvaza.library.extension.checkNull
import co.solvaza.library.extension.getSharePref
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.DataPurchase
import co.solvaza.library.objects.ERROR_NETWORK
import co.solvaza.library.objects.PaymentState
import co.solvaza.library.objects.PurchaseState
import co.solvaza.library.objects.PurchaseType
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.VerifyStatus
import co.solvaza.library.objects.map
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.androidpublisher.AndroidPublisher
import com.google.api.services.androidpublisher.model.ProductPurchase
import com.google.api.services.androidpublisher.model.SubscriptionPurchase
import com.google.auth.http.HttpCredentialsAdapter
import com.google.auth.oauth2.GoogleCredentials
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.joda.time.Period

const val PERIOD_CHAR_SIZE = 3

fun ProductDetails.isTrial(): Boolean {
    return if (productType == BillingClient.ProductType.INAPP) {
        oneTimePurchaseOfferDetails?.priceAmountMicros == 0L
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros == 0L
    }
}

fun ProductDetails.getFormattedPrice(): String = if (productType == BillingClient.ProductType.INAPP) {
        oneTimePurchaseOfferDetails?.formattedPrice
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
    } ?: ""

fun ProductDetails.getPriceCurrencyCode(): String = if (productType == BillingClient.ProductType.INAPP) {
        oneTimePurchaseOfferDetails?.priceCurrencyCode
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceCurrencyCode
    } ?: ""

val ProductDetails.formattedPriceCustom: String
    get() {
        val formatter = NumberFormat.getInstance()
        val currency = Currency.getInstance(getPriceCurrencyCode())
        formatter.maximumFractionDigits = currency.defaultFractionDigits
        formatter.currency = currency
        val price = priceAmountMicros.toFloat() / 1e6f
        return formatter.format(price).plus(currency.currencyCode)
    }


fun ProductDetails.getFreeTrialPeriod(): String = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
        ?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod ?: ""


fun ProductDetails.getSubscriptionPeriod(): String = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
        ?.lastOrNull { it.priceAmountMicros != 0L }?.billingPeriod ?: ""

internal inline val ProductDetails.priceAmountMicros: Long
    get() = if (productType == BillingClient.ProductType.INAPP) {
        oneTimePurchaseOfferDetails?.priceAmountMicros
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros
    } ?: 0

fun ProductDetails.getPrice(): Double {
        val formatter = NumberFormat.getInstance()
        val currency = Currency.getInstance(getPriceCurrencyCode())
        formatter.maximumFractionDigits = currency.defaultFractionDigits
        formatter.currency = currency
        val price = priceAmountMicros / 1e6
        return price
    }




internal fun checkPurchaseExpiredTime(timePurchase: Long, period: String): Boolean {
    try {
        val mCal: Calendar = Calendar.getInstance()
        val scheduleCal: Calendar = Calendar.getInstance()
        mCal.timeInMillis = timePurchase
        Period.parse(period)?.let { p ->
            when {
                p.years != 0 -> mCal.add(Calendar.YEAR, p.years)
                p.months != 0 -> mCal.add(Calendar.MONTH, p.months)
                p.weeks != 0 -> mCal.add(Calendar.WEEK_OF_YEAR, p.weeks)
                p.days != 0 -> mCal.add(Calendar.DAY_OF_YEAR, p.days)
                else -> {}
            }
            if (scheduleCal.timeInMillis > mCal.timeInMillis) return true
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

internal fun addPurchaseList(parent: MutableList<Purchase>, child: List<Purchase>?) {
    /*Filter all an item duplicate*/
    val listChild = child?.filter { itemChild ->
        !parent.any {
            !checkNull(it) && !checkNull(itemChild) && itemChild.purchaseToken == it.purchaseToken
        }
    } ?: mutableListOf()
    parent.addAll(listChild)
}

internal fun addPurchaseItem(parent: MutableList<Purchase>, child: Purchase) {
    val listChild = parent.apply {
        forEach {
            if (!checkNull(it) && it.purchaseToken == child.purchaseToken) {
                return
            }
        }
    }
    listChild.add(child)
}

fun BillingClientManager.addAugmentedSkuDetailList(
    skuDetails: MutableList<AugmentedSkuDetails>,
    products: List<ProductDetails>
) {
    if (!checkNull(products) && products.isNotEmpty()) {
        products.filter { details ->
            !skuDetails.any {
                !checkNull(details) && !checkNull(it) && !checkNull(it.skuDetails) && it.skuDetails.productId == details.productId
            }
        }
            .map { details ->
                if (!idSubExtraList.contains(details.productId)) {
                    AugmentedSkuDetails(
                        details,
                        findPurchase(details.productId).toMutableList()
                    )
                } else AugmentedSkuDetails(
                    details,
                    findPurchaseExtra(details.productId).toMutableList()
                )
            }.let {
                skuDetails.addAll(it)
            }
    }
}

fun BillingClientManager.mapAugmentedSkuDetailList(
    skuDetails: List<AugmentedSkuDetails>,
    productPremium: String? = null
) {
    Log.d("BillingClientManager", "productPremium $productPremium")
    skuDetails.filter { !checkNull(it) && !checkNull(it.skuDetails) }
        .forEach { augmentedSkuDetails ->
            if (!idSubExtraList.contains(augmentedSkuDetails.skuDetails.productId)) {
                augmentedSkuDetails.purchases =
                    findPurchase(augmentedSkuDetails.skuDetails.productId).toMutableList()
            } else {
                augmentedSkuDetails.purchases =
                    findPurchaseExtra(augmentedSkuDetails.skuDetails.productId).toMutableList()
            }
            augmentedSkuDetails.localPremium =
                augmentedSkuDetails.skuDetails.productId == productPremium
        }
}

fun verifyPurchaseV3(orderId: String?): Boolean {
    return orderId?.startsWith("GPA") == true
}

/**
 * Returns the offer token of the offer owning the cheapest pricing phase, or an empty string.
 */
fun leastPricedOfferToken(offerDetails: List<ProductDetails.SubscriptionOfferDetails>?): String {
    var offerToken = String()
    if (!offerDetails.isNullOrEmpty()) {
        var lowestPrice = Long.MAX_VALUE
        for (offer in offerDetails) {
            for (pricingPhase in offer.pricingPhases.pricingPhaseList) {
                val price = pricingPhase.priceAmountMicros / 1000
                if (price < lowestPrice) {
                    offerToken = offer.offerToken
                    lowestPrice = price
                }
            }
        }
    }
    return offerToken
}


fun verifyPurchaseV2(
    sharePreference: BaseSharePreference,
    context: Context,
    secretID: Int,
    purchase: Purchase?,
    isVerifyPurchase: Boolean,
    isLifetime: Boolean = true,

    ): Flow<SubscriptionResult> = flow {
    if (secretID != 0 && isVerifyPurchase) {
        purchase ?: run {
            emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
            return@flow
        }
        if (!purchase.orderId.isNullOrEmpty() && !verifyPurchaseV3(purchase.orderId)) {
            emit(
                SubscriptionResult(
                    VerifyStatus.VERIFY_FAIL,
                    context.getString(R.string.string_payment_failed)
                )
            )
            return@flow
        }
        val orderId = STRING_VERIFY_SUCCESS_ORDER_ID
        val orderSuccess: String = getSharePref(sharePreference.context).getString(orderId, "")
            ?.convert() ?: ""
        if (orderSuccess.isNotEmpty()) {
            if (orderSuccess == purchase.orderId || orderSuccess == purchase.purchaseToken) {
                emit(SubscriptionResult(VerifyStatus.VERIFY_SUCCESS))
                return@flow
            }
        }
        try {
            val transport = NetHttpTransport()
            val jsonFactory = JacksonFactory.getDefaultInstance()
            val credentials =
                GoogleCredentials.fromStream(context.resources.openRawResource(secretID))
                    .createScoped(
                        mutableListOf(
                            "https://www.googleapis.com/auth/androidpublisher"
                        )
                    )
            val requestInitializer = HttpCredentialsAdapter(credentials)
            val androidPublisher =
                AndroidPublisher.Builder(transport, jsonFactory, requestInitializer).build()
            val product = androidPublisher.purchases().products().get(
                purchase.packageName, purchase.products.lastOrNull(), purchase.purchaseToken
            )
            val subscription = androidPublisher.purchases().subscriptions().get(
                purchase.packageName, purchase.products.lastOrNull(), purchase.purchaseToken
            )
            val subResult: SubscriptionPurchase? =
                if (isLifetime) null else subscription.execute()
            val productResult: ProductPurchase? = if (isLifetime) product.execute() else null
            if (subResult.isNullOrEmpty() && productResult.isNullOrEmpty()) {
                emit(
                    SubscriptionResult(
                        VerifyStatus.VERIFY_FAIL,
                        context.getString(R.string.string_verify_fail)
                    )
                )
                return@flow
            }
            if (subResult?.paymentState == 2) {
                sharePreference.storeData(STRING_TRIAL_TOKEN, purchase.purchaseToken ?: "")
            } else {
                sharePreference.storeData(STRING_TRIAL_TOKEN, "")
            }
            // Purchase is considered valid if either PaymentState == 1 || 2
            // paymentState - The payment state of the subscription. Possible values are:
            //   0 - Payment pending
            //   1 - Payment received
            //   2 - Free trial
            //   3 - Pending deferred upgrade/downgrade
            val subPurchaseValid =
                subResult?.paymentState == 1 || subResult?.paymentState == 2 || (productResult != null && productResult.purchaseState == 0)
            //	purchaseState		[Output Only] The purchase state of the order. Possible values are:
            //	0 - Purchased
            //	1 - Cancelled
            if (subPurchaseValid) {
                sharePreference.storeData(
                    STRING_VERIFY_SUCCESS_ORDER_ID,
                    purchase.orderId ?: purchase.purchaseToken
                )
                emit(
                    SubscriptionResult(
                        VerifyStatus.VERIFY_SUCCESS,
                        paymentState = PaymentState.valueOf(subResult?.paymentState ?: -1),
                        purchaseState = PurchaseState.valueOf(productResult?.purchaseState ?: -1),
                        purchaseType = PurchaseType.valueOf(
                            subResult?.purchaseType ?: (productResult?.purchaseType ?: -1)
                        )
                    )
                )
            } else {
                emit(
                    SubscriptionResult(
                        VerifyStatus.VERIFY_SKIP_RETRY,
                        context.getString(R.string.string_verify_fail)
                    )
                )
            }
        } catch (e: Exception) {
            e.message?.showLog()
            handleExecption(java.lang.RuntimeException("VerifyPurchaseV2 Exception, just ignore! ${e.message}"))
            if (e is GoogleJsonResponseException) {
                emit(
                    SubscriptionResult(
                        VerifyStatus.VERIFY_FAIL,
                        message = context.getString(R.string.string_verify_fail)
                    )
                )
            } else {
                throw ERROR_NETWORK()
            }
        }
    } else {
        if (!purchase?.orderId.isNullOrEmpty() && !verifyPurchaseV3(purchase?.orderId)) {
            emit(
                SubscriptionResult(
                    VerifyStatus.VERIFY_FAIL,
                    context.getString(R.string.string_payment_failed)
                )
            )
            return@flow
        }
        emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
    }
}


internal fun verifyPurchaseV4(
    context: Context,
    secretID: Int,
    productId: String?,
    purchaseToken: String?,
    isLifetime: Boolean
): Flow<SubscriptionResult> = flow {
    if (secretID == 0) {
        emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
        return@flow
    }
    if (purchaseToken.isNullOrEmpty()) {
        emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
        return@flow
    }
    try {
        val transport = NetHttpTransport()
        val jsonFactory = JacksonFactory.getDefaultInstance()
        val credentials = GoogleCredentials.fromStream(context.resources.openRawResource(secretID))
            .createScoped(mutableListOf("https://www.googleapis.com/auth/androidpublisher"))
        val requestInitializer = HttpCredentialsAdapter(credentials)
        val androidPublisher =
            AndroidPublisher.Builder(transport, jsonFactory, requestInitializer).build()
        val product = androidPublisher.purchases().products()
            .get(context.packageName, productId, purchaseToken)
        val subscription = androidPublisher.purchases().subscriptions()
            .get(context.packageName, productId, purchaseToken)
        val subResult: SubscriptionPurchase? = if (isLifetime) null else subscription.execute()
        val productResult: ProductPurchase? = if (isLifetime) product.execute() else null
        if (subResult.isNullOrEmpty() && productResult.isNullOrEmpty()) {
            emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
            return@flow
        }
        // Purchase is considered valid if either PaymentState == 1 || 2
        // paymentState - The payment state of the subscription. Possible values are:
        //   0 - Payment pending
        //   1 - Payment received
        //   2 - Free trial
        //   3 - Pending deferred upgrade/downgrade
        val subPurchaseValid =
            subResult?.paymentState == 1 || subResult?.paymentState == 2 || (productResult != null && productResult.purchaseState == 0)
        //	purchaseState		[Output Only] The purchase state of the order. Possible values are:
        //	0 - Purchased
        //	1 - Cancelled
        if (subPurchaseValid) {
            emit(
                SubscriptionResult(
                    VerifyStatus.VERIFY_SUCCESS,
                    paymentState = PaymentState.valueOf(subResult?.paymentState ?: -1),
                    purchaseState = PurchaseState.valueOf(productResult?.purchaseState ?: -1),
                    purchaseType = PurchaseType.valueOf(
                        subResult?.purchaseType ?: (productResult?.purchaseType ?: -1)
                    )
                )
            )
        } else {
            emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
        }
    } catch (e: Exception) {
        e.message?.showLog()
        if (e is GoogleJsonResponseException) {
            emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
        } else {
            emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
        }
    }
}


/**
 * Sets the purchased status from the stored preference, or to false when [isError] is set,
 * and posts it to the live data.
 */
fun BillingClientManager.checkPurchasedStatusUpdatedFirst(isError: Boolean = false) {
    isAppPurchased = if (isError) {
        false
    } else {
        sharePreference.isAppPurchased
    }
    isAppPurchasedLiveData().postValue(isAppPurchased)
}

fun BillingClientManager.setupPremium(
    skuDetails: List<AugmentedSkuDetails>,
    productPremium: String? = null
) {
    try {
        mapAugmentedSkuDetailList(skuDetails, productPremium)
        sharePreference.isAppPurchased = isAppPurchased
        isAppPurchasedLiveData().postValue(isAppPurchased)
        serviceBillingStatus.let { live ->
            live.value?.purchase = BillingStatus.LOAD_PURCHASE_SUCCESS
            live.postValue(live.value)
        }
    } catch (e: Exception) {
        e.fillInStackTrace()
    }
}

fun savePurchaseWhenSuccess(
    augmentedSkuDetails: AugmentedSkuDetails?,
    sharePreference: BaseSharePreference
) {
    if (augmentedSkuDetails != null) {
        val purchase = augmentedSkuDetails.purchases?.lastOrNull()
        sharePreference.purchaseData =
            map(purchase, augmentedSkuDetails.skuDetails)
    } else {
        sharePreference.purchaseData = DataPurchase()
    }
}

fun BillingClientManager.checkPurchaseWhenErrorQuery(
    context: Context,
    secretID: Int,
    skuDetailList: List<AugmentedSkuDetails>,
    sharePreference: BaseSharePreference
) {
    /*Check purchase all*/
    var data = sharePreference.purchaseData
    if (!data.purchaseToken.isNullOrEmpty()) {
        CoroutineScope(Dispatchers.IO).launch {
            verifyPurchaseV4(
                context,
                secretID,
                data.products?.lastOrNull(),
                data.purchaseToken,
                isLifetime(data.products?.lastOrNull())
            ).catch {
                emit(
                    SubscriptionResult(VerifyStatus.VERIFY_IGNORE)
                )
            }.collect {
                try {
                    isAppPurchased = when (it.verifyStatus) {
                        VerifyStatus.VERIFY_SUCCESS -> {
                            true
                        }
                        VerifyStatus.VERIFY_IGNORE -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                    if (!isAppPurchased) {
                        savePurchaseWhenSuccess(null, sharePreference)
                        data = sharePreference.purchaseData
                    }
                    setupPremium(
                        skuDetailList,
                        data.products?.lastOrNull()
                    )
                } catch (e: Exception) {
                    e.fillInStackTrace()
                }
            }
        }
    }
}

fun ProductDetails.newPriceFormat(divNumber: Int): String {
    val formatter = NumberFormat.getCurrencyInstance()
    formatter.maximumFractionDigits = 0
    val currency = Currency.getInstance(getPriceCurrencyCode())
    formatter.currency = currency
    return formatter.format(getPrice() / divNumber)
}
