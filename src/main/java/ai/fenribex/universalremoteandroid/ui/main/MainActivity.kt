/*
 * Runs the app's main screen: a bottom navigation bar drives a NavHostFragment, header buttons
 * open the device list dialog, toggle haptics or open the direct store, and view model LiveData
 * updates the header, the cast tab and the rating prompt. On setup it subscribes to RxBus events
 * under this view's UUID and decides whether to open a direct store screen or schedule the device
 * list. The device dialog only appears while the activity is resumed, tracked by a flag set in
 * onResume and cleared in onPause. A tap on the scan button sets a second flag that stops the
 * delayed automatic showing of the list.
 */
package ai.fenribex.universalremoteandroid.ui.main

import ai.fenribex.remoteSDK.firetv.data.FireTVDevice
import ai.fenribex.remoteSDK.samsung.SamsungControlManager
import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.base.BaseActivity
import ai.fenribex.universalremoteandroid.data.BackFromDSAtLaunchEvent
import ai.fenribex.universalremoteandroid.data.RokuAskThirdPartyPermission
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.ActivityMainBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.AutoShowDeviceTabEvent
import ai.fenribex.universalremoteandroid.management.DSCrownOpenEvent
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.management.ShowDSFirstEventMotion
import ai.fenribex.universalremoteandroid.management.ShowDeviceTabTabConnectEvent
import ai.fenribex.universalremoteandroid.management.ShowDeviceTapEvent
import ai.fenribex.universalremoteandroid.management.ViewDeviceScreenEvent
import ai.fenribex.universalremoteandroid.ui.directstore.discount.DirectStoreOneTimeActivity
import ai.fenribex.universalremoteandroid.ui.main.remote.DevicesDialogFragment
import ai.fenribex.universalremoteandroid.ui.main.remote.RequiredPairingCodeFragment
import ai.fenribex.universalremoteandroid.ui.main.remote.RequiredPairingFirstScreenFragment
import ai.fenribex.universalremoteandroid.utils.openDirectStore
import ai.fenribex.universalremoteandroid.utils.showAskOSPermission
import ai.fenribex.universalremoteandroid.utils.onDebounceClickListener
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import co.solvaza.library.extension.checkAppPermission
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import com.connectsdk.discovery.DiscoveryManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BuildOption

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::class.java),
    RxBusListener {

    @Inject
    lateinit var mDiscoveryManager: DiscoveryManager
    private val mViewModel: MainViewModel by viewModels()

    @Inject
    lateinit var samsungControlManager: SamsungControlManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var ratingManager: ClientRatingManager

    @Inject
    lateinit var appPreference: UniversalSharePref

    @Inject
    lateinit var appManager: AppManager

    private var isActivityResumed = false

    private var deviceDialogFragment: DevicesDialogFragment? = null

    override fun setupView(savedInstanceState: Bundle?) {
        // On API 33 and above this posts a notification permission request through RxBus with an
        // empty callback, so the result is not used here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RxBus.post(
                PermissionRequest(
                    mutableListOf(Manifest.permission.POST_NOTIFICATIONS)
                ) {
                }
            )
        }
        // The binding needs a lifecycle owner so that views bound to the view model's LiveData
        // update.
        viewbinding.lifecycleOwner = this
        viewbinding.viewModel = mViewModel
        // Billing and launch logic runs first; it may open a direct store or schedule the delayed
        // device list before the header and navigation are wired.
        initAdsAndBilling()
        configurationBottomNavView()
        setupHeaderView()
        setupForRatingReview()
        setupConnectEventForAnotherTab()
        // Subscriptions are kept per listener so they can be disposed together
        if (RxBus.tracking[getViewUUID()] == null) {
            RxBus.tracking[getViewUUID()] = CompositeDisposable()
        }
        "Rxbus, New event listener: ${getViewUUID()}".showLog()
        // Coming back from the launch direct store schedules the delayed device list, the same
        // path a first launch takes directly.
        RxBus.tracking[getViewUUID()]?.add(
            RxBus.publisher.ofType(BackFromDSAtLaunchEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showDevicesListAfterIntervalTime()
                }
        )
        // This subscription exists only when remote config enables the OS permission check; a Roku
        // third-party permission event then shows the OS permission prompt with an empty callback.
        if (RemoteConfigValues.isEnableCheckOSPermission()) {
            if (RxBus.tracking[getViewUUID()] == null) {
                RxBus.tracking[getViewUUID()] = CompositeDisposable()
            }
            "Rxbus, New event listener: ${getViewUUID()}".showLog()
            RxBus.tracking[getViewUUID()]?.add(
                RxBus.publisher.ofType(RokuAskThirdPartyPermission::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showAskOSPermission {}
                    }
            )
        }
    }

    private fun showDevicesListAfterIntervalTime() {
        lifecycleScope.launch {
            // The delay comes from the second element of the remote config pair; if that value is
            // not a Long, 5_000 ms is used. For example, 3_000L waits three seconds before the
            // check below.
            val timeToShowListDevices = RemoteConfigValues.DELAY_TIME_TO_SHOW_LIST_DEVICES.second as? Long ?: 5_000L
            delay(timeToShowListDevices)
            // The flag is read after the delay, so a scan button tap during the wait cancels the
            // automatic show. Once set, it stays true for this activity instance, so later
            // automatic shows are skipped too.
            if (!isShowByScanButton) {
               logEventTracking(AutoShowDeviceTabEvent())
                showDevicesDialog()
            }
        }
    }

    private fun setupForRatingReview() {
        // The view model decides whether a review is due; each ratingEvent emission opens the
        // rating flow.
        mViewModel.checkToShowRatingReview()
        mViewModel.ratingEvent.observe(this) {
            showRatingViewDialog()
        }
    }

    private var isShowByScanButton = false

    private fun setupConnectEventForAnotherTab() {
        mViewModel.connectEvent.observe(this) {
            showDevicesDialog()
        }
    }

    private fun setupHeaderView() {
        viewbinding.scanDeviceBtn.onDebounceClickListener {
            isShowByScanButton = true
            logEventTracking(ViewDeviceScreenEvent())
            logEventTracking(ShowDeviceTabTabConnectEvent())
            showDevicesDialog()
        }
        viewbinding.toggleHapticBtn.onDebounceClickListener {
            mViewModel.toggleHaptic()
        }
        mViewModel.currentDevice.observe(this) {
            viewbinding.txtDeviceName.visibility = if (it != null) View.VISIBLE else View.GONE
            viewbinding.txtDeviceName.text = it?.friendlyName
            // The cast tab is hidden while a FireTVDevice is current and shown for any other
            // device or for no device.
            viewbinding.bottomNavigation.menu.findItem(R.id.castFragment)?.isVisible = it !is FireTVDevice
            // If the cast tab was selected when a Fire TV became current, selection moves to the
            // remote tab so the user is not left on a hidden tab.
            if (it is FireTVDevice && viewbinding.bottomNavigation.selectedItemId == R.id.castFragment) {
                viewbinding.bottomNavigation.selectedItemId = R.id.remoteFragment
            }
        }

        viewbinding.premiumBtn.onDebounceClickListener {
            logEventTracking(DSCrownOpenEvent())
            openDirectStore(
                appPreference,
                dsCondition = "ds_crown_open"
            )
        }
    }

    private fun showDevicesDialog() {
        logEventTracking(ShowDeviceTapEvent())
        // Calls made while paused or finishing are dropped, not queued, which keeps the dialog
        // from being shown after the activity has stopped being interactive.
        if (!isFinishing && isActivityResumed) {
            // Any previous dialog is dismissed first, so at most one devices dialog opened from
            // here is on screen.
            deviceDialogFragment?.dismiss()
            deviceDialogFragment = DevicesDialogFragment.newInstance()
            deviceDialogFragment?.isCancelable = true
            deviceDialogFragment?.show(supportFragmentManager, "DevicesDialogFragment")
        }
    }

    /**
     * The override does not call super, so the framework gets no saved state from this activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onResume() {
        super.onResume()
        isFirstCreated = true
        isActivityResumed = true
    }

    private fun configurationBottomNavView() {
        val navController =
            (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController
        viewbinding.bottomNavigation.setOnItemSelectedListener { item ->
            if (!appManager.isPremiumAccount()) {
                adsManager.showInterstitialAd(this, eventType = "tap_nav_item")
            }
            navController.navigate(item.itemId)
            // Returning true marks the tapped item as selected in the bottom bar.
            return@setOnItemSelectedListener true
        }

        // The settings title shows only on settings, the scan button everywhere but settings, and
        // the haptic button only on the remote screen; INVISIBLE keeps its layout space elsewhere.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewbinding.txtSetting.visibility =
                if (destination.id == R.id.settingFragment) View.VISIBLE else View.GONE
            viewbinding.scanDeviceBtn.visibility =
                if (destination.id != R.id.settingFragment) View.VISIBLE else View.GONE
            viewbinding.toggleHapticBtn.visibility =
                if (destination.id == R.id.remoteFragment) View.VISIBLE else View.INVISIBLE
        }
    }

    @SuppressLint("CheckResult")
    override fun onDestroy() {
        // Discovery is stopped and any pairing dialogs are dismissed so they do not outlive the
        // activity; exceptions are handled so super.onDestroy still runs.
        try {
            mDiscoveryManager.stop()
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is RequiredPairingFirstScreenFragment || fragment is RequiredPairingCodeFragment) {
                    (fragment as? DialogFragment)?.dismiss()
                }
            }
            deviceDialogFragment = null
        } catch (e: Exception) {
            handleExecption(e)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isActivityResumed = false
    }

    /** Rating View **/
    private fun showRatingViewDialog() {
        // The preference records that a review was shown before the rating flow starts.
        appPreference.isAlreadyShowReview = true
        ratingManager.startReview(this)
    }

    fun requestGalleryPermission(callback: (Boolean) -> Unit) {
        // API 33 and above use the separate image and video media permissions; older versions use
        // READ_EXTERNAL_STORAGE.
        var listPermissionImages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // If checkAppPermission reports the permissions as granted, the callback gets true at
        // once; otherwise requestPermission asks the user and passes the callback on.
        if (application != null && checkAppPermission(application, listPermissionImages)) {
            callback.invoke(true)
        } else {
            requestPermission(listPermissionImages, callback)
        }
    }

    private fun initAdsAndBilling() {
        // Each purchase state change updates ads and premium UI. For example, not purchased with
        // SHOW_ADS true gives isShowAds true, a visible crown button and a banner; purchased gives
        // no ads, a hidden crown and an empty ad container.
        billingClientManager.isAppPurchasedLiveData.observe(this) {
            adsManager.isShowAds = !it && BuildOption.SHOW_ADS
            viewbinding.premiumBtn.visibility = if (it) View.GONE else View.VISIBLE
            if (it) {
                viewbinding.adsContainer.removeAllViews()
            } else {
                adsManager.setupBannerAds(
                    pageName = "${this.javaClass.simpleName}",
                    adContainer = viewbinding.adsContainer,
                )
            }
            // This stored premium state is what the navigation listener checks before showing an
            // interstitial.
            appManager.setPremiumAccount(it)
        }


        // A launch intent carrying this extra opens the one-time direct store instead of the
        // normal launch logic.
        if (intent.getBooleanExtra(EXTRA_SHOW_DS_ONE_TIME, false)) {
            try {
                // This local intent shadows the activity's own intent inside the try block.
                val intent =
                    Intent(this, DirectStoreOneTimeActivity::class.java)
                with(CommonDirectStoreActivity) {
                    intent.setupTracking(
                        true,
                        isAutoShow = false,
                        flow = "ds_one_time"
                    )
                }
                startActivity(intent)
            } catch (e: Exception) {
                handleExecption(e)
            }
        } else {
            // The direct store opens at launch only when the local flag is set, nothing was
            // purchased and remote config enables it.
            if (appPreference.showDsFirstLocally && !billingClientManager.isAppPurchased && convert<Boolean>(
                    RemoteConfigValues.ENABLE_DS_FIRST.second
                )
            ) {
                logEventTracking(ShowDSFirstEventMotion())
                openDirectStore(
                    appPreference,
                    isAtLaunch = true,
                    dsCondition = "ds_inapp_open"
                )
            }

            // On the first launch the flag is false, so no direct store opens; the device list is
            // scheduled and the flag is set. On later launches the check above can then open the
            // direct store.
            if (!appPreference.showDsFirstLocally) {
                showDevicesListAfterIntervalTime()
                appPreference.showDsFirstLocally = true
            }
        }
    }

    companion object {
        /**
         * Key of the boolean extra read in initAdsAndBilling; it defaults to false when absent.
         */
        const val EXTRA_SHOW_DS_ONE_TIME = "EXTRA_SHOW_DS_ONE_TIME"
    }

    private var isFirstCreated = true
}
