/*
 * Requests one native ad through the injected AdsManager when the view is set up, and shows it
 * inside nativeAdsContainer. A newly loaded ad replaces and destroys the previous one. An ad that
 * arrives while the activity is finishing, destroyed or changing configuration is destroyed at
 * once instead of shown. The fragment owns the displayed ad until onDestroy releases it, and load
 * failures are only logged.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote.controller

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.base.BaseFragment
import ai.fenribex.universalremoteandroid.databinding.FragmentNativeAdsBinding
import android.os.Bundle
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.AdsManager
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NativeAdsFragment :
    Hilt_NativeAdsFragment<FragmentNativeAdsBinding>(FragmentNativeAdsBinding::class.java) {

    @Inject
    lateinit var discoveryManager: DiscoveryManager

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * The ad currently on screen, kept so it can be destroyed when it is replaced or when the
     * fragment is destroyed.
     */
    private var currentBottomNativeAd: NativeAd? = null

    override fun setupView(savedInstanceState: Bundle?) {
        val nativeAdOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
        // Only the loaded callback is implemented. The behavior callback relies entirely on the
        // interface's default methods.
        adsManager.loadNativeAd(pageName = "NativeAdsFragment",
            nativeAdOptions = nativeAdOptions,
            adBehaviorCallback = object : AdsManager.NativeAdBehaviorCallback {},
            nativeAdLoadedCallback = object : AdsManager.NativeAdLoadedCallback {
                override fun onSuccess(nativeAd: NativeAd) {
                    activity?.let { activity ->
                        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                            // Activity is going away, the ad cannot be shown
                            nativeAd.destroy()
                            return
                        }
                        // Destroys the old ad before swapping references, so each replaced ad is
                        // released exactly once.
                        currentBottomNativeAd?.destroy()
                        currentBottomNativeAd = nativeAd
                        // Inflated with no parent, so the container supplies layout params when
                        // addView runs.
                        val adView =
                            activity.layoutInflater.inflate(R.layout.item_native_ads,
                                null) as NativeAdView
                        adView.setUpWith(nativeAd)
                        // Clears the container first so it holds a single ad view. If the binding
                        // is null, nothing is shown, yet the ad stays tracked for onDestroy.
                        viewbinding?.nativeAdsContainer?.removeAllViews()
                        viewbinding?.nativeAdsContainer?.addView(adView)
                    }

                }

                override fun onError(exception: Exception) {
                    // On failure the container keeps whatever it already showed.
                    showLog(exception.toString(), "NATIVEADS")
                }

            })
    }

    override fun onDestroy() {
        // Releases the ad before super.onDestroy and nulls the field so a later call cannot
        // destroy it twice.
        currentBottomNativeAd?.destroy()
        currentBottomNativeAd = null
        super.onDestroy()
    }

}
