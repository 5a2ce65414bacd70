package co.solvaza.library.extension

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.solvaza.library.GlobalData
import co.solvaza.library.MAX_RETRY_FLOW
import co.solvaza.library.MAX_RETRY_QUERY_PURCHASE
import co.solvaza.library.managers.setCurrentAppVersion
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.ERROR_BILLING
import co.solvaza.library.objects.ERROR_FIREBASE
import co.solvaza.library.objects.ERROR_NETWORK
import co.solvaza.library.objects.FirstInitResult
import co.solvaza.library.objects.LoadDataResult
import co.solvaza.library.objects.RemoteConfigStatus
import co.solvaza.library.utils.NetworkUtil
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.worker.ServiceWorker
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 * These counters are shared by every reload flow in the process.
 */
var tryAgainPurchase = 0
var tryAgainGetPurchase = 0
var tryAgainConnectBilling = 0
var tryAgainGetProduct = 0
var tryAgainGetRemote = 0
var jobReloadData: Job? = null
val liveDataReloadAds: MutableLiveData<Boolean> = MutableLiveData()

@JvmName("isConnectOf")
fun isConnect(context: Context?): Boolean = context.isConnect()

fun Context?.isConnect(): Boolean {
    val result = NetworkUtil.isCheckConnect(this)
    // A reload starts only when none is running and a context was given.
    if (!result && (jobReloadData == null || jobReloadData?.isActive != true) && this != null) {
        BaseApplication
            .getInstance()
            .checkReloadData(this)
    }
    return result
}

fun BaseApplication.checkReloadData(context: Context) {
    Log.d("BaseApplication", "checkReloadData")
    if (jobReloadData == null || jobReloadData?.isActive != true) {
        jobReloadData = CoroutineScope(Dispatchers.IO).launch {
            flowReloadData(this@checkReloadData)
                .retryWhen { cause, attempt ->
                    delay(
                        when (cause) {
                            is ERROR_NETWORK -> {
                                5_000L
                            }

                            else -> {
                                10_000L
                            }
                        }
                    )
                    // The delay runs before the decision, so every failure waits 5 s (network) or
                    // 10 s (anything else). Only an IOException cause, including any subclass,
                    // leads to another attempt. Every other cause ends the flow in catch.
                    cause is IOException
                }
                .catch {
                    Log.d("BaseApplication", "FlowReloadData catch " + it.message)
                }
                .collect {
                    Log.d("BaseApplication", "FlowReloadData checkReloadData collect $it")
                    // Cancelling marks jobReloadData inactive, so a later failed isConnect() can
                    // start a new reload. The lines below have no suspension point, so they still
                    // run.
                    this.cancel()
                    val result = BaseApplication.getInstance().billingManager.serviceBillingStatus.value
                    // The notification is cleared only when connect, purchase and product all
                    // report success.
                    if (
                        result?.connect == BillingStatus.CONNECTED &&
                        result.purchase == BillingStatus.LOAD_PURCHASE_SUCCESS &&
                        result.product == BillingStatus.LOAD_PRODUCT_SUCCESS) {
                            cancelNotificationWaring(context)
                    }
                }
        }
    }
}

