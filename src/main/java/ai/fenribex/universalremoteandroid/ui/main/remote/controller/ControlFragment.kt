/*
 * Sends remote-control commands for the current device from the buttons of a control screen,
 * gating each press on premium status or a tap quota. setupView binds the activity-scoped
 * MainViewModel, then setupControlView enables buttons from currentDevice capabilities and
 * attaches handlers. Tap buttons and the hold-to-repeat volume buttons both route through
 * validateAction, which vibrates, checks access, runs the command or opens the store screen, and
 * may cancel the shared pressTimer. Command results come back through two listeners that only
 * report errors.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote.controller

import ai.fenribex.remoteSDK.samsung.SamsungControlManager
import ai.fenribex.universalremoteandroid.base.BaseFragment
import ai.fenribex.universalremoteandroid.customviews.KeyboardInputView
import ai.fenribex.universalremoteandroid.customviews.TextInputListener
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.FragmentControlBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel
import ai.fenribex.universalremoteandroid.utils.getVibrator
import ai.fenribex.universalremoteandroid.utils.hasPowerControl
import ai.fenribex.universalremoteandroid.utils.hasTvControl
import ai.fenribex.universalremoteandroid.utils.hasVolumeControl
import ai.fenribex.universalremoteandroid.utils.isSamsungTV
import ai.fenribex.universalremoteandroid.utils.openDirectStore

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.activityViewModels

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.QuotaManager

import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlin.math.abs

@AndroidEntryPoint
class ControlFragment :
        Hilt_ControlFragment<FragmentControlBinding>(FragmentControlBinding::class.java) {

    @Inject lateinit var quotaManager: QuotaManager

    @Inject lateinit var appPreference: UniversalSharePref

    @Inject lateinit var samsungControlManager: SamsungControlManager

    @Inject lateinit var mDiscoveryManager: DiscoveryManager

    @Inject lateinit var ratingManager: ClientRatingManager

    @Inject lateinit var billingClientManager: BillingClientManager

    @Inject lateinit var appManager: AppManager

    @Inject lateinit var adsManager: AdsManager

    /**
     * Filled in setupControlView; stays null without an activity, in which case vibrate does
     * nothing.
     */
    private var mVibrator: Vibrator? = null

    /**
     * Activity-scoped, so the current device and haptic setting are shared with the hosting
     * activity and its other screens.
     */
    private val mViewModel: MainViewModel by activityViewModels()

    companion object {
        fun newInstance(): ControlFragment {
            return ControlFragment()
        }
    }

    /**
     * Ignores successful command results and hands each failure, with the error text, to
     * handleExecption.
     */
    private val listenerAction =
            object : ResponseListener<Any> {
                override fun onSuccess(`object`: Any?) {}
                override fun onError(error: ServiceCommandError?) {
                    handleExecption(Exception("listenerAction $error"))
                }
            }
    /**
     * Same error reporting as listenerAction, but for app launch commands, which report a
     * LaunchSession on success.
     */
    private val listenerLaunchApp =
            object : Launcher.AppLaunchListener {
                override fun onSuccess(`object`: LaunchSession?) {}
                override fun onError(error: ServiceCommandError?) {
                    handleExecption(Exception("listenerLaunchApp $error"))
                }
            }

    /**
     * One timer shared by every hold button, so only the latest press can have a pending task.
     */
    var pressTimer: Timer? = null

    /**
     * Cancels pending tasks, purges the queue and clears the field; does nothing when no timer is
     * set.
     */
    fun stopTimer() {
        pressTimer?.cancel()
        pressTimer?.purge()
        pressTimer = null
    }

    /**
     * Replaces any running timer, so at most one exists. With delay 300 and interval 100 the task
     * is first due at 300 ms, then at 400, 500 and so on. The task runs on the Timer's own
     * background thread.
     */
    fun initTimer(run: () -> Unit, delay: Long, interval: Long) {
        stopTimer()
        pressTimer = Timer()
        pressTimer?.schedule(
                object : TimerTask() {
                    override fun run() {
                        run.invoke()
                    }
                },
                delay,
                interval
        )
    }

    /**
     * Data binding needs the lifecycle owner and view model set before the buttons are wired.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            lifecycleOwner = this@ControlFragment
            viewModel = mViewModel
        }
        setupControlView()
    }

    private fun setupControlView() {
        mVibrator = activity?.getVibrator()
        viewbinding?.apply {
            // CH and VOL are enabled from the device's capabilities, and only while the fragment
            // has a context.
            mViewModel.currentDevice.observe(this@ControlFragment) {
                if (context != null) {
                    txtCH.isEnabled = it.hasTvControl() && it != null
                    txtVOL.isEnabled = it.hasVolumeControl() && it != null
                }
            }
            // A second observer on the same LiveData enables the power button from its own
            // capability check.
            mViewModel.currentDevice.observe(this@ControlFragment) { it ->
                powerBtn.isEnabled = it.hasPowerControl()
            }

            // Free accounts get an interstitial tagged "power_off" before the power command is
            // sent.
            powerBtn.onClickWithLimit {
                if (!appManager.isPremiumAccount()) {
                    activity?.let {
                        adsManager.showInterstitialAd(it, "power_off")
                    }
                }
                mViewModel.pressPower(listenerAction)
            }
            menuBtn.onClickWithLimit { mViewModel.pressMenu(listenerAction) }
            // Volume uses the touch-based handler; the other buttons fire once per click.
            volumeUp.onNavClickWithLimit { mViewModel.pressVolUp(listenerAction) }
            volumeDown.onNavClickWithLimit { mViewModel.pressVolDown(listenerAction) }
            channelUp.onClickWithLimit { mViewModel.pressChanelUp(listenerAction) }
            channelDown.onClickWithLimit { mViewModel.pressChanelDown(listenerAction) }
            playBtn.onClickWithLimit { mViewModel.pressPlay(listenerAction) }
            pauseBtn.onClickWithLimit { mViewModel.pressPause(listenerAction) }
            inputBtn.onClickWithLimit { showInputDialog() }
            youtubeBtn.onClickWithLimit { mViewModel.launchYoutube(listenerLaunchApp) }
            netflixBtn.onClickWithLimit { mViewModel.launchNetflix(listenerLaunchApp) }
            muteBtn.onClickWithLimit { mViewModel.setMute(listenerAction) }
        }
    }

    private fun showInputDialog() {
        // Null or non-Samsung devices both give true; only a device reported as Samsung gives
        // false.
        val isNormalWebOS = mViewModel.currentDevice.value?.isSamsungTV != true
        KeyboardInputView(
            object : TextInputListener {
                override fun sendText(text: String?) {
                    // A null text is sent as an empty string.
                    mViewModel.sendText(text.orEmpty())
                }

                override fun backSpace() {
                    mViewModel.sendDelete()
                }

                override fun enter() {
                    mViewModel.sendEnter()
                }
            },
            isNormalWebOS
        ).show(childFragmentManager, "input")
    }

    // Repeats the action while the view is held; a short tap fires it once.
    private fun View.onNavClickWithLimit(onClickAction: (v: View) -> Unit) {
        var startX = 0f
        var startY = 0f
        setOnTouchListener { v, event ->
            return@setOnTouchListener when (event?.action) {
                // Returning true consumes DOWN so that UP reaches this listener; the start point
                // is kept for the click test.
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    initTimer({ validateAction(onClickAction, v) }, 300, 100)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    val endX = event.x
                    val endY = event.y
                    // A release within 200 px of the start on both axes fires the action; then the
                    // timer is stopped.
                    if (isAClick(startX, endX, startY, endY)) {
                        validateAction(onClickAction, v)
                    }
                    stopTimer()
                    true
                }
                else -> {
                    true
                }
            }
        }
    }

    /**
     * For example, a press at (10, 10) released at (150, 260) has differenceY 250, which is over
     * 200, so it is not a click.
     */
    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        if (differenceX > 200 || differenceY > 200) {
            return false
        }
        return true
    }

    private fun View.onClickWithLimit(onClickAction: (v: View) -> Unit) {
        setOnClickListener { validateAction(onClickAction, it) }
    }

    private fun vibrate() {
        // Haptics run only when currentHaptic is true; a null value counts as off.
        if ((mViewModel.currentHaptic).value == true) {
            val vibratorDuration = 200L
            // API 26 and later use a one-shot VibrationEffect at default amplitude; older versions
            // use the duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect =
                        VibrationEffect.createOneShot(vibratorDuration, VibrationEffect.DEFAULT_AMPLITUDE)
                mVibrator?.vibrate(effect)
            } else {
                mVibrator?.vibrate(vibratorDuration)
            }
        }
    }

    /**
     * Vibration happens before the access check, so it also occurs when the press is refused.
     */
    private fun validateAction(onClickAction: (v: View) -> Unit, v: View) {
        vibrate()
        // Premium accounts skip the quota, and the early return skips the final stopTimer.
        if (appManager.isPremiumAccount()) {
            onClickAction(v)
            mViewModel.checkToShowRatingReview()
            return
        } else {
            // For free accounts, the "quota_remote_control_tap" event decides whether the command
            // runs. When it is refused, the store screen opens with the "ds_remote_open"
            // condition.
            if (quotaManager.onEvent("quota_remote_control_tap")) {
                onClickAction(v)
                mViewModel.checkToShowRatingReview()
            } else {
                activity?.openDirectStore(appPref = appPreference, dsCondition = "ds_remote_open")
            }
        }
        stopTimer()
    }
}
