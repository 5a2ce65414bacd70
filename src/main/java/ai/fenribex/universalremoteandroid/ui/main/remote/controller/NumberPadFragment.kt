/*
 * Shows a ten-key digit pad whose buttons send number presses to the TV through the
 * activity-scoped MainViewModel. Every key goes through onClickWithLimit and then validateAction.
 * That path vibrates if haptics are on, then either runs the press or opens the store once the tap
 * quota is used up. Results come back to listenerAction, which only reports errors. pressTimer
 * holds at most one repeating Timer, which initTimer replaces and stopTimer clears.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote.controller

import ai.fenribex.remoteSDK.samsung.SamsungControlManager
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.FragmentNumberPadBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel
import ai.fenribex.universalremoteandroid.ui.main.remote.RemoteFragment
import ai.fenribex.universalremoteandroid.utils.getVibrator
import ai.fenribex.universalremoteandroid.utils.openDirectStore

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

import androidx.fragment.app.activityViewModels

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.QuotaManager

import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

@AndroidEntryPoint
class NumberPadFragment : Hilt_NumberPadFragment<FragmentNumberPadBinding>(
    FragmentNumberPadBinding::class.java
) {

    companion object {
        fun newInstance(): NumberPadFragment {
            return NumberPadFragment()
        }
    }

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var samsungControlManager: SamsungControlManager

    @Inject
    lateinit var mDiscoveryManager: DiscoveryManager


    @Inject
    lateinit var appPreference: UniversalSharePref

    @Inject
    lateinit var ratingManager: ClientRatingManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Stays null until setupView runs, or for good if no activity is attached, and then vibrate()
     * does nothing.
     */
    private var mVibrator: Vibrator? = null

    /**
     * Activity-scoped, so this page shares one MainViewModel, including its haptic setting, with
     * the activity's other fragments.
     */
    private val mViewModel: MainViewModel by activityViewModels()

    override fun setupView(savedInstanceState: Bundle?) {

        mVibrator = activity?.let { it.getVibrator() }
        // A lifecycle owner is needed for LiveData expressions in the bound layout to refresh.
        viewbinding?.lifecycleOwner = this
        viewbinding?.viewModel = mViewModel
        viewbinding?.run {
            // Every digit key is wrapped the same way, so vibration and quota checks apply to all
            // ten keys.
            num0.onClickWithLimit {
                mViewModel.pressNumber0(listenerAction)
            }
            num1.onClickWithLimit {
                mViewModel.pressNumber1(listenerAction)
            }
            num2.onClickWithLimit {
                mViewModel.pressNumber2(listenerAction)
            }
            num3.onClickWithLimit {
                mViewModel.pressNumber3(listenerAction)
            }
            num4.onClickWithLimit {
                mViewModel.pressNumber4(listenerAction)
            }
            num5.onClickWithLimit {
                mViewModel.pressNumber5(listenerAction)
            }
            num6.onClickWithLimit {
                mViewModel.pressNumber6(listenerAction)
            }
            num7.onClickWithLimit {
                mViewModel.pressNumber7(listenerAction)
            }
            num8.onClickWithLimit {
                mViewModel.pressNumber8(listenerAction)
            }
            num9.onClickWithLimit {
                mViewModel.pressNumber9(listenerAction)
            }
        }
    }

    /**
     * This is a property initializer, so it runs when the fragment is built and is ready before
     * setupView hands it to the view model.
     */
    private val listenerAction: ResponseListener<Any> = object : ResponseListener<Any> {
        override fun onSuccess(response: Any?) {
        }

        override fun onError(error: ServiceCommandError?) {
            // The error is wrapped in an Exception and passed to handleExecption, while success is
            // ignored.
            handleExecption(Exception("listenerAction $error"))
        }
    }

    private fun View.onClickWithLimit(onClickAction: (View) -> Unit) {
        this.setOnClickListener {
            validateAction(onClickAction, it)

        }
    }


    private fun vibrate() {
        // Comparing with true treats an unset (null) haptic value as off.
        if (mViewModel.currentHaptic.value == true) {
            // API 26 and newer take a VibrationEffect, while older versions use the duration-only
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibe = VibrationEffect.createOneShot(
                    RemoteFragment.VIRBRATION_TIME,
                    VibrationEffect.DEFAULT_AMPLITUDE
                );
                mVibrator?.vibrate(vibe);
            } else {
                mVibrator?.vibrate(RemoteFragment.VIRBRATION_TIME);
            }
        }
    }

    // Premium users act freely; others spend tap quota and are sent to the store when it runs out.
    private fun validateAction(onClickAction: (View) -> Unit, v: View) {
        vibrate()

        // Premium is checked first, so premium taps never consume quota.
        if (appManager.isPremiumAccount()) {
            onClickAction.invoke(v)
            mViewModel.checkToShowRatingReview()

            return
        }

        // A true result lets the tap through. A false one cancels any repeat and sends the user to
        // the store.
        if (quotaManager.onEvent("quota_remote_control_tap")) {
            onClickAction.invoke(v)
            mViewModel.checkToShowRatingReview()
        } else {
            stopTimer()
            activity?.openDirectStore(appPreference, dsCondition = "ds_remote_open")
        }
    }

    /**
     * At most one Timer at a time, owned by initTimer and stopTimer.
     */
    var pressTimer: Timer? = null

    /**
     * Null-safe, so calling it repeatedly or with no timer does nothing. Purge drops the cancelled
     * tasks before the reference is cleared.
     */
    fun stopTimer() {
        pressTimer?.cancel()
        pressTimer?.purge()
        pressTimer = null
    }

    /**
     * For example, delay 500 and interval 100 run the action at 500 ms and then every 100 ms, on
     * the Timer's own thread, not the main thread.
     */
    fun initTimer(run: () -> Unit, delay: Long, interval: Long) {
        // Clears any earlier timer so two schedules never run at once.
        stopTimer()
        pressTimer = Timer()
        pressTimer?.schedule(object : TimerTask() {
            override fun run() {
                run.invoke()
            }
        }, delay, interval)
    }
}
