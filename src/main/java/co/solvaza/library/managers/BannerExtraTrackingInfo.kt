/*
 * Holds extra key-value pairs that are attached to banner impression and click tracking.
 */
package co.solvaza.library.managers

data class BannerExtraTrackingInfo(
    val impressionExtraTrackingInfo: Map<String, String> = emptyMap(),
    val clickExtraTrackingInfo: Map<String, String> = emptyMap()
)
