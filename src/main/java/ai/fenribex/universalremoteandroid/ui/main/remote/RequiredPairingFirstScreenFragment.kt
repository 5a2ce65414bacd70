/*
 * Shows a dialog asking the user to allow pairing on the TV stored in the shared MainViewModel,
 * with that device's name highlighted in the prompt. setupView reads the device, starts a
 * 20-second timeout that cancels pairing and dismisses the dialog, and wires the close icon to
 * disconnect and then call onCancel. Samsung TVs go through the injected SamsungControlManager,
 * and other devices through their own ConnectableDevice methods. Purchase state from
 * BillingClientManager decides whether a native ad is loaded into the bottom container.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote

import ai.fenribex.remoteSDK.samsung.SamsungControlManager
import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.LayoutPairingFirstScreenBinding
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel
import ai.fenribex.universalremoteandroid.ui.main.remote.controller.setUpWith
import ai.fenribex.universalremoteandroid.utils.applyWidthWrapHeight
import ai.fenribex.universalremoteandroid.utils.isSamsungTV
import ai.fenribex.universalremoteandroid.utils.setColorForPath
import android.os.Bundle
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RequiredPairingFirstScreenFragment :
    Hilt_RequiredPairingFirstScreenFragment<LayoutPairingFirstScreenBinding>(false, LayoutPairingFirstScreenBinding::class.java) {

    @Inject
    lateinit var universalSharePref: UniversalSharePref

    @Inject
    lateinit var samsungControlManager: SamsungControlManager

    @Inject
    lateinit var discoveryManager: DiscoveryManager

    /**
     * Set from mViewModel.paringDevice in setupView and may stay null, in which case the timeout
     * and close actions skip cancel or disconnect and only dismiss.
     */
    private var device: ConnectableDevice? = null
    /**
     * activityViewModels shares the host activity's MainViewModel, so paringDevice has to be set
     * there before this dialog is shown.
     */
    private val mViewModel: MainViewModel by activityViewModels()

    /**
     * Called only when the close icon is tapped, after the disconnect; the timeout path dismisses
     * without calling it.
     */
    var onCancel: (() -> Unit)? = null

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    companion object {
        const val TAG = "RequiredPairingCode"
        fun newInstance(): RequiredPairingFirstScreenFragment {
            return RequiredPairingFirstScreenFragment()
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        device = mViewModel.paringDevice

        // Outside taps cannot dismiss the dialog, so it closes only through the close icon or the
        // timeout.
        dialog?.setCanceledOnTouchOutside(false)

        viewbinding?.apply {
            // The quoted name is both inserted into the message and passed to setColorForPath, so
            // the two strings must match exactly; a null device gives the text 'null'.
            val deviceName = "'${device?.friendlyName}'"
            val message = getString(R.string.guild_allow_device, deviceName)
            val span = SpannableString(message)
            val spanMessage = span.setColorForPath(
                arrayOf(deviceName),
                ContextCompat.getColor(txtGuildDevicePair.context, R.color.guild_pairing_highlight)
            )
            txtGuildDevicePair.text = spanMessage

            // Give up on pairing after 20 seconds
            lifecycleScope.launch {
                delay(20_000)
                device?.let {
                    if (it.isSamsungTV) {
                        samsungControlManager.cancelPairing()
                    } else {
                        it.cancelPairing()
                    }

                }
                // dismissAllowingStateLoss lets the timeout close the dialog even if it fires
                // after the instance state has been saved.
                dismissAllowingStateLoss()
            }

            icClosePairing.setOnClickListener {
                device?.let {
                    if (it.isSamsungTV) {
                        samsungControlManager.disconnect()
                    } else {
                        it.disconnect()
                    }

                }
                onCancel?.invoke()
                dismiss()
            }
        }
        // true hides the ad container and false shows it and requests an ad, so every false
        // emission starts another load.
        billingClientManager.isAppPurchasedLiveData.observe(this) {
            viewbinding?.nativeAdsContainer?.isGone = it
            if (!it) setupNativeAds()
        }
    }

    /**
     * Keeps the ad on screen so it can be destroyed when a newer ad replaces it.
     */
    private var currentBottomNativeAd: NativeAd? = null

    private fun setupNativeAds() {
        val nativeAdOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
        adsManager.loadNativeAd(
            "Pairing Mode",
            object : AdsManager.NativeAdBehaviorCallback {},
            AdsManager.NativeExtraTrackingInfo(),
            nativeAdOptions,
            object : AdsManager.NativeAdLoadedCallback {
                override fun onSuccess(nativeAd: NativeAd) {
                    val activity = activity ?: return
                    // An ad that arrives while the activity is going away is destroyed at once
                    // instead of being shown.
                    if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                        nativeAd.destroy()
                        return
                    }
                    currentBottomNativeAd?.destroy()
                    currentBottomNativeAd = nativeAd
                    val adView = activity.layoutInflater
                        .inflate(R.layout.item_native_ads_at_tab, null) as NativeAdView
                    adView.setUpWith(nativeAd)
                    // Clears any earlier ad view so the container holds only one ad at a time.
                    viewbinding?.nativeAdsContainer?.run { removeAllViews() }
                    viewbinding?.nativeAdsContainer?.run { addView(adView) }
                }

                override fun onError(exception: Exception) {
                    showLog(exception.toString(), "NATIVEADS")
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // The dialog's width and height are applied in onStart, using this fragment's context.
        context?.apply {
            dialog?.applyWidthWrapHeight(this)
        }

    }
}
