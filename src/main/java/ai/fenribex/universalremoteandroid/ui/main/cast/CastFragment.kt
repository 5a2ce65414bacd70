/*
 * Runs the cast tab, which opens system screen mirroring, the video gallery and the photo gallery,
 * and decides whether ads, quotas and device connection get in the way first. setupView observes
 * the purchase state and copies it into appManager.isPremiumAccount, which every click handler
 * later reads to choose the free or premium path. Free users see a native ad at the bottom and may
 * get interstitials. Casting media needs a connected device from the activity-wide view model and
 * then the media permissions before GalleryActivity opens. The permission launchers are created as
 * properties, so they are registered when the fragment is constructed.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.base.BaseFragment
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.FragmentCastBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.ScreenMirroringEventMotion
import ai.fenribex.universalremoteandroid.management.ViewCastScreen
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.GalleryActivity
import ai.fenribex.universalremoteandroid.ui.main.remote.controller.setUpWith
import ai.fenribex.universalremoteandroid.utils.MediaPermissionHelper
import ai.fenribex.universalremoteandroid.utils.onDebounceClickListener
import ai.fenribex.universalremoteandroid.utils.openDirectStore

import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.showToast
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.logEventTracking

import com.connectsdk.discovery.DiscoveryManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CastFragment: Hilt_CastFragment<FragmentCastBinding>(FragmentCastBinding::class.java) {

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var ratingManager: ClientRatingManager

    @Inject
    lateinit var discoveryManager: DiscoveryManager

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Scoped to the hosting activity, so the connection state read through currentDevice is shared
     * with the activity and its other fragments.
     */
    private val viewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var appPref: UniversalSharePref

    /**
     * Holds the native ad on screen so that a later successful load can destroy it before
     * replacing it.
     */
    private var currentBottomNativeAd: NativeAd? = null

    companion object {
        fun newInstance(): CastFragment {
            return CastFragment()
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        logEventTracking(ViewCastScreen())
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed. Each
        // emission updates the premium flag, and every non-purchased emission starts another
        // native ad load.
        billingClientManager.isAppPurchasedLiveData.observe(viewLifecycleOwner) { isAppPurchased ->
            appManager.isPremiumAccount = isAppPurchased
            viewbinding?.nativeAdsContainer?.isVisible = !isAppPurchased
            if(!isAppPurchased) {
                setupNativeAds()
            }
        }

        viewbinding?.let { binding ->
            binding.btnConnect.onDebounceClickListener {
                viewModel.connectToDevice()
            }

            binding.llMirroring.onDebounceClickListener {
                try {
                    if (!appManager.isPremiumAccount) {
                        // The quota manager decides from the "quota_mira_cast" key whether this
                        // tap is allowed. A refusal sends the user to the store screen instead of
                        // mirroring.
                        val allow: Boolean = quotaManager.onEvent("quota_mira_cast")
                        if (allow) {
                            // Holds null when there is no activity, otherwise whether
                            // showInterstitialAd reports that an ad was shown. When an ad shows,
                            // mirroring opens from onClosed after the user dismisses it.
                            val intAdShowed = activity?.let {
                                adsManager.showInterstitialAd(
                                    it,
                                    "tap_screen_mirroring",
                                    interstitialAdCallback = object : InterstitialAdCallback {
                                        override fun onImpression() {
                                            super.onImpression()
                                        }

                                        override fun onClosed() {
                                            super.onClosed()
                                            gotoMirroring()
                                        }
                                    })
                            }
                            // Only an explicit false opens mirroring here. A true leaves it to
                            // onClosed, and a null does nothing, so mirroring never opens twice
                            // for one tap.
                            if (intAdShowed == false) {
                                //do open screen mirroring here
                                gotoMirroring()
                            }
                        } else {
                            activity?.let {
                                it.openDirectStore(
                                    appPref,
                                    dsCondition = "ds_cast_app_open"
                                )
                            }
                        }

                    } else {
                        gotoMirroring()
                    }
                } catch (e: Exception) {
                    // Catches failures from the quota, ad and store calls on this tap.
                    // gotoMirroring has its own catch, and the onClosed call runs later, outside
                    // this try.
                    context?.let {
                        getString(R.string.device_not_supported).showToast(
                            it,
                            false
                        )
                    }
                }
            }

            binding.llCastVideo.onDebounceClickListener {
                // The interstitial is requested without a callback, so the code below runs at once
                // and does not wait for the ad to close.
                if (!appManager.isPremiumAccount) {
                    activity?.let {
                        adsManager.showInterstitialAd(it, "tap_cast_videos")
                    }
                }

                // With no connected device, the tap only starts a connection and stops. The user
                // has to tap again once connected.
                if (viewModel.currentDevice.value == null) {
                    viewModel.connectToDevice()
                    return@onDebounceClickListener
                }

                activity?.let {
                    // isPhoto selects which media permissions are checked; readyToLoad
                    // runs when they are already granted, otherwise the launcher asks for them.
                    MediaPermissionHelper.checkForLoadMedia(
                        it,
                        isPhoto = false,
                        readyToLoad = {
                            navigateToVideos()
                        },
                        requestPermission = requestVideoPermissions
                    )
                }
            }

            binding.llCastPhoto.onDebounceClickListener {
                if (!appManager.isPremiumAccount) {
                    activity?.let {
                        adsManager.showInterstitialAd(it, "tap_cast_photos")
                    }
                }

                // Same gate as the video button: a tap without a device only starts a connection.
                if (viewModel.currentDevice.value == null) {
                    viewModel.connectToDevice()
                    return@onDebounceClickListener
                }

                // Mirrors the video flow with isPhoto = true, ending in the image gallery.
                activity?.let {
                    MediaPermissionHelper.checkForLoadMedia(
                        it,
                        isPhoto = true,
                        readyToLoad = {
                            navigateToImages()
                        },
                        requestPermission = requestImagePermissions
                    )
                }
            }


        }
    }

    /**
     * The callback runs once the permission dialog returns and opens the image gallery.
     */
    private val requestImagePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        navigateToImages()
    }

    /**
     * Video counterpart of requestImagePermissions, ending in the video gallery.
     */
    private val requestVideoPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        navigateToVideos()
    }

    /**
     * Opens GalleryActivity in image mode. The "MEDIA_TYPE" extra is the only thing that differs
     * from navigateToVideos. Launch failures go to handleExecption instead of crashing.
     */
    private fun navigateToImages() {
        // call the activity with data
        activity?.let {
            try {
                val intent = Intent(it, GalleryActivity::class.java)

                intent.putExtra("MEDIA_TYPE", "IMAGE")

                it.startActivity(intent)
            } catch (e: Exception) {
                e.handleExecption()
            }
        }
    }

    /**
     * Same launch as navigateToImages, with "VIDEO" as the MEDIA_TYPE value.
     */
    private fun navigateToVideos() {
        activity?.let {
            try {
                val intent = Intent(it, GalleryActivity::class.java)

                intent.putExtra("MEDIA_TYPE", "VIDEO")

                it.startActivity(intent)
            } catch (e: Exception) {
                e.handleExecption()
            }
        }

    }

    /**
     * Called directly from the mirroring tap or later from the interstitial's onClosed. Before
     * sending the user to the system cast settings, it logs the event and reports a "cast" event
     * to the rating manager.
     */
    fun gotoMirroring() {
        try {
            logEventTracking(ScreenMirroringEventMotion())
            activity?.let { ratingManager.onEvent("cast", it) }
            val intent = Intent(Settings.ACTION_CAST_SETTINGS)
            // This is the fragment's startActivity. If the fragment is detached when an ad closes,
            // or the device has no screen for this action, it throws, and the catch shows a
            // generic toast.
            startActivity(intent)
        } catch (e: Exception) {
            context?.let { "Something went wrong. Please try again!".showToast(it, false) }
            e.handleExecption()
        }
    }

    private fun setupNativeAds() {
        // Puts the AdChoices badge in the top-right corner of the native ad.
        val nativeAdsOptions =
            NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()
        // The callback overrides below only call super; they exist to satisfy the interface.
        adsManager.loadNativeAd("NativeAdsFragment",
            object : AdsManager.NativeAdBehaviorCallback {
                override fun onImpression() {
                    super.onImpression()
                }

                override fun onClicked() {
                    super.onClicked()
                }
            },
            nativeAdOptions = nativeAdsOptions,
            nativeAdLoadedCallback = object : AdsManager.NativeAdLoadedCallback {
                override fun onSuccess(ad: NativeAd) {
                    // If the fragment is no longer attached when the load finishes, nothing is
                    // shown.
                    val activity = activity ?: return
                    // An ad that arrives while the activity is closing or recreating is destroyed
                    // instead of being attached to a dying view.
                    if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                        ad.destroy()
                        return
                    }

                    // Repeated purchase-state emissions can finish several loads. Destroying the
                    // previous ad first keeps only the newest one alive.
                    currentBottomNativeAd?.destroy()
                    currentBottomNativeAd = ad
                    // Inflated without a parent so that the view can be added to the container by
                    // hand below.
                    val adLayout = activity.layoutInflater.inflate(
                        R.layout.item_native_ads_at_tab,
                        null
                    ) as NativeAdView
                    adLayout.setUpWith(ad)

                    // Clearing first leaves at most one ad view in the container.
                    viewbinding?.nativeAdsContainer?.removeAllViews()
                    viewbinding?.nativeAdsContainer?.addView(adLayout)
                }

                override fun onError(exception: Exception) {
                    // Load errors are only logged, and the container keeps the visibility set by
                    // the purchase observer.
                    exception.toString().showLog("NATIVEADS")
                }
            })
    }
}
