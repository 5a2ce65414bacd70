/*
 * Wraps the Google Play Billing client so an app can connect, load product details, read and
 * verify owned purchases, launch purchases and publish the results as LiveData. Control starts in
 * start(), which builds the client and connects; onBillingSetupFinished then calls queryAll, which
 * issues product and purchase queries whose callbacks land in onProductDetailsResponse and
 * onQueryPurchasesResponse. Purchases from queries or from the purchase flow are
 * signature-checked, verified through verifyPurchaseV2, acknowledged, split into main and extra
 * lists, and finally turned into the stored premium state. A single LoadDataResult held in
 * serviceBillingStatus is shared by every step: its connect, product and purchase fields are
 * changed in place and re-posted, and each query checks them first to avoid running twice.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solvaza.library.MAX_QUERY_PURCHASE
import co.solvaza.library.STRING_TRACKING_PARAM
import co.solvaza.library.STRING_VULCAN_ORDERID
import co.solvaza.library.common.R
import co.solvaza.library.extension.checkNull
import co.solvaza.library.extension.jobReloadData
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.isConnect
import co.solvaza.library.extension.showLog
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.BillingStatusEvent
import co.solvaza.library.objects.DataTrackingForBilling
import co.solvaza.library.objects.DsItemClickEvent
import co.solvaza.library.objects.LoadDataResult
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.TypeVerify
import co.solvaza.library.objects.VulcanVerifyPurchaseFail
import co.solvaza.library.security.Security
import co.solvaza.library.utils.addAugmentedSkuDetailList
import co.solvaza.library.utils.addPurchaseItem
import co.solvaza.library.utils.addPurchaseList
import co.solvaza.library.utils.checkPurchaseWhenErrorQuery
import co.solvaza.library.utils.checkPurchasedStatusUpdatedFirst
import co.solvaza.library.utils.getFreeTrialPeriod
import co.solvaza.library.utils.leastPricedOfferToken
import co.solvaza.library.utils.mapAugmentedSkuDetailList
import co.solvaza.library.utils.savePurchaseWhenSuccess
import co.solvaza.library.utils.setupPremium
import co.solvaza.library.utils.verifyPurchaseV2

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen

/**
 * Acts as its own listener for the client's purchase updates, connection state, purchase queries
 * and product detail queries, so every callback below is routed back into this one object.
 * skusList holds the product ids queried as both SUBS and INAPP; pageName, dsName, dsCondition and
 * extraInfo feed the tracking events and the stored tracking data.
 */
