/*
 * Shows a bottom sheet that scans for TVs through three sources: ConnectSDK's DiscoveryManager,
 * Samsung's multiscreen Search and FireTVManager. It lists the results in a RecyclerDeviceView and
 * connects the device the user picks. Samsung and Fire TV picks go through MainViewModel, while
 * other devices connect directly with this fragment as their ConnectableDeviceListener. The view
 * model's state flow is routed into the same listener callbacks. A pick sets
 * isComeFromOnPickDevice, and the next onDeviceReady uses it to store the device, maybe show the
 * store or an ad, and close the sheet. Pairing prompts are child dialogs held in dialogFragment.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote

import ai.fenribex.remoteSDK.firetv.FireTVManager
import ai.fenribex.remoteSDK.firetv.data.FireTVDevice
import ai.fenribex.remoteSDK.samsung.SamsungControlManager
import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.customviews.DevicePickerListener
import ai.fenribex.universalremoteandroid.customviews.RecyclerDeviceView
import ai.fenribex.universalremoteandroid.data.State
import ai.fenribex.universalremoteandroid.data.TVDevice
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.FragmentDevicesDialogBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.CastManager
import ai.fenribex.universalremoteandroid.management.ChooseDeviceEvent
import ai.fenribex.universalremoteandroid.management.DeviceDetectEvent
import ai.fenribex.universalremoteandroid.management.FailedConnectionEventMotion
import ai.fenribex.universalremoteandroid.management.NoDeviceFoundEvent
import ai.fenribex.universalremoteandroid.management.NoWifiConnection
import ai.fenribex.universalremoteandroid.management.PickDeviceEvent
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.management.ResetDeviceListEvent
import ai.fenribex.universalremoteandroid.management.ShowConnectGuidePopUpEvent
import ai.fenribex.universalremoteandroid.management.ShowDeviceListEvent
import ai.fenribex.universalremoteandroid.management.SuccessfulConnectionEventMotion
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel
import ai.fenribex.universalremoteandroid.utils.ConnectivityObserver
import ai.fenribex.universalremoteandroid.utils.NetworkConnectivityObserver
import ai.fenribex.universalremoteandroid.utils.defaultFalse
import ai.fenribex.universalremoteandroid.utils.getDeviceInfo
import ai.fenribex.universalremoteandroid.utils.isCastTV
import ai.fenribex.universalremoteandroid.utils.isPairingFailed
import ai.fenribex.universalremoteandroid.utils.isSamsungTV
import ai.fenribex.universalremoteandroid.utils.openDirectStore
import ai.fenribex.universalremoteandroid.utils.setUpRecyclerDevice

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.logEventTracking

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DeviceService
import com.connectsdk.service.DeviceService.PairingType
import com.connectsdk.service.command.ServiceCommandError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.samsung.multiscreen.Search

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DevicesDialogFragment : Hilt_DevicesDialogFragment(), ConnectableDeviceListener {
    /**
     * Child dialog currently shown (first-screen prompt, PIN code prompt or failure); kept so it
     * can be dismissed when pairing ends, fails, the device disconnects or the sheet is dragged
     * away.
     */
    private var dialogFragment: DialogFragment? = null

    @Inject
    lateinit var mDiscoveryManager: DiscoveryManager

    @Inject
    lateinit var fireTVManager: FireTVManager

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var samsungControlManager: SamsungControlManager

    @Inject
    lateinit var samsungSearch: Search

    @Inject
    lateinit var application: Application

    private lateinit var viewBinding: FragmentDevicesDialogBinding

    /**
     * True from a user pick until the next onDeviceReady. Only then does readiness store the
     * device, show the direct store or an interstitial and close the sheet.
     */
    private var isComeFromOnPickDevice = false

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var universalSharePref: UniversalSharePref

    @Inject
    lateinit var billingClientManager: BillingClientManager

    private var deviceListView: RecyclerDeviceView? = null

    internal val mViewModel: MainViewModel by activityViewModels()

    override fun getLayoutResourceId() = R.layout.fragment_devices_dialog

    /**
     * The sheet is sized and placed before super.onStart, which is where DialogFragment shows its
     * dialog.
     */
    override fun onStart() {
        setupDialogView()
        super.onStart()
    }

    /**
     * Runs once the binding exists. It builds the device list with its pick and disconnect
     * callbacks, starts a scan, wires refresh, and subscribes to pairing state, the Fire TV list
     * and the Fire TV connection state; then it requests Fire TV devices. With no context
     * attached, none of this happens.
     */
    override fun setDataBindingView(binding: ViewDataBinding) {
        viewBinding = binding as FragmentDevicesDialogBinding
        logEventTracking(DeviceDetectEvent())
        context?.let { context ->
            deviceListView = RecyclerDeviceView(
                context = context,
                listener = object : DevicePickerListener {
                    override fun onPickDevice(device: TVDevice) {
                        isComeFromOnPickDevice = true
                        val isSamsung = device.isSamSungDevice
                        val mDevice = device.device
                        // The previous current device is disconnected before the new one is
                        // connected.
                        val oldDevice = mViewModel.currentDevice.value
                        oldDevice?.disconnect()
                        logEventTracking(
                            ChooseDeviceEvent(
                                mDevice.modelName ?: "",
                                mDevice.id
                            )
                        )
                        logEventTracking(
                            PickDeviceEvent(deviceInfo = mDevice.getDeviceInfo())
                        )
                        // Samsung and Fire TV connections are started in the view model and report
                        // back through state and fireStickConnectionState. Any other device
                        // connects through ConnectSDK and reports through this fragment's listener
                        // methods.
                        if (isSamsung) {
                            mViewModel.selectSamsungDevice(mDevice)
                        } else if (mDevice is FireTVDevice) {
                            mViewModel.selectFireTVDevice(mDevice)
                        } else {
                            // Registering as listener routes this device's onDeviceReady,
                            // onPairingRequired and onConnectionFailed calls back to this
                            // fragment.
                            mDevice.addListener(this@DevicesDialogFragment)
                            Log.d(TAG, mDevice.getDeviceInfo())
                            logEventTracking(PickDeviceEvent(mDevice.getDeviceInfo()))
                            // An already connected device is made current, stored and highlighted
                            // at once. This branch calls neither connect nor onDeviceReady, so the
                            // sheet stays open and the pick flag stays set.
                            if (mDevice.isConnected) {
                                mViewModel.setCurrentDevice(mDevice)
                                mDiscoveryManager.connectableDeviceStore.addDevice(mDevice)
                                updatePositionDeviceConnected()
                            } else {
                                mDevice.connect()
                            }
                        }
                    }

                    // The list changed, so the recent device is selected again to keep its
                    // highlight.
                    override fun onEndlessSearchDeviceChanged() {
                        updatePositionDeviceConnected()
                    }

                    // Disconnect goes to whatever owns the connection: the Samsung manager, the
                    // Fire TV manager, or the ConnectSDK device itself. The current device is
                    // cleared in every case, also when none was set.
                    override fun onDisconnectWithDevice() {
                        mViewModel.currentDevice.value?.let { device ->
                            when {
                                device.isSamsungTV -> samsungControlManager.disconnect()
                                device is FireTVDevice -> fireTVManager.disconnect(device)
                                else -> device.disconnect()
                            }
                        }
                        mViewModel.setCurrentDevice(null)
                    }
                }
            )
            deviceListView?.setUpRecyclerDevice()
            viewBinding.deviceRootView.addView(deviceListView)
            // A scan starts as soon as the view is bound; refresh repeats the same restart.
            searchDevices(binding)
            viewBinding.btnRefresh.setOnClickListener {
                logEventTracking(ResetDeviceListEvent())
                searchDevices(binding)
            }
            configurationParingWithDevice()
            // Fire TV devices reach the list only through this LiveData and are appended to it;
            // results other than Success are ignored.
            mViewModel.deviceListResultLivedata.observe(this) {
                when (it) {
                    is MainViewModel.DeviceListResult.Success -> {
                        deviceListView?.addFireTVDeviceList(it.deviceList)
                    }
                }
            }
            // On Connected, the Fire TV id becomes the recent device ID. The device is made
            // current and highlighted, and its recent apps are requested. On Disconnected, the
            // current device is cleared; other states change nothing.
            lifecycleScope.launch(Dispatchers.Main) {
                fireTVManager.fireStickConnectionState.collectLatest { state ->
                    when (state) {
                        is FireTVManager.ConnectionState.Connected -> {
                            universalSharePref.recentDeviceID = state.fireTVDevice.id
                            mViewModel.setCurrentDevice(state.fireTVDevice)
                            updatePositionDeviceConnected()
                            fireTVManager.getRecentApps()
                        }
                        is FireTVManager.ConnectionState.Disconnected -> {
                            mViewModel.setCurrentDevice(null)
                        }
                        else -> {}
                    }
                }
            }
            mViewModel.getFireTVDeviceList()
        }
    }

    /**
     * Banner ads are set up only when the app is not purchased; for purchasers, any ad views
     * already in the container are removed.
     */
    private fun setUpAds() {
        val appPurchased = billingClientManager.isAppPurchased
        if (!appPurchased) {
            adsManager.setupBannerAds(
                this.javaClass.simpleName,
                viewBinding.adsContainer
            )
        } else {
            viewBinding.adsContainer.removeAllViews()
        }
    }

    /**
     * Turns MainViewModel.state into the listener callbacks that ConnectSDK devices use.
     * WaitForAllow opens the first-screen prompt with no service, Success runs onDeviceReady, and
     * ConnectionDenied runs onConnectionFailed with the state's text as the error. Collection
     * pauses while the fragment is below STARTED.
     */
    private fun configurationParingWithDevice() {
        lifecycleScope.launchWhenStarted {
            mViewModel.state.collect {
                when (it) {
                    is State.WaitForAllow -> onPairingRequired(
                        it.device,
                        null,
                        PairingType.FIRST_SCREEN
                    )
                    is State.Success -> onDeviceReady(it.device)
                    is State.ConnectionDenied -> onConnectionFailed(
                        it.device,
                        ServiceCommandError(it.toString())
                    )
                    else -> {}
                }
            }
        }
        // The list selection follows the current device; null clears it.
        mViewModel.currentDevice.observe(this) { device ->
            if (device == null) {
                deviceListView?.pickerAdapter?.clearSelection()
            } else {
                deviceListView?.pickerAdapter?.setSelection(device)
            }
        }
    }

    /**
     * ConnectSDK discovery is stopped and started again so each call begins a fresh scan. Samsung
     * found/lost events go to the list, and the Samsung and Fire TV searches start. The coroutine
     * shows the loader, waits 500 ms before adding ads, then waits another 3500 ms for results, so
     * the empty check runs about 4 s after the scan starts.
     */
    private fun searchDevices(binding: FragmentDevicesDialogBinding) {
        mDiscoveryManager.stop()
        mDiscoveryManager.addListener(deviceListView)
        mDiscoveryManager.start()
        samsungSearch.setOnServiceFoundListener(deviceListView)
        samsungSearch.setOnServiceLostListener(deviceListView)
        samsungSearch.start()
        fireTVManager.start()
        lifecycleScope.launch {
            showLoadingView(binding)
            delay(DELAY_TO_WAIT_VIEW_INFLATE)
            setUpAds()
            delay(DELAY_TO_SHOW_DATA)
            hideLoadingView(binding)
            handleNoDeviceFound(binding)
        }
    }

    /**
     * Gives the sheet 75% of the screen height as both its height and its peek height, so it opens
     * at that height. For example, an 1800 px screen gives 1350 px (the fraction is truncated by
     * toInt). Without an activity or a design_bottom_sheet view, no size is set.
     */
    private fun setupDialogView() {
        val window = dialog?.window
        activity?.let { activity ->
            val height: Int = (activity.resources.displayMetrics.heightPixels * 0.75).toInt()
            val bottomSheet = dialog?.findViewById<View?>(R.id.design_bottom_sheet)
            bottomSheet?.let { bottomSheetNotNull ->
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheetNotNull)
                val layoutParams = bottomSheetNotNull.layoutParams
                layoutParams.height = height
                bottomSheetNotNull.layoutParams = layoutParams
                behavior.peekHeight = height
                behavior.addBottomSheetCallback(object :
                        BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Dragging the sheet hidden closes any child pairing dialog and then
                            // this sheet, but only while the fragment is attached and the activity
                            // is alive.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                if (isAdded && !activity.isDestroyed) {
                                    dialogFragment?.dismissAllowingStateLoss()
                                    dialogFragment = null
                                    dismissAllowingStateLoss()
                                }
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
            }
        }

        // Bottom gravity and a transparent window background leave only the sheet's own layout
        // visible.
        window?.let {
            it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Highlights the device saved as recent, not necessarily the current one. This happens only
     * when the ConnectSDK device store knows that id and some current device is set.
     */
    internal fun updatePositionDeviceConnected() {
        mDiscoveryManager.connectableDeviceStore.getDevice(universalSharePref.recentDeviceID)?.let { device ->
            mViewModel.currentDevice.value?.let {
                deviceListView?.pickerAdapter?.setSelection(device)
            }
        }
    }

    /**
     * The list counts as empty when there is no ConnectSDK device, no Samsung service, and no Fire
     * TV device in a Success result; a missing or non-Success result counts as no Fire TV device.
     * This check is made once per call.
     */
    private fun handleNoDeviceFound(binding: FragmentDevicesDialogBinding) {
        val isListEmpty = mDiscoveryManager.allDevices.isEmpty() &&
            samsungSearch.services.isEmpty() &&
            (mViewModel.deviceListResultLivedata.value as? MainViewModel.DeviceListResult.Success)
                ?.deviceList.isNullOrEmpty()
        val connectivityManager = context?.let { NetworkConnectivityObserver(it) }

        // Each connectivity status only picks the message ("no TV found" when available, "Wi-Fi
        // off" when lost) and shows either the empty view or the list, based on the emptiness
        // fixed above. An empty result logs the matching event on each such status; other statuses
        // change nothing.
        lifecycleScope.launch {
            connectivityManager?.observe()?.collect { status ->
                when (status) {
                    ConnectivityObserver.Status.Available -> {
                        binding.tvNotFoundContent.text =
                            context?.getString(R.string.no_smart_tv_found)
                        binding.noConnectedDeviceView.visibility =
                            if (isListEmpty) View.VISIBLE else View.GONE
                        binding.deviceRootView.visibility =
                            if (isListEmpty) View.GONE else View.VISIBLE

                        if (isListEmpty) {
                            logEventTracking(NoDeviceFoundEvent())
                        }
                    }
                    ConnectivityObserver.Status.Lost -> {
                        binding.tvNotFoundContent.text = context?.getString(R.string.wifi_is_turn_off)
                        binding.noConnectedDeviceView.visibility =
                            if (isListEmpty) View.VISIBLE else View.GONE
                        binding.deviceRootView.visibility =
                            if (isListEmpty) View.GONE else View.VISIBLE

                        if (isListEmpty) {
                            logEventTracking(NoWifiConnection())
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        // When devices were found, ShowDeviceListEvent is logged once per search, apart from the
        // connectivity-driven logging.
        if (!isListEmpty) {
            logEventTracking(ShowDeviceListEvent())
        }
        updatePositionDeviceConnected()
    }

    /**
     * Only the loader is hidden; handleNoDeviceFound then decides between the list and the empty
     * view.
     */
    private fun hideLoadingView(binding: FragmentDevicesDialogBinding) {
        binding.imgFounding.visibility = View.GONE
    }

    /**
     * Both the list and the empty view are hidden, so neither shows while the scan is running.
     */
    private fun showLoadingView(binding: FragmentDevicesDialogBinding) {
        binding.imgFounding.visibility = View.VISIBLE
        binding.deviceRootView.visibility = View.GONE
        binding.noConnectedDeviceView.visibility = View.GONE
    }

    /**
     * Detaches the list from ConnectSDK discovery and stops the ConnectSDK and Samsung scans.
     */
    override fun onDestroy() {
        dialogFragment = null
        deviceListView?.let {
            mDiscoveryManager.removeListener(it)
        }
        mDiscoveryManager.stop()
        samsungSearch.stop()
        super.onDestroy()
    }

    /**
     * A Samsung TV gets the cast manager unbound and bound again; a Cast TV gets its route
     * initialised. The remaining steps run only after a user pick: the direct store opens when the
     * account is not premium and the remote-config flag converts to true. The device is then
     * stored, an interstitial shows for non-premium accounts, the flag resets, and the sheet
     * closes if still attached with the activity alive.
     */
    override fun onDeviceReady(device: ConnectableDevice?) {
        if (device == null) return

        when {
            device.isSamsungTV -> {
                castManager.unBind(application)
                castManager.bind(application)
            }
            device.isCastTV -> castManager.initRoute()
        }

        if (isComeFromOnPickDevice && !appManager.isPremiumAccount &&
            RemoteConfigValues.IS_SHOW_DS_AFTER_CONNECT_DEVICE.second.convert()
        ) {
            activity?.let { activity ->
                activity.openDirectStore(
                    appPref = universalSharePref,
                    dsCondition = "ds_afterconnect_open"
                )
            }
        }

        if (isComeFromOnPickDevice) {
            storageCurrentDevice(device)
            if (!appManager.isPremiumAccount) {
                activity?.let {
                    adsManager.showInterstitialAd(
                        activity = it,
                        eventType = "connected",
                    )
                }
            }
            logEventTracking(SuccessfulConnectionEventMotion(device.friendlyName))
            isComeFromOnPickDevice = false
            if (isAdded && !(activity?.isDestroyed.defaultFalse())) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDeviceDisconnected(device: ConnectableDevice?) {
        // The disconnection is reported as a handled exception carrying the device name; then the
        // current device is cleared and any pairing dialog closed.
        Exception("onDeviceDisconnected${device?.friendlyName ?: ""}").handleExecption()
        mViewModel.setCurrentDevice(null)
        hideLayoutPairing()
    }

    override fun onPairingRequired(
        device: ConnectableDevice?,
        service: DeviceService?,
        pairingType: PairingType?
    ) {
        // When the fragment is detached, no prompt can be shown, so pairing is cancelled instead.
        if (!isAdded) {
            device?.cancelPairing()
            return
        }
        device?.let {
            logEventTracking(ShowConnectGuidePopUpEvent())
            // The device waiting for pairing is kept in the view model; storageCurrentDevice
            // clears it on success.
            mViewModel.paringDevice = device
            // Only FIRST_SCREEN and PIN_CODE open a prompt. Cancelling either prompt sets the
            // state back to Loading; other pairing types do nothing here.
            when (pairingType) {
                PairingType.FIRST_SCREEN -> {
                    dialogFragment = RequiredPairingFirstScreenFragment.newInstance().also {
                        it.onCancel = {
                            mViewModel.setState(State.Loading)
                        }
                    }
                    dialogFragment?.safeShow(childFragmentManager)
                }
                PairingType.PIN_CODE -> {
                    dialogFragment = RequiredPairingCodeFragment.newInstance().also {
                        it.onCancel = {
                            mViewModel.setState(State.Loading)
                        }
                    }
                    dialogFragment?.safeShow(childFragmentManager)
                }
                else -> {}
            }
        }
    }

    override fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?) {
        logEventTracking(FailedConnectionEventMotion(
            buildString {
                append(device?.friendlyName ?: "")
                append((error?.code.toString() + error?.message.toString())
                    .take(60))
            }
        ))
        // The current device and any pairing prompt are cleared before the attachment check, so
        // they also happen when the fragment is detached.
        mViewModel.setCurrentDevice(null)
        hideLayoutPairing()

        if (!isAdded) {
            return
        }

        // The failure dialog's mode comes from isPairingFailed on the error; a null message gives
        // an empty text.
        dialogFragment = RequiredPairingFailedFragment(
            isPairingMode = error.isPairingFailed,
            err = error?.message ?: ""
        )
        dialogFragment?.show(childFragmentManager, "RequiredPairingCode")
    }

    override fun onCapabilityUpdated(
        device: ConnectableDevice?,
        appendedCapabilities: MutableList<String>?,
        removedCapabilities: MutableList<String>?
    ) {

    }

    /**
     * The child dialog is dismissed only if it is added and the activity is alive; any exception
     * thrown while dismissing is reported, not rethrown.
     */
    private fun hideLayoutPairing() {
        try {
            if (dialogFragment?.isAdded == true && !(activity?.isDestroyed.defaultFalse())) {
                dialogFragment?.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.handleExecption()
        }
    }

    /**
     * Clears the device waiting for pairing, closes the prompt, makes the device current and adds
     * it to the ConnectSDK device store; a null device changes nothing.
     */
    private fun storageCurrentDevice(device: ConnectableDevice?) {
        device?.let {
            mViewModel.paringDevice = null
            hideLayoutPairing()
            mViewModel.setCurrentDevice(it)
            mDiscoveryManager.connectableDeviceStore.addDevice(device)
        }
    }

    /**
     * super is not called, so the base DialogFragment writes nothing of its own into outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // do Nothing
    }

    companion object {
        const val TAG = "DevicesDialogFragment"
        /**
         * Together with DELAY_TO_SHOW_DATA (both in milliseconds), this sets the 4000 ms between
         * the start of a scan and the empty-list check.
         */
        const val DELAY_TO_WAIT_VIEW_INFLATE = 500L
        const val DELAY_TO_SHOW_DATA = 3500L
        fun newInstance() = DevicesDialogFragment()
    }
}

/**
 * Shows the dialog only while the given manager and the activity are not destroyed. Every dialog
 * shown this way uses the same tag, "RequiredPairingCode".
 */
internal fun DialogFragment.safeShow(childFragmentManager: FragmentManager) {
    if (!childFragmentManager.isDestroyed && activity?.isDestroyed.defaultFalse()
            .not()
    ) {
        show(childFragmentManager, "RequiredPairingCode")
    }
}
