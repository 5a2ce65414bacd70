/*
 * Builds the vulcan_ads_fail analytics event, which sends the supplier and ad type as enum names
 * along with the ad id and the error text.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * The error text is cut to its first 100 characters, so a 150-character message sends only
 * characters 0 to 99.
 */
class VulcanAdLoadFailEvent(adsSupplier: TypeAdsSupplier = TypeAdsSupplier.ADMOB, typeLoadAds: TypeAds, messageReason: String, adsId: String) :
    EventInfo(
        "vulcan_ads_fail",
        mapOf(
            Pair("supplier", adsSupplier.name),
            Pair("adsType", typeLoadAds.name),
            Pair("error", if (messageReason.length > 100) messageReason.substring(0, 100) else messageReason),
            Pair("adsId", adsId)
        )
    )
