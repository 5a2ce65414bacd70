/*
 * Builds an ad_native_impr event from page_name plus extraInfo, where a page_name key inside
 * extraInfo wins.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

data class AdNativeImpression(val pageName: String, val extraInfo: Map<String, String>) :
    EventInfo("ad_native_impr", mapOf("page_name" to pageName) + extraInfo)
