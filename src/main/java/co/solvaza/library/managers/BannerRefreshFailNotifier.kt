/*
 * Reports a failed banner load to bannerAdCallback; a null callback does nothing.
 */
package co.solvaza.library.managers

class BannerRefreshFailNotifier(private val bannerAdCallback: BannerAdCallback?) : () -> Unit {
    override fun invoke() {
        bannerAdCallback?.onBannerAdLoaded(false)
    }
}