// Emits true once remote config and billing data are ready; otherwise throws so the caller can retry.
fun flowReloadData(
    app: BaseApplication
): Flow<Boolean> = flow {
    Log.d("BaseApplication", "flowReloadData")
    val billingResult = app.billingManager.serviceBillingStatus.value
    val remoteStatus = GlobalData.liveDataRemoteConfig.value
    // Going offline resets every retry counter, so each limit starts over once the network is
    // back.
    if (!app.isConnect()) {
        liveDataReloadAds.postValue(true)
        tryAgainPurchase = 0
        tryAgainGetPurchase = 0
        tryAgainConnectBilling = 0
        tryAgainGetProduct = 0
        tryAgainGetRemote = 0
        throw ERROR_NETWORK()
    }

    if (remoteStatus == RemoteConfigStatus.START || remoteStatus == RemoteConfigStatus.LOAD_FAIL || remoteStatus == RemoteConfigStatus.LOAD_DEFAULT) {
        // The callback runs later, so this attempt still fails right away with ERROR_FIREBASE.
        app.reloadRemoteConfig(false) {
            if (it) {
                if (liveDataReloadAds.value == true) {
                    if (app.baseAdsManager()?.canRequestAds() == true) {
                        app.baseAdsManager()?.preloadAds()
                    } else {
                        liveDataReloadAds.value = false
                    }
                }
                CoroutineScope(Dispatchers.IO).launch {
                    if (billingResult?.connect == BillingStatus.STOP || billingResult?.connect == BillingStatus.CONNECT_FAIL) {
                        app.billingManager.stop()
                        app.billingManager.start(app.publicKeyOfGoogle, app.jsonVerifyPurchase)
                        tryAgainConnectBilling++
                    } else {
                        app.billingManager.queryAll()
                    }
                }
            }
        }
        tryAgainGetRemote++
        throw ERROR_FIREBASE()
    }

    if (remoteStatus == RemoteConfigStatus.LOAD_SUCCESS) {
        if (liveDataReloadAds.value == true) {
            if (app.baseAdsManager()?.canRequestAds() == true) {
                app.baseAdsManager()?.preloadAds()
            } else {
                liveDataReloadAds.postValue(false)
            }
        }
        // Billing restarts at most MAX_RETRY_FLOW times across attempts, because the counters are
        // top-level and only reset offline.
        if ((billingResult?.connect == BillingStatus.STOP || billingResult?.connect == BillingStatus.CONNECT_FAIL) && tryAgainConnectBilling < MAX_RETRY_FLOW) {
            app.billingManager.stop()
            app.billingManager.start(app.publicKeyOfGoogle, app.jsonVerifyPurchase)
            tryAgainConnectBilling++
            throw IOException()
        }
        val listPrice = app.billingManager.skusWithSkuDetails.value
        if ((billingResult?.product == BillingStatus.LOAD_PRODUCT_FAIL || listPrice.isNullOrEmpty()) && tryAgainGetProduct < MAX_RETRY_FLOW) {
            app.billingManager.queryProducts()
            tryAgainGetProduct++
        }
        if (billingResult?.purchase == BillingStatus.LOAD_PURCHASE_FAIL && tryAgainGetPurchase < MAX_RETRY_FLOW) {
            app.billingManager.queryPurchases()
            tryAgainGetPurchase++
        }
        if (billingResult?.purchase == BillingStatus.LOAD_PURCHASE_SUCCESS && tryAgainPurchase < MAX_RETRY_QUERY_PURCHASE && !app.billingManager.isAppPurchased) {
            println("BaseApplication $tryAgainPurchase")
            app.billingManager.queryPurchases()
            tryAgainPurchase++
        }
    }

    // The checks below run in order: remote config, then product list, then purchase state, then
    // product state. Each stops blocking once its counters reach their limit.
    if (remoteStatus != RemoteConfigStatus.LOAD_SUCCESS && tryAgainGetRemote < MAX_RETRY_FLOW) {
        throw IOException()
    }
    val listPrice = app.billingManager.skusWithSkuDetails.value
    if ((app.billingManager.skusList.isEmpty() || listPrice.isNullOrEmpty()) && (tryAgainConnectBilling < MAX_RETRY_FLOW || tryAgainGetProduct < MAX_RETRY_FLOW)
    ) {
        throw IOException()
    }

    // While the app is not purchased, purchases are queried again until tryAgainPurchase reaches
    // MAX_RETRY_QUERY_PURCHASE before true can be emitted.
    if (tryAgainPurchase < MAX_RETRY_QUERY_PURCHASE && !app.billingManager.isAppPurchased) {
        throw ERROR_BILLING()
    }

    if (billingResult?.purchase != BillingStatus.LOAD_PURCHASE_SUCCESS && tryAgainConnectBilling < MAX_RETRY_FLOW && tryAgainGetPurchase < MAX_RETRY_FLOW) {
        throw IOException()
    }

    if (BillingStatus.LOAD_PRODUCT_SUCCESS != (billingResult?.product ?: null) && tryAgainConnectBilling < MAX_RETRY_FLOW && tryAgainGetProduct < MAX_RETRY_FLOW) {
        throw IOException()
    }

    emit(true)
}

