package co.solvaza.library.managers

/**
 * Base ads manager interface.
 */
interface BaseAdsManager {
    /**
     * Implementations decide how ads are loaded ahead of showing.
     */
    fun preloadAds()
    fun canRequestAds(): Boolean
    fun isPrivacyOptionsRequired(): Boolean
}
