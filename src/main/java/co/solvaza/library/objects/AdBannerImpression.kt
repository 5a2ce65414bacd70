/*
 * Builds an ad_banner_impr event from page_name plus extraInfo, where a page_name key inside
 * extraInfo wins.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

data class AdBannerImpression(val pageName: String, val extraInfo: Map<String, String>) :
    EventInfo("ad_banner_impr", mapOf("page_name" to pageName) + extraInfo)
