/*
 * Ad settings read from JSON, with snake_case keys mapped to properties that have empty defaults.
 */
package co.solvaza.library.objects

import com.google.gson.annotations.SerializedName

data class InterAdsConfig(
    @SerializedName("ad_id") val adId: String = "",
    @SerializedName("event_type") val eventType: String = "",
    @SerializedName("interval_threshold") val intervalThreshold: List<Int> = emptyList()
)