fun BaseApplication.firstSetup(app: BaseApplication) {
    val job = CoroutineScope(Dispatchers.IO).launch {
        flow{
            emit(false)
            // The timeout is counted in seconds. For example, 5 emits true after about five
            // one-second delays.
            var timeout = timeoutForFirstInt()
            while (timeout > 0) {
                delay(1_000L)
                timeout--
            }
            emit(true)
        }.collect{
            liveDataFirstInitTimeout.postValue(it)
        }
    }
    CoroutineScope(Dispatchers.Default).launch {
        referrerManager?.getReferrerInfo()
        setCurrentAppVersion(
            if (applyTestVersion()) "0"
            else getPackageInfo(this@firstSetup)?.versionName ?: ""
        )
        app.reloadRemoteConfig(false)
        app.restartBillingManager()
    }

    liveDataFirstInit.addSource(GlobalData.liveDataRemoteConfig) { it ->
        if (!combineLatestData(
                resultFirebase = it,
                resultBilling = billingManager.serviceBillingStatus.value
            )
        )
            return@addSource

        val result = liveDataFirstInit.value ?: FirstInitResult()
        // The first success or timeout wins, and later updates from either source are ignored.
        if (result.isSuccess || result.isTimeout) return@addSource
        // Stops the countdown so no timeout is posted after success.
        job.cancel()
        result.firebaseResult = it
        result.billingResult = billingManager.serviceBillingStatus.value
        result.isSuccess = true
        liveDataFirstInit.postValue(result)
    }

    liveDataFirstInit.addSource(billingManager.serviceBillingStatus) {
        if (
            !combineLatestData(
                resultFirebase = GlobalData.liveDataRemoteConfig.value,
                resultBilling = it
            )
        ) return@addSource
        val result = liveDataFirstInit.value ?: FirstInitResult()
        if (result.isSuccess || result.isTimeout) return@addSource
        job.cancel()
        result.firebaseResult = GlobalData.liveDataRemoteConfig.value
        result.billingResult = it
        result.isSuccess = true
        liveDataFirstInit.postValue(result)
    }

    liveDataFirstInit.addSource(liveDataFirstInitTimeout) {
        val result = liveDataFirstInit.value ?: FirstInitResult()
        result.firebaseResult = GlobalData.liveDataRemoteConfig.value
        result.billingResult = billingManager.serviceBillingStatus.value
        // Success takes precedence over a timeout. The initial false emission posts nothing.
        if (result.isSuccess) return@addSource
        if (it!!) {
            result.isTimeout = true
            liveDataFirstInit.postValue(result)
        }
    }

    checkReloadData(app)
}

/**
 * The billing connect status is not checked. Loaded products and purchases are treated as enough.
 */
private fun combineLatestData(
    resultFirebase: RemoteConfigStatus?,
    resultBilling: LoadDataResult?
): Boolean {
    return resultFirebase == RemoteConfigStatus.LOAD_SUCCESS
            && resultBilling != null
            && resultBilling.product == BillingStatus.LOAD_PRODUCT_SUCCESS
            && resultBilling.purchase == BillingStatus.LOAD_PURCHASE_SUCCESS
}

fun checkReloadData(context: Context) {
    val reloadWork = OneTimeWorkRequest.Builder(ServiceWorker::class.java)
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .build()

    // With a unique name and REPLACE, a new request replaces any pending one, so at most one
    // reload worker is queued. It runs only while a network is connected.
    WorkManager.getInstance(context)
        .beginUniqueWork("RELOAD_DATA_SERVICE", ExistingWorkPolicy.REPLACE, reloadWork)
        .enqueue()
}

/**
 * Returns null when the key is absent from the manifest meta-data of this package.
 */
@Throws(PackageManager.NameNotFoundException::class)
@JvmName("getMetaDataOf")
fun getMetaData(context: Context, key: String): String? = context.getMetaData(key)

fun Context.getMetaData(key: String): String? {
    return packageManager.getApplicationInfo(
        packageName,
        PackageManager.GET_META_DATA
    ).metaData.getString(key)
}
