/*
 * Builds an ad_inter_impr event from ads_condition plus extraInfo; on a duplicate ads_condition
 * key, the extraInfo value wins.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

data class AdInterstitialImpression(
    val adsCondition: String,
    val extraInfo: Map<String, String>
) : EventInfo("ad_inter_impr", mapOf("ads_condition" to adsCondition) + extraInfo)
