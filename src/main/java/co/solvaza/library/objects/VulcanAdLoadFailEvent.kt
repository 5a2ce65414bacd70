package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * The error text is cut to its first 100 characters, so a 250-character message logs only 100.
 */
class VulcanAdLoadFailEvent(adsSupplier: TypeAdsSupplier = TypeAdsSupplier.ADMOB, adsType: TypeAds, error: String, adsId: String) :
    EventInfo(
        "vulcan_ads_fail",
        mapOf(
            Pair("supplier", adsSupplier.name),
            Pair("adsType", adsType.name),
            Pair("error", if (error.length > 100) error.substring(0, 100) else error),
            Pair("adsId", adsId)
        )
    )
