/*
 * Builds the vulcan_ds_iap_status event, sending four item counts as strings, the Firebase and
 * store status names in lowercase, and the direct-store condition.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Counts pass through string templates, so a configItem of 3 is sent as "3".
 */
class VulcanTrackingDirectStore(
    configItem: Int,
    configDetailItem: Int,
    showItem: Int,
    serverItem: Int,
    firebaseStatus: StatusFirebaseDS,
    storeStatus: StatusStoreDS,
    dsCondition: String
) : EventInfo(
    "vulcan_ds_iap_status",
    mapOf(
        Pair("config_item", "$configItem"),
        Pair("config_detail_item", "$configDetailItem"),
        Pair("show_item", "$showItem"),
        Pair("server_item", "$serverItem"),
        Pair("config_status", firebaseStatus.name.lowercase()),
        Pair("direct_store_status", storeStatus.name.lowercase()),
        Pair("ds_condition", dsCondition)
    )
)
