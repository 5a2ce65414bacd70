/*
 * Shows a pairing dialog for the device that the activity-scoped MainViewModel holds in
 * paringDevice, and passes the code the user types to that device. setupView reads the device once
 * and wires the buttons. Cancel goes to samsungControlManager for Samsung TVs and to the
 * ConnectSDK device otherwise, then runs onCancel and dismisses. setupNativeAds loads a native ad
 * into nativeAdsContainer and keeps a reference so the ad it replaces can be destroyed. onStart
 * sizes the dialog window.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote

import ai.fenribex.remoteSDK.samsung.SamsungControlManager
import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.base.BaseDialogFragment
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.LayoutPairingCodeBinding
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel
import ai.fenribex.universalremoteandroid.ui.main.remote.controller.setUpWith
import ai.fenribex.universalremoteandroid.utils.isSamsungTV
import ai.fenribex.universalremoteandroid.utils.applyWidthWrapHeight
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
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

@AndroidEntryPoint
class RequiredPairingCodeFragment :
    Hilt_RequiredPairingCodeFragment<LayoutPairingCodeBinding>(false, LayoutPairingCodeBinding::class.java) {

    @Inject
    lateinit var universalSharePref: UniversalSharePref

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var discoveryManager: DiscoveryManager

    @Inject
    lateinit var samsungControlManager: SamsungControlManager

    /**
     * Copied from the view model in setupView. While it is null, OK and Cancel skip every device
     * call.
     */
    private var device: ConnectableDevice? = null

    @Inject
    lateinit var adsManager: AdsManager
    /**
     * The ad currently on screen, kept so it can be destroyed when a newer ad replaces it.
     */
    private var currentBottomNativeAd: NativeAd? = null

    private val mViewModel: MainViewModel by activityViewModels()

    /**
     * Set by the host. Cancel runs it after pairing is cancelled and before the dialog is
     * dismissed.
     */
    var onCancel: (() -> Unit)? = null

    companion object {
        fun newInstance() = RequiredPairingCodeFragment()

        const val TAG: String = "RequiredPairingCode"
    }

    override fun setupView(savedInstanceState: Bundle?) {
        device = mViewModel.paringDevice
        // Tapping outside the dialog does not close it, so an outside tap never leaves pairing
        // half open.
        dialog?.setCanceledOnTouchOutside(false)
        viewbinding?.apply {
            txtDeviceName.text = device?.friendlyName
            btnPairCancel.setOnClickListener {
                // The fields are cleared before dismissal, so a reused instance starts blank.
                txtDeviceName.text = ""
                edPairingCode.setText("")

                // Samsung TVs are paired through samsungControlManager rather than the
                // ConnectableDevice, so their cancel must go there too.
                if (device != null && device!!.isSamsungTV) {
                    samsungControlManager.cancelPairing()
                } else {
                    device?.cancelPairing()
                }
                onCancel?.invoke()
                dismiss()
            }

            // OK sends the raw text unchecked, even an empty string. The dialog stays open, and
            // any result arrives outside this method.
            btnPairOK.setOnClickListener {
                val pairingCode = edPairingCode.text.toString()
                device?.sendPairingKey(pairingCode)
            }
        }
    }

    /**
     * The AdChoices badge is placed at the top right, and the ad is requested under the page name
     * "Pairing Mode".
     */
    private fun setupNativeAds() {
        val nativeAdOptions =
            NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()

        val behaviorCallback = object : AdsManager.NativeAdBehaviorCallback {
        }
        val loadedCallback = object : AdsManager.NativeAdLoadedCallback {
            override fun onSuccess(ads: NativeAd) {
                val activity = activity
                // An ad that arrives after the activity is gone, finishing or recreating is
                // destroyed at once instead of being shown.
                if (activity == null) return else {
                    if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                        ads.destroy()
                        return
                    }

                    // The previous ad is destroyed before the reference is overwritten, so only
                    // one loaded ad is held at a time.
                    currentBottomNativeAd?.destroy()
                    currentBottomNativeAd = ads

                    val inflater: LayoutInflater = activity.layoutInflater
                    val adView: NativeAdView =
                        inflater.inflate(R.layout.item_native_ads_at_tab, null) as NativeAdView
                    adView.setUpWith(ads)
                    // The container is emptied before the new view is added, so only one ad view
                    // shows.
                    viewbinding?.nativeAdsContainer?.removeAllViews()
                    viewbinding?.nativeAdsContainer?.addView(adView)
                }
            }

            override fun onError(ex: java.lang.Exception) {
                // Load failures are only logged. The container keeps whatever it showed before.
                ex.toString().showLog("NATIVEADS")
            }
        }
        adsManager.loadNativeAd(
            pageName = "Pairing Mode",
            adBehaviorCallback = behaviorCallback,
            nativeAdOptions = nativeAdOptions,
            nativeAdLoadedCallback = loadedCallback
        )
    }

    /**
     * The window is sized in onStart because the dialog exists by then. Sizing is skipped if the
     * context or dialog is null.
     */
    override fun onStart() {
        super.onStart()

        val ctx = context
        if (ctx != null) {
            val d = dialog
            if (d != null) {
                d.applyWidthWrapHeight(ctx)
            }
        }
    }
}