open class BillingClientManager(
    internal val context: Context,
    var skusList: List<String> = emptyList(),
    internal var pageName: String? = null,
    internal var dsName: String? = null,
    internal var dsCondition: String? = null,
    internal var extraInfo: Map<String, String> = mapOf(),

    ) : PurchasesUpdatedListener,
    BillingClientStateListener,
    PurchasesResponseListener,
    ProductDetailsResponseListener {
    internal val TAG = javaClass.simpleName
    /**
     * Assigned in start(); isReady() checks isInitialized first so code that runs before start()
     * gets false instead of an exception.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Owned purchases whose products are not in idSubExtraList; rebuilt on every purchase query
     * and posted through purchases.
     */
    private var purchasedList: MutableList<Purchase> = mutableListOf()
    /**
     * Owned purchases with a product in idSubExtraList; posted through purchaseExtras and cleared
     * when idSubExtraList is empty.
     */
    private var purchasedExtraList: MutableList<Purchase> = mutableListOf()
    /**
     * Product details built from query responses; both product types append to this one list, so
     * it is emptied before a reload.
     */
    private var skuDetailList: MutableList<AugmentedSkuDetails> = mutableListOf()
    /**
     * Becomes true on the first real connection attempt; after that an offline device stops
     * connecting instead of trying again.
     */
    private var isFirstConnect = false

    /**
     * Set when buy() launches a flow and cleared at the start of onPurchasesUpdated, so a second
     * buy() call in between returns false.
     */
    private var isBuy = false

    /**
     * Set from start()'s secretID and passed unchanged to verifyPurchaseV2 and
     * checkPurchaseWhenErrorQuery.
     */
    private var public: Int = 0
    /**
     * Replaced in start() only when a non-empty publicKey is given; verifyPurchaseV1 uses it to
     * check each purchase signature.
     */
    private var security = Security("")
    /**
     * Forwarded to verifyPurchaseV2; changed only through setupVerifyPurchase.
     */
    private var isVerifyPurchase = false

    /**
     * The last product passed to buy(), kept after the flow is launched.
     */
    internal var userClickedSku: AugmentedSkuDetails? = null

    /**
     * Try connecting to Google Play Billing with exponential backoff
     */
    private val maxRetry = 1

    /**
     * Retry count for [BillingClient] connection failures.
     */
    private val retryCounter = AtomicInteger(1)

    /**
     * Base delay for the exponential backoff.
     */
    private val baseDelayMillis = 500

    /**
     * Persists the purchased flag, the order ids already handled and the tracking data between
     * sessions.
     */
    val sharePreference = BaseSharePreference(context)

    /**
     * Posts purchasedList after each purchase query, consume or reset; observers get the list
     * object itself, not a copy made here.
     */
    val purchases = MutableLiveData<List<Purchase>>()
    /**
     * retryWhen counts attempts from 0, so attempt < 2 retries after the first and second failure:
     * verifyPurchaseV2 runs at most three times.
     */
    internal val retryVerifyCount = 2
    val purchaseExtras = MutableLiveData<List<Purchase>>()

    /**
     * Product ids treated as extras: purchases of them go to purchasedExtraList,
     * getPurchaseNotExtra skips them, and isLifetime treats them as lifetime before details load.
     */
    var idSubExtraList: List<String> = arrayListOf()

    /**
     * Starts from the stored flag so the app knows the premium state before any query answers;
     * checkPurchasedStatusUpdated changes it later.
     */
    var isAppPurchased = sharePreference.isAppPurchased()
    val isAppPurchasedLiveData = MutableLiveData(isAppPurchased)

    /**
     * Shared status object whose fields are mutated in place and then re-posted; postValue
     * delivers on the main thread, and if it is called twice before delivery only the latest value
     * is delivered.
     */
    val serviceBillingStatus = MutableLiveData(
        LoadDataResult()
    )

    /**
     * Receives a SubscriptionResult holding the failure text when signature checks fail, and an
     * empty result on stop().
     */
    val resultPurchaseProcess = MutableLiveData(SubscriptionResult())

    /**
     * Posts skuDetailList whenever product details or the purchases mapped onto them change.
     */
    val skusWithSkuDetails = MutableLiveData<List<AugmentedSkuDetails>>()

    var trackingOrderID: Boolean = false

    /**
     * Puts the counter back to 1, which is its starting value, so the next failure starts the
     * backoff again.
     */
    private fun resetConnectionRetryPolicyCounter() {
        retryCounter.set(1)
    }

    fun setupVerifyPurchase(isVerifyPurchase: Boolean) {
        this.isVerifyPurchase = isVerifyPurchase
    }

    fun updateConfig(subExtra: ArrayList<String>) {
        idSubExtraList = subExtra
    }

    /**
     * Runs block after a backoff delay unless connecting has already been stopped, in which case
     * nothing is scheduled.
     */
    private fun connectionRetryPolicy(block: () -> Unit) {
        if (serviceBillingStatus.value?.connect == BillingStatus.STOP_CONNECT) return
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // getAndIncrement returns the old value, so concurrent callbacks each see a distinct
            // count.
            val count = retryCounter.getAndIncrement()
            // Once the count reaches maxRetry, marks the connection STOP_CONNECT and gives up;
            // connectToPlayBillingService is not called again from here.
            if (count >= maxRetry) {
                serviceBillingStatus.value?.connect = BillingStatus.STOP_CONNECT
                serviceBillingStatus.postValue(serviceBillingStatus.value)
                return@launch
            }

            // Delay grows as baseDelayMillis times 2 to the count, e.g. count 2 gives 500 * 4 =
            // 2000 ms.
            val nextRetryMillis = baseDelayMillis * 2.0.pow(count.toDouble()).toFloat()
            delay(nextRetryMillis.toLong())
            block()

            // Reports a RuntimeException after each retried attempt, whether or not the new
            // attempt succeeds.
            handleExecption(RuntimeException("Billing failed to Connect, just ignore!"))
        }
    }

    /**
     * Runs task once on an IO coroutine, and only if the given client is ready at that moment;
     * otherwise the task is dropped.
     */
    private fun taskExecutionRetryPolicy(billingClient: BillingClient, task: () -> Unit) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // Run the task only while the client is ready.
            if (billingClient.isReady) task()
        }
    }

    /**
     * Returns true only when startConnection was actually called; the result arrives later in
     * onBillingSetupFinished or onBillingServiceDisconnected.
     */
    private fun connectToPlayBillingService(): Boolean {
        try {
            // An attempt is already in progress, so a second startConnection is avoided.
            if (serviceBillingStatus.value?.connect == BillingStatus.LOADING) return false
            // The first attempt is made even when offline; later offline attempts end as
            // STOP_CONNECT with the retry counter reset.
            if (!isConnect(context) && isFirstConnect) {
                serviceBillingStatus.value?.connect = BillingStatus.STOP_CONNECT
                serviceBillingStatus.postValue(serviceBillingStatus.value)
                resetConnectionRetryPolicyCounter()
                return false
            }
            Log.d(TAG, "connectToPlayBillingService")
            // A client that is already ready needs no new connection, so the method returns false
            // below.
            if (!billingClient.isReady) {
                isFirstConnect = true
                serviceBillingStatus.value?.connect = BillingStatus.LOADING
                serviceBillingStatus.postValue(serviceBillingStatus.value)
                // LOADING goes before the call: with no billing service the library reports the
                // failure inside startConnection, and that result must not be overwritten.
                billingClient.startConnection(this)
                return true
            }
            return false
        } catch (e: Exception) {
            handleExecption(e)
            return false
        }
    }

    /**
     * Init billing client and call query purchases.
     */
    fun start(publicKey: String? = null, secretID: Int = 0, idSubExtraList: ArrayList<String> = arrayListOf()) {
        // An empty list leaves the previously configured extras, e.g. those set by updateConfig,
        // in place.
        if (idSubExtraList.isNotEmpty()) this.idSubExtraList = idSubExtraList
        Log.d(TAG, "ON_CREATE")
        serviceBillingStatus.postValue(
            LoadDataResult()
        )
        // A client closed by stop() is not ready, so a new one is built; BillingClient cannot
        // reconnect after endConnection.
        if (!::billingClient.isInitialized || !billingClient.isReady) {
            billingClient = BillingClient
                .newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()
            connectToPlayBillingService()
        }
        // Keeps the previous Security when no key is given, so calling start() again without a key
        // does not drop an earlier one.
        if (!publicKey.isNullOrEmpty()) {
            security = Security(publicKey)
        }
        public = secretID
        checkPurchasedStatusUpdatedFirst()
    }

    /**
     * Stop billing client.
     */
    open fun stop() {
        // Ends the connection, empties all cached lists and marks connect, product and purchase as
        // STOP so a later start() begins from a clean state.
        Log.d(TAG, "ON_DESTROY")
        if (isReady()) {
            Log.d(
                TAG,
                "BillingClient can only be used once -- closing connection"
            )
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient.endConnection()
        }
        // New list objects are assigned rather than cleared, so lists already posted to observers
        // are not modified afterwards.
        purchasedList = mutableListOf()
        purchasedExtraList = mutableListOf()
        skuDetailList = mutableListOf()
        purchases.postValue(purchasedList)
        skusWithSkuDetails.postValue(skuDetailList)

        serviceBillingStatus.value?.connect = BillingStatus.STOP
        serviceBillingStatus.value?.product = BillingStatus.STOP
        serviceBillingStatus.value?.purchase = BillingStatus.STOP
        serviceBillingStatus.postValue(serviceBillingStatus.value)
        resultPurchaseProcess.postValue(SubscriptionResult())
    }

    /**
     * Called by the client with the startConnection result; the connect status is taken from
     * isReady, not from the response code.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val code = billingResult.responseCode
        val msg = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $code $msg")
        serviceBillingStatus.value?.let {
            it.connect = when (billingClient.isReady) {
                true -> BillingStatus.CONNECTED
                false -> BillingStatus.CONNECT_FAIL
            }
        }
        // Resets product and purchase to STOP so the LOADING guards in queryProducts and
        // queryPurchases do not block the queries that follow.
        serviceBillingStatus.value?.product = BillingStatus.STOP
        serviceBillingStatus.value?.purchase = BillingStatus.STOP
        serviceBillingStatus.postValue(serviceBillingStatus.value)
        // Only OK starts the queries and only the three listed failures schedule a retry; other
        // codes leave the connect status as set above.
        when (code) {
            BillingResponseCode.OK -> {
                if (billingClient.isReady) queryAll()
            }

            // Setup failed, retry the connection.
            BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingResponseCode.BILLING_UNAVAILABLE,
            BillingResponseCode.DEVELOPER_ERROR,
            -> {
                // Refreshes the purchased state before the retry, since no purchase query can run
                // without a connection.
                checkPurchasedStatusUpdatedFirst(true)
                connectionRetryPolicy { connectToPlayBillingService() }
                return
            }
        }
    }

    /**
     * A dropped connection goes through the same backoff as a failed setup, so it stops once the
     * counter reaches maxRetry.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
        connectionRetryPolicy { connectToPlayBillingService() }
    }

    /**
     * Drops all cached purchases and product details, posts the empty lists and queries everything
     * again.
     */
    fun reloadSkuList() {
        purchasedExtraList = mutableListOf()
        purchasedList = mutableListOf()
        skuDetailList = mutableListOf()
        purchases.postValue(purchasedList)
        purchaseExtras.postValue(purchasedExtraList)
        skusWithSkuDetails.postValue(skuDetailList)
        queryAll()
    }

    /**
     * Query all Products and Purchases after the billing client has been started.
     */
    fun queryAll() {
        // Returns early only when the client is ready yet the status is not CONNECTED; the private
        // query helpers check CONNECTED again themselves.
        if (serviceBillingStatus.value?.connect != BillingStatus.CONNECTED && isReady()) return // Billing failed to connect service,
        queryProducts()
        queryPurchases()
    }

    fun queryProducts() {
        try {
            if (serviceBillingStatus.value?.connect != BillingStatus.CONNECTED && isReady()) return // Billing failed to connect service,
            // An empty skusList or a product query already LOADING means nothing new to ask for.
            if (serviceBillingStatus.value?.product == BillingStatus.LOADING || skusList.isEmpty()) return

            // LOADING stays until onProductDetailsResponse sets a success or failure state,
            // blocking duplicate product queries meanwhile.
            serviceBillingStatus.value?.product = BillingStatus.LOADING
            serviceBillingStatus.postValue(serviceBillingStatus.value)
            // Both types are queried with the same ids; each response appends its matches to
            // skuDetailList.
            querySkuDetails(BillingClient.ProductType.SUBS)
            querySkuDetails(BillingClient.ProductType.INAPP)
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    fun queryPurchases() {
        try {
            if (serviceBillingStatus.value?.connect != BillingStatus.CONNECTED && isReady()) return // Billing failed to connect service,
            // A purchase query already running is not repeated until its responses are handled.
            if (serviceBillingStatus.value?.purchase == BillingStatus.LOADING) return

            serviceBillingStatus.value?.purchase = BillingStatus.LOADING
            // Resets the count of answered purchase queries; checkPurchasedStatusUpdated compares
            // it with MAX_QUERY_PURCHASE before revoking premium.
            serviceBillingStatus.value?.countPurchase?.set(0)
            serviceBillingStatus.postValue(serviceBillingStatus.value)
            // Starts from empty lists so purchases that are no longer owned do not survive the new
            // query.
            purchasedList = mutableListOf()
            purchasedExtraList = mutableListOf()
            // Re-maps product details against the emptied purchase lists before the new results
            // arrive.
            mapAugmentedSkuDetailList(skuDetailList)
            skusWithSkuDetails.postValue(skuDetailList)
            queryPurchases(BillingClient.ProductType.INAPP)
            queryPurchases(BillingClient.ProductType.SUBS)
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Builds one Product entry per non-empty id with the given type and sends the query through
     * the client when it is ready.
     */
    private fun querySkuDetails(prdTyp: String) {
        try {
            if (serviceBillingStatus.value?.connect != BillingStatus.CONNECTED) return // Billing failed to connect service,
            if (skusList.isEmpty()) return
            val prdList = mutableListOf<QueryProductDetailsParams.Product>()
            // Blank ids are skipped, e.g. ["a", ""] yields a query for "a" only.
            skusList.forEach {
                if (it.isNotEmpty()) {
                    prdList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(it)
                            .setProductType(prdTyp)
                            .build()
                    )
                }
            }

            // A list of only blank ids sends no query, and the product status then stays LOADING.
            if (prdList.isEmpty()) return

            Log.d(TAG, "querySkuDetails: $prdTyp - ${skusList.joinToString(", ")}")
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(prdList)
                .build()
            // The response comes back to onProductDetailsResponse on this object.
            taskExecutionRetryPolicy(billingClient) {
                billingClient.queryProductDetailsAsync(queryProductDetailsParams, this@BillingClientManager)
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Check whether the purchases have new status.
     */
    private fun checkPurchasedStatusUpdated(isQuery: Boolean = false) {
        // Sets isAppPurchased and the stored premium state from purchasedList; only extras-free
        // purchases in purchasedList count.
        try {
            // Each answered purchase query counts once, so with two query types both responses
            // raise the count by one each.
            if (isQuery) {
                serviceBillingStatus.value?.countPurchase?.getAndIncrement()
            }
            // Takes the last product detail that has purchases attached, or null if none do.
            val purchase = skuDetailList.lastOrNull { !it.purchases.isNullOrEmpty() }
            when (purchasedList.isNotEmpty()) {
                true -> {
                    isAppPurchased = true
                    savePurchaseWhenSuccess(purchase, sharePreference)
                    this.setupPremium(skuDetailList, null)
                }

                else -> {
                    // An empty purchasedList revokes premium only once the counted query responses
                    // reach MAX_QUERY_PURCHASE, so one empty answer does not clear a purchase the
                    // other query type may still report.
                    val countPurchase = serviceBillingStatus.value?.countPurchase?.get() ?: 0
                    if (countPurchase >= MAX_QUERY_PURCHASE) {
                        isAppPurchased = false
                        savePurchaseWhenSuccess(null, sharePreference)
                        this.setupPremium(skuDetailList, null)
                    }
                }
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Update sku list when called
     * */
    fun updateSkuList(newSkuList: List<String>) {
        // Only ids not yet in skusList are appended, e.g. [a, b] plus [b, c] gives [a, b, c] and a
        // full reload; no new ids means no reload.
        val updateSkuList = newSkuList.filter {
            !skusList.contains(it)
        }
        if (updateSkuList.isNotEmpty()) {
            skusList = skusList.plus(updateSkuList)
            reloadSkuList()
        }
        skusList.forEach {
            showLog("--sku: $it", TAG)
        }
    }

    fun findPurchase(sku: ProductDetails): List<Purchase> {
        return findPurchase(sku.productId)
    }

    /**
     * Matches by product id against purchasedList only; extra purchases are found with
     * findPurchaseExtra.
     */
    fun findPurchase(sku: String): List<Purchase> {
        return purchasedList.filter {
            !checkNull(it) && !checkNull(it.products) && it.products.contains(sku)
        }
    }

    fun findPurchaseExtra(sku: String): List<Purchase> {
        return purchasedExtraList.filter {
            !checkNull(it) && !checkNull(it.products) && it.products.contains(sku)
        }
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseLists: MutableList<Purchase>?) {
        // Clears the buy() guard for every result code, so a new purchase can be launched after
        // any outcome.
        isBuy = false
        val code = billingResult.responseCode
        val msg = billingResult.debugMessage
        Log.d(
            TAG,
            "onPurchasesUpdated: purchases=${purchaseLists?.size ?: 0}, code=${code}, debugMessage=${msg}"
        )
        when (code) {
            BillingResponseCode.OK -> {
                val job = jobReloadData
                job?.cancel()
                // Reloads saved tracking data before events from this purchase are logged.
                preloadDataTracking()
                // Holds the order id stored for the last handled purchase, used to skip a purchase
                // already processed.
                val orderIds: String = sharePreference.getData(STRING_VULCAN_ORDERID, "")
                // The key is the last purchase's orderId, else its purchaseToken; an unseen key is
                // stored and processing continues, a seen key with a non-empty list returns. A
                // null or empty list gives the key "", which every string contains, so it skips
                // the store, does not return, and goes on to verification.
                if (orderIds.contains(
                        purchaseLists?.lastOrNull()?.orderId
                            ?: purchaseLists?.lastOrNull()?.purchaseToken ?: ""
                    ).not()
                ) {
                    sharePreference.storeData(
                        STRING_VULCAN_ORDERID,
                        purchaseLists?.lastOrNull()?.orderId
                            ?: purchaseLists?.lastOrNull()?.purchaseToken
                    )
                } else if (purchaseLists.isNullOrEmpty().not()) {
                    return
                }
                // Verification runs off the main thread; results reach observers only through
                // postValue.
                CoroutineScope(Dispatchers.IO).launch {
                    // Any bad signature stops here: the failure is logged, reported, and posted as
                    // the payment-failed message without touching the purchase lists.
                    val verifyPurchase1 = verifyPurchaseV1(purchaseLists)
                    if (!verifyPurchase1) {
                        Log.d(TAG, "VerifyPurchase1: false")
                        logEventTracking(VulcanVerifyPurchaseFail(TypeVerify.VERIFY_BY_TOKEN))
                        handleExecption(
                            RuntimeException(
                                "VerifyPurchaseV1 failed, just ignore!: ${
                                    Gson().toJson(
                                        purchaseLists?.lastOrNull()
                                    )
                                }"
                            )
                        )
                        resultPurchaseProcess.postValue(SubscriptionResult(context.getString(R.string.string_payment_failed)))
                        return@launch
                    }
                    // The newest purchase that is not an extra is the one sent to
                    // verifyPurchaseV2.
                    val purchase = getPurchaseNotExtra(purchaseLists)
                    // Each value the flow emits adds the whole updated list; failures are retried
                    // per retryVerifyCount and then reported through handleExecption.
                    verifyPurchaseV2(
                        sharePreference,
                        context,
                        public,
                        purchase,
                        isVerifyPurchase, isLifetime(purchase?.products?.lastOrNull())
                    )
                        .retryWhen { _, attempt -> attempt < retryVerifyCount }
                        .catch { e -> handleExecption(RuntimeException(e.message)) }
                        .collect { processAddPurchases(purchaseLists) }
                }
            }

            // Non-OK results only log a tracking event; no purchase list or status is changed.
            BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
                logEventTracking(BillingStatusEvent("interrupt", "USER_CANCELED"))
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logEventTracking(BillingStatusEvent("interrupt", "ITEM_ALREADY_OWNED"))
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item")
            }

            BillingResponseCode.NETWORK_ERROR -> {
                logEventTracking(BillingStatusEvent("interrupt", "NETWORK_ERROR"))
            }

            BillingResponseCode.BILLING_UNAVAILABLE -> {
                logEventTracking(BillingStatusEvent("interrupt", "BILLING_UNAVAILABLE"))
            }

            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                logEventTracking(BillingStatusEvent("interrupt", "SERVICE_UNAVAILABLE"))
            }

            BillingResponseCode.ERROR -> {
                logEventTracking(BillingStatusEvent("interrupt", "ERROR"))
            }

            BillingResponseCode.DEVELOPER_ERROR -> {
                logEventTracking(BillingStatusEvent("interrupt", "DEVELOPER_ERROR"))
                Log.i(TAG, "onPurchasesUpdated: The developer error")
            }
        }
    }

    /**
     * Returns false as soon as one purchase's originalJson and signature fail the Security check;
     * without a configured key or with no purchases it returns true.
     */
    private fun verifyPurchaseV1(purchases: List<Purchase>?): Boolean {
        if (security.BASE_64_ENCODED_PUBLIC_KEY.isNullOrEmpty()) return true
        if (purchases.isNullOrEmpty()) return true
        for (purchase in purchases) {
            val state = security.verifyPurchase(
                purchase.originalJson,
                purchase.signature,
            )
            if (!state) return false
        }
        return true
    }

    /**
     * Counts acknowledged and unacknowledged purchases for the debug log only.
     */
    private fun logAcknowledgementStatus(purchases: List<Purchase>) {
        var acknowledgedCount = 0
        var unacknowledgedCount = 0
        for (purchase in purchases) {
            if (purchase.isAcknowledged) acknowledgedCount++
            else unacknowledgedCount++
        }
        Log.d(
            TAG,
            "logAcknowledgementStatus: acknowledged=$acknowledgedCount unacknowledged=$unacknowledgedCount"
        )
    }

    /**
     * Launches the purchase screen and returns the client's response code; a success or error
     * tracking event is logged either way.
     */
    private fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        // A client that is not ready is only logged; launchBillingFlow is still called and reports
        // its own error code.
        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        }
        val billingResult = billingClient.launchBillingFlow(activity, params)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            logEventTracking(BillingStatusEvent("launching_success", "none"))
        } else {
            logEventTracking(BillingStatusEvent("launching_error", debugMessage))
        }
        Log.d(TAG, "launchBillingFlow: BillingResponse $responseCode $debugMessage")
        return responseCode
    }

    /**
     * Acknowledges a purchase that has not been acknowledged yet.
     * @param purchaseToken PurchaseToken.
     */
    private fun acknowledgePurchase(purchaseToken: String) {
        Log.d(TAG, "acknowledgePurchase")
        // [billingClient] callback handles the acknowledge purchase item result.
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // The result is only logged; purchases that stay unacknowledged are tried again the next
        // time processAddPurchases sees them.
        billingClient.acknowledgePurchase(params) { result ->
            val responseCode = result.responseCode
            val debugMessage = result.debugMessage
            Log.d(TAG, "acknowledgePurchase: $responseCode $debugMessage")
        }
    }

    /**
     * Returns false while a flow launched earlier has not yet reached onPurchasesUpdated;
     * otherwise launches and returns true.
     */
    fun buy(app: Activity, sku: AugmentedSkuDetails, oldSku: String? = null): Boolean {
        if (isBuy) return false
        // An upgrade or downgrade is built only when oldSku is given, differs from the new
        // product, and the new product is a subscription; otherwise purchase is null and a plain
        // purchase is launched.
        val purchase = if (oldSku == null || oldSku == sku.skuDetails.productId || sku.skuDetails.productType != BillingClient.ProductType.SUBS) null else {
            findPurchase(oldSku)
                .firstOrNull()
        }
        // Replaces the first owned purchase of oldSku, charging the prorated price for the change.
        val updateParams = purchase?.let {
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(it.purchaseToken)
                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE)
                .build()
        }

        // Picks one offer token from the product's subscription offers through
        // leastPricedOfferToken.
        val offerToken = leastPricedOfferToken(sku.skuDetails.subscriptionOfferDetails)

        val productParams =
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(sku.skuDetails)
        // In-app products have no subscription offers, so no offer token is set for them.
        val productDetailsParams = if (sku.skuDetails.subscriptionOfferDetails == null) productParams.build()
        else productParams.setOfferToken(offerToken).build()
        val paramsBuilder: BillingFlowParams.Builder = BillingFlowParams
            .newBuilder()
            .setProductDetailsParamsList(ImmutableList.of(productDetailsParams))

        // Offers are marked personalized only when an existing subscription is being replaced.
        updateParams?.let {
            paramsBuilder.setSubscriptionUpdateParams(it).setIsOfferPersonalized(
                true
            )
        }
        val flowParams = paramsBuilder
            .build()

        // The returned response code is not consulted here; buy() goes on to log, store tracking
        // data and set isBuy either way.
        launchBillingFlow(app, flowParams)
        logDsItemClickEvent(sku)
        userClickedSku = sku
        // Keeps the non-empty entries from getFreeTrialPeriod and stores their string form under
        // the product id key.
        val dataTracking = sku.skuDetails.getFreeTrialPeriod().filter { it.toString().isNotEmpty() }
        sharePreference.storeData(sku.skuDetails.productId, dataTracking.toString())
        saveDataTracking()
        isBuy = true
        return true
    }

    /**
     * Consumes the purchase asynchronously; the returned LiveData gets true only for an OK
     * response and false otherwise.
     */
    fun consume(purchase: Purchase): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
        // On success the purchase is removed by token from both lists and product details are
        // re-mapped; on failure nothing is changed.
        billingClient.consumeAsync(params.build()) { billingResult, _ ->
            val isOk = billingResult.responseCode == BillingClient.BillingResponseCode.OK
            if (isOk) {
                purchasedList = purchasedList.filterNot {
                    it.purchaseToken == purchase.purchaseToken
                }.toMutableList()
                purchases.postValue(purchasedList)
                purchasedExtraList = purchasedExtraList.filterNot {
                    it.purchaseToken == purchase.purchaseToken
                }.toMutableList()
                purchaseExtras.postValue(purchasedExtraList)
                mapAugmentedSkuDetailList(skuDetailList)
            }
            result.postValue(isOk)
        }
        return result
    }

    /**
     * Builds a view intent for the subscriptions page; a non-empty sku adds sku and package
     * parameters so the page opens on that product.
     */
    fun getOpenPlayStoreIntent(sku: String?): Intent {
        var uri = Uri.parse("https://play.google.com/store/account/subscriptions")
        if (!sku.isNullOrEmpty()) uri = Uri.parse(
            "https://play.google.com/store/account/subscriptions?sku=$sku&package=${context.packageName}"
        )

        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets the intent be started from a non-Activity context such as the one this
        // class holds.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    /**
     * Receives each product type's details, appends them and updates the product status.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        products: MutableList<ProductDetails>,
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Responses for SUBS and INAPP both append into the same list, so its size grows
                // across the two callbacks.
                addAugmentedSkuDetailList(skuDetailList, products)
                Log.i(
                    TAG,
                    "onSkuDetailsResponse: code=0, msg=$debugMessage, count= ${skuDetailList.size}, new=${products.size}"
                )
                skusWithSkuDetails.postValue(skuDetailList)
                val countPurchase = serviceBillingStatus.value?.countPurchase?.get() ?: 0
                // Fails only when purchase queries have reached MAX_QUERY_PURCHASE and still no
                // details exist; otherwise each OK response counts as success.
                when (countPurchase >= MAX_QUERY_PURCHASE && skuDetailList.isEmpty()) {
                    true -> serviceBillingStatus.value?.product =
                        BillingStatus.LOAD_PRODUCT_FAIL

                    else -> serviceBillingStatus.value?.product =
                        BillingStatus.LOAD_PRODUCT_SUCCESS
                }
                serviceBillingStatus.postValue(serviceBillingStatus.value)
                // Purchases that arrived before the product details are re-checked now that
                // details exist to attach them to.
                if (purchasedList.isNotEmpty()) checkPurchasedStatusUpdated()
            }

            else -> {
                // Any non-OK code marks products as failed; skuDetailList is left unchanged.
                Log.wtf(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")
                serviceBillingStatus.value?.product = BillingStatus.LOAD_PRODUCT_FAIL
                serviceBillingStatus.postValue(serviceBillingStatus.value)
            }
        }
    }

    /**
     * Query the purchases of the given product type.
     */
    private fun queryPurchases(prdType: String) {
        // No purchase query is sent unless the status is CONNECTED.
        if (serviceBillingStatus.value?.connect != BillingStatus.CONNECTED) return
        Log.d(TAG, "queryPurchases: $prdType")
        // The response returns to onQueryPurchasesResponse on this object.
        taskExecutionRetryPolicy(billingClient) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(prdType).build(),
                this
            )
        }
    }

    /**
     * Handles one product type's owned purchases; an empty list is passed as null.
     */
    override fun onQueryPurchasesResponse(result: BillingResult, purchaseLists: MutableList<Purchase>) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchaseLists.isEmpty()) processPurchases(null)
            else processPurchases(purchaseLists)
        } else {
            serviceBillingStatus.value?.purchase = BillingStatus.LOAD_PURCHASE_FAIL
            serviceBillingStatus.postValue(serviceBillingStatus.value)
            // A failed query falls back to checkPurchaseWhenErrorQuery with the cached product
            // details and stored preferences.
            checkPurchaseWhenErrorQuery(context, public, skuDetailList, sharePreference)
        }
    }

    /**
     * Verifies queried purchases like onPurchasesUpdated does, but without the stored order id
     * check, and counts the result as an answered query.
     */
    private fun processPurchases(purchasesList: List<Purchase>?) {
        Log.d(TAG, "processPurchases: ${purchasesList?.size} purchase(s)")
        CoroutineScope(Dispatchers.IO).launch {
            val verifyPurchase1 = verifyPurchaseV1(purchasesList)
            if (!verifyPurchase1) {
                Log.d(TAG, "verifyPurchase1: false")
                logEventTracking(VulcanVerifyPurchaseFail(TypeVerify.VERIFY_BY_TOKEN))
                handleExecption(
                    RuntimeException(
                        "VerifyPurchaseV1 failed, just ignore!: ${
                            Gson().toJson(
                                purchasesList?.lastOrNull()
                            )
                        }"
                    )
                )
                resultPurchaseProcess.postValue(SubscriptionResult(context.getString(R.string.string_payment_failed)))
                return@launch
            }
            // The newest purchase whose last product is not an extra decides what verifyPurchaseV2
            // checks.
            val purchase = getPurchaseNotExtra(purchasesList)
            // After the retries, failures are only logged here; processAddPurchases then runs for
            // each value the flow emits.
            verifyPurchaseV2(
                sharePreference, context, public, purchase, isVerifyPurchase,
                isLifetime(purchase?.products?.lastOrNull())
            )
                .retryWhen { _, attempt -> attempt < retryVerifyCount }
                .catch { e -> Log.d(TAG, "verifyPurchaseV2: ${e.message}") }
                .collect { processAddPurchases(purchasesList, isQuery = true) }
        }
    }

    /**
     * Searches from the newest purchase back; returns null when the list is null, empty, or holds
     * only extras.
     */
    private fun getPurchaseNotExtra(purchases: List<Purchase>?): Purchase? {
        return purchases?.reversed()?.firstOrNull {
            idSubExtraList.contains(it.products.lastOrNull()).not()
        }
    }

    /**
     * Acknowledges, sorts and publishes purchases, then updates the premium state; any exception
     * is printed and reported instead of thrown.
     */
    internal fun processAddPurchases(purchasesList: List<Purchase>?, isQuery: Boolean = false) {
        try {
            Log.d(TAG, "processAddPurchases: ${purchasesList?.size} purchase(s)")
            // Each unacknowledged purchase gets an acknowledge request.
            purchasesList?.let {
                logAcknowledgementStatus(it)
                // Grant entitlement to the user.
                it.filterNot { p -> p.isAcknowledged }
                    .forEach { p -> acknowledgePurchase(p.purchaseToken) }
            }

            // A purchase goes to the extra list when any of its products is in idSubExtraList,
            // otherwise to the main list.
            if (idSubExtraList.isNotEmpty()) {
                purchasesList?.forEach {
                    when (it.products.firstOrNull { p -> idSubExtraList.contains(p) }) {
                        null -> addPurchaseItem(purchasedList, it)
                        else -> addPurchaseItem(purchasedExtraList, it)
                    }
                }
            } else {
                // With no extras configured every purchase belongs to the main list, so the extra
                // list is emptied.
                purchasedExtraList.clear()
                addPurchaseList(purchasedList, purchasesList)
            }

            // Product details are re-mapped before posting so observers see details and purchase
            // lists that match.
            mapAugmentedSkuDetailList(skuDetailList)
            purchases.postValue(purchasedList)
            purchaseExtras.postValue(purchasedExtraList)
            skusWithSkuDetails.postValue(skuDetailList)
            // isQuery is true only for query results, so purchases from the purchase flow do not
            // count toward MAX_QUERY_PURCHASE.
            checkPurchasedStatusUpdated(isQuery)
        } catch (e: Exception) {
            e.printStackTrace()
            handleExecption(RuntimeException(e.message))
        }
    }

    /**
     * Stores the tracking context used by later events; isAutoShow and connectionStatus are
     * accepted but not read here.
     */
    fun setupTracking(
        pageName: String,
        dsName: String,
        isAutoShow: Boolean = false,
        dsCondition: String,
        connectionStatus: String = "",
        trackingExtraInfo: Map<String, String> = emptyMap(),
    ) {
        this.pageName = pageName
        this.dsName = dsName
        this.dsCondition = dsCondition
        this.extraInfo = trackingExtraInfo

        // Persists the tracking data only when dsCondition is null or empty, as saveDataTracking
        // returns early otherwise.
        saveDataTracking()
    }

    /**
     * Logs an item click event, using "error_event" when the title or dsCondition is missing.
     */
    private fun logDsItemClickEvent(skuDetails: AugmentedSkuDetails?) {
        val product = skuDetails?.skuDetails?.title ?: "error_event"
        val position = dsCondition ?: "error_event"
        val event = DsItemClickEvent(
            product, position, extraInfo
        )
        val eventTrackingString = event.toString()
        showLog(eventTrackingString, TAG)
        logEventTracking(event)

    }

    /**
     * Answers from the loaded details when there are any, otherwise from idSubExtraList and the id
     * text.
     */
    fun isLifetime(productId: String?): Boolean {
        try {
            // With no details loaded, an extra id or an id containing "lifetime" in any case
            // counts, e.g. "Premium_Lifetime" gives true.
            if (skuDetailList.isEmpty()) return idSubExtraList.contains(productId) || productId?.lowercase(Locale.ROOT)?.contains("lifetime") ?: false
            // With details loaded, an id counts only if its product is INAPP; an id not found, or
            // an exception, gives false.
            skuDetailList.forEach {
                if (it.skuDetails.productId == productId) {
                    return it.skuDetails.productType == BillingClient.ProductType.INAPP
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("isLifetime", e.message ?: "isLifetime Crash")
        }
        return false
    }

    /**
     * Safe to call before start(): an uninitialized client reports not ready instead of throwing.
     */
    private fun isReady(): Boolean {
        if (::billingClient.isInitialized.not()) return false
        if (billingClient.isReady) return true
        return false
    }

    /**
     * Writes the tracking fields as JSON under STRING_TRACKING_PARAM, but only when dsCondition is
     * null or empty.
     */
    private fun saveDataTracking() {
        if (this.dsCondition.isNullOrEmpty().not()) return
        val dataTracking = DataTrackingForBilling(
            pageName = pageName,
            dsName = dsName,
            dsCondition = dsCondition,
            extraInfo = extraInfo
        )
        sharePreference.storeData(STRING_TRACKING_PARAM, Gson().toJson(dataTracking))
    }

    private fun preloadDataTracking() {
        // Reads the stored JSON only when dsCondition is set; stored null fields keep the current
        // values, and parse errors are printed and ignored.
        if (dsCondition.isNullOrEmpty().not()) {
            try {
                val dataTracking: String = sharePreference.getData(STRING_TRACKING_PARAM, "")
                if (dataTracking.isEmpty()) return
                // The TypeToken gives Gson the full target type for parsing the stored string.
                val type = object : TypeToken<DataTrackingForBilling?>() {}.type
                val dataTrackingForBilling = Gson().fromJson<DataTrackingForBilling>(dataTracking, type)
                dataTrackingForBilling.pageName?.let { pageName = it }
                dataTrackingForBilling.dsName?.let { dsName = it }
                dataTrackingForBilling.dsCondition?.let { dsCondition = it }
                dataTrackingForBilling.extraInfo?.let { extraInfo = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
