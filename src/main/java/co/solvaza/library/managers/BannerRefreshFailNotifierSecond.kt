/*
 * Same as BannerRefreshFailNotifier: reports false to onBannerAdLoaded and skips a null callback.
 */
package co.solvaza.library.managers

class BannerRefreshFailNotifierSecond(private val bannerAdCallback: BannerAdCallback?) : () -> Unit {
    override fun invoke() {
        bannerAdCallback?.onBannerAdLoaded(false)
    }
}
