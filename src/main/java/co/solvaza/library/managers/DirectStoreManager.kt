/*
 * start wires the adapter, the click handling and the tracking, then observes two LiveData sources
 * of the billing manager with the given lifecycle owner, so updates stop when that owner is
 * destroyed. The store config decides the order: showing follows its ids, while full keeps the
 * billing order and also holds products the config does not name.
 */
package co.solvaza.library.managers

import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.GlobalData
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.RemoteConfigStatus
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StatusFirebaseDS
import co.solvaza.library.objects.StatusStoreDS
import co.solvaza.library.objects.VulcanTrackingDirectStore
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import com.android.billingclient.api.Purchase

/**
 * Fills a direct-store list: the store config of type dsType names the products in display order,
 * the IAP item config adds their texts, and the billing products supply prices. Each product update
 * refreshes the adapter and calls onSkuListUpdate; purchases are passed to onPurchaseUpdated. A
 * tapped product starts its purchase from the screen that shows the list.
 */
abstract class DirectStoreManager(
    private val context: LifecycleOwner,
    private val billingClientManager: BillingClientManager,
    private val directStoreAdapter: BaseDirectStoreAdapter<*>,
    private val isTestingDirectStore: Boolean,
    private val dsType: String,
    private val recyclerView: RecyclerView?,
    private val directStoreFullClassName: String,
    private val directStoreName: String,
    private val isAutoShowDS: Boolean,
    private val flowName: String,
    private val extraInfo: Map<String, String> = emptyMap(),
) {
    /** The direct-store status event of the last product update; null before the first. */
    var eventTracking: EventInfo? = null
        private set

    abstract fun onPurchaseUpdated(purchaseList: List<Purchase>)

    abstract fun onSkuListUpdate(fullSkuDetails: List<SkuInfo>, showingSkuDetails: List<SkuInfo>)

    fun start(directStoreJsonConfig: String, iapItemJsonConfig: String) {
        directStoreAdapter.isTestingMode = isTestingDirectStore
        recyclerView?.adapter = directStoreAdapter
        // Only a CommonDirectStoreActivity or a Fragment can buy; for any other lifecycle owner a
        // tap does nothing. requireActivity throws if the fragment is no longer attached.
        directStoreAdapter.onItemClick = { _, item ->
            when (context) {
                is CommonDirectStoreActivity<*> -> context.buy(item.sku)
                is Fragment -> billingClientManager.buy(context.requireActivity(), item.sku)
            }
        }
        billingClientManager.setupTracking(
            pageName = directStoreFullClassName,
            dsName = directStoreName,
            isAutoShow = isAutoShowDS,
            dsCondition = flowName,
            trackingExtraInfo = extraInfo
        )
        // The first config entry of type dsType is used; if none matches, storeConfig stays null
        // and nothing is shown.
        val storeConfig = StoreConfigItem.getStoreConfigList(directStoreJsonConfig).firstOrNull { it.type == dsType }
        val iapItems = IAPItem.getConfigList(iapItemJsonConfig)
        // Runs on every product update. Each product gets the first IAP item whose item equals its
        // id, or none, in which case its name comes from the billing product.
        billingClientManager.skusWithSkuDetails.observe(context) { skuDetails ->
            val full = skuDetails.map { detail ->
                SkuInfo(detail, iapItems.firstOrNull { it.item == detail.skuDetails.productId })
            }
            // E.g. billing products A, B, C and config ids [C, X, A] give full [A, B, C] and
            // showing [C, A]; X has no product and is dropped.
            val showing = (storeConfig?.items ?: emptyList()).mapNotNull { sku ->
                full.find { it.sku.skuDetails.productId == sku }
            }
            eventTracking = VulcanTrackingDirectStore(
                configItem = storeConfig?.items?.size ?: 0,
                configDetailItem = iapItems.size,
                showItem = showing.size,
                serverItem = skuDetails.size,
                firebaseStatus = when (GlobalData.liveDataRemoteConfig.value) {
                    // Remote values map to REMOTE, defaults to LOCAL, and any other state, null
                    // included, to NONE.
                    RemoteConfigStatus.LOAD_SUCCESS -> StatusFirebaseDS.REMOTE
                    RemoteConfigStatus.LOAD_DEFAULT -> StatusFirebaseDS.LOCAL
                    else -> StatusFirebaseDS.NONE
                },
                storeStatus = when {
                    // Checked in order: anything shown is SUCCESS; no matching config is FAIL; a
                    // config that is empty, or whose ids all miss, is EMPTY.
                    showing.isNotEmpty() -> StatusStoreDS.SUCCESS
                    storeConfig == null -> StatusStoreDS.FAIL
                    else -> StatusStoreDS.EMPTY
                },
                dsCondition = flowName
            )
            // The adapter is updated before onSkuListUpdate, so the subclass already finds showing
            // in the list.
            directStoreAdapter.updateList(showing)
            onSkuListUpdate(full, showing)
        }
        billingClientManager.purchases.observe(context) { onPurchaseUpdated(it) }
    }
}
