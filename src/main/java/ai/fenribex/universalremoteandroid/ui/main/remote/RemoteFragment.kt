/*
 * Shows a TV remote screen and turns its back, home, arrow, OK and touchpad views into
 * MainViewModel commands. Every press is gated: premium accounts pass freely, while other accounts
 * spend a tap quota and are sent to the store once it runs out. Arrow buttons use raw touch
 * handling, where a held press repeats through a shared Timer and a release fires once if the
 * finger stayed near its start point. Every command reports failures to one shared listener, which
 * asks Roku devices for third-party permission.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote

import ai.fenribex.remoteSDK.samsung.SamsungControlManager
import ai.fenribex.universalremoteandroid.data.RokuAskThirdPartyPermission
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.FragmentRemoteBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.TapRemoteButtonEvent
import ai.fenribex.universalremoteandroid.management.ViewRemoteScreen
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel
import ai.fenribex.universalremoteandroid.ui.main.remote.controller.TopSliderAdapter
import ai.fenribex.universalremoteandroid.utils.getVibrator
import ai.fenribex.universalremoteandroid.utils.isRokuTV
import ai.fenribex.universalremoteandroid.utils.openDirectStore

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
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
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.logEventTracking

import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlin.math.abs

@AndroidEntryPoint
class RemoteFragment :
    Hilt_RemoteFragment<FragmentRemoteBinding>(FragmentRemoteBinding::class.java) {
    @Inject
    lateinit var mDiscoveryManager: DiscoveryManager

    @Inject
    lateinit var samsungControlManager: SamsungControlManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var ratingManager: ClientRatingManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var appPreference: UniversalSharePref

    @Inject
    lateinit var appManager: AppManager

    /**
     * Stays null until setupView fills it, and vibrate calls it null-safely, so haptics before
     * then do nothing.
     */
    private var mVibrator: Vibrator? = null

    private val mViewModel by activityViewModels<MainViewModel>()

    @Inject
    lateinit var adsManager: AdsManager

    private var topSliderAdapter: TopSliderAdapter? = null

    /**
     * Only one repeat timer exists at a time, because initTimer stops any earlier one before
     * creating a new one.
     */
    var pressTimer: Timer? = null

    /**
     * Cancel stops future runs, purge drops cancelled tasks, and nulling the field lets the next
     * initTimer start fresh. Calling it with no timer does nothing.
     */
    fun stopTimer() {
        pressTimer?.cancel()
        pressTimer?.purge()
        pressTimer = null
    }

    /**
     * The task first runs after delay ms and then every interval ms on the Timer's own background
     * thread. With 300 and 100 it fires at 300, 400, 500 ms and so on until stopTimer runs.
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
            interval,
        )
    }

    /**
     * The vibrator is fetched first so the listeners wired in setupControlView can vibrate. The
     * pager adapter is attached last.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        mVibrator = activity?.getVibrator()
        logEventTracking(ViewRemoteScreen())
        viewbinding?.apply {
            setLifecycleOwner(activity)
            viewModel = mViewModel
            controllers.viewModel = mViewModel
        }
        setupControlView()

        // After a disconnect, the pager scrolls back to its first page with animation.
        mViewModel.disconnectEvent.observe(viewLifecycleOwner) {
            viewbinding?.remoteViewPager?.setCurrentItem(0, true)
        }

        updateViewPager()
    }

    private fun updateViewPager() {
        topSliderAdapter = activity?.let { TopSliderAdapter(it) }
        // The slider always has two pages.
        topSliderAdapter?.setItemCount(2)
        viewbinding?.apply {
            val viewPager = remoteViewPager
            viewPager.adapter = topSliderAdapter
            // The indicator is bound after the adapter is set, so it reads the page count.
            circleIndicator.setViewPager2(viewPager)
        }
    }

    /**
     * One listener is shared by every button command. Successes are ignored, and failures are
     * logged. For a Roku device, a failure also posts a permission request on RxBus.
     */
    private val listenerAction = object : ResponseListener<Any> {
        override fun onError(error: ServiceCommandError?) {
            handleExecption(Exception("listenerAction $error"))
            if (mViewModel.currentDevice.value?.isRokuTV == true) {
                RxBus.post(RokuAskThirdPartyPermission())
            }
        }

        override fun onSuccess(response: Any?) {}
    }

    /**
     * Back and home are one-shot clicks, arrows get press-and-hold repeat, and the touchpad is
     * rate-limited.
     */
    private fun setupControlView() {
        viewbinding?.backBtn?.onClickWithLimit {
            mViewModel.pressBack(listenerAction)
        }
        viewbinding?.homeBtn?.onClickWithLimit {
            mViewModel.pressHome(listenerAction)
        }
        viewbinding?.controllers?.apply {
            arrowOkBtn.onNavClickWithLimit {
                // Non-premium accounts see an interstitial before OK is sent, each time OK passes
                // the quota check.
                if (!appManager.isPremiumAccount()) {
                    activity?.let { adsManager.showInterstitialAd(it, "remote_ok_btn") }
                }
                mViewModel.pressOk(listenerAction)
            }
            arrowUpBtn.onNavClickWithLimit {
                mViewModel.pressUp(listenerAction)
            }
            arrowDownBtn.onNavClickWithLimit {
                mViewModel.pressDown(listenerAction)
            }
            arrowLeftBtn.onNavClickWithLimit {
                mViewModel.pressLeft(listenerAction)
            }
            arrowRightBtn.onNavClickWithLimit {
                mViewModel.pressRight(listenerAction)
            }
        }
        // With no current device, a touch starts a connection instead of being forwarded as a
        // gesture.
        viewbinding?.controllers?.touchDragLayout?.onTouchWithLimit { _, event ->
            if (mViewModel.currentDevice.value == null) {
                mViewModel.connectToDevice()
            } else {
                mViewModel.detectAction(event)
            }
            return@onTouchWithLimit true
        }
    }

    /**
     * Holds the uptime of the last accepted touch for each view. Only the premium path writes to
     * it.
     */
    private val lastEventTime = mutableMapOf<View, Long>()

    /**
     * Premium: an event is forwarded only if more than 1000 ms have passed since the last accepted
     * one for that view. For example, after an event accepted at 5000, one at 5800 is dropped and
     * one at 6001 is accepted, and true is always returned. Non-premium: each event, including
     * down, move and up, spends quota. When quota is refused, the store opens and false is
     * returned.
     */
    private fun View.onTouchWithLimit(onTouchAction: (v: View, e: MotionEvent) -> Boolean) {
        this.setOnTouchListener { view, event ->
            if (appManager.isPremiumAccount()) {
                val now = SystemClock.uptimeMillis()
                if (lastEventTime[view] == null || abs(now - lastEventTime[view]!!) > 1000) {
                    vibrate()
                    lastEventTime[view] = now
                    // At most perform one action per second.
                    onTouchAction.invoke(view, event)
                }
                true
            } else {
                if (quotaManager.onEvent("quota_remote_control_tap")) {
                    vibrate()
                    onTouchAction.invoke(view, event)
                } else {
                    vibrate()
                    activity?.let {
                        it.openDirectStore(appPreference, dsCondition = "ds_remote_open")
                    }
                    false
                }
            }
        }
    }

    /**
     * Both axes allow 200 px. A start of (10,10) and an end of (150,250) gives dy 240, so it is
     * not a click.
     */
    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        return !(differenceX > 200 || differenceY > 200)
    }

    private fun View.onNavClickWithLimit(onClickAction: (v: View) -> Unit) {
        // The down position is kept per view in this closure and read again on up.
        var x1 = 0.0F
        var y1 = 0.0F
        this.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    x1 = event.x
                    y1 = event.y
                    // Holding the button makes the timer call validateAction at 300 ms and then
                    // every 100 ms. For non-premium accounts, validateAction stops the timer after
                    // its first run, so only premium accounts get repeats.
                    initTimer({ validateAction(onClickAction, view) }, 300L, 100L)
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP -> {
                    val x2 = event.x
                    val y2 = event.y
                    // A tap shorter than 300 ms fires only here. A premium long press fires its
                    // timer repeats plus one more time here if the finger stayed within tolerance.
                    if (isAClick(x1, x2, y1, y2)) {
                        validateAction(onClickAction, view)
                    }
                    stopTimer()
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_CANCEL -> {
                    stopTimer()
                    return@setOnTouchListener true
                }
            }

            // Every other action, such as move, is consumed so the button keeps
            // receiving the gesture.
            return@setOnTouchListener true
        }
    }

    /**
     * Only these one-shot buttons log a TapRemoteButtonEvent. Arrow presses are not logged.
     */
    private fun View.onClickWithLimit(onClickAction: (v: View) -> Unit) {
        this.setOnClickListener {
            logEventTracking(TapRemoteButtonEvent())
            validateAction(onClickAction, it)
        }
    }

    /**
     * Runs only when haptics are on in the view model. API 26 and above use a one-shot
     * VibrationEffect, and older versions use the deprecated duration call.
     */
    private fun vibrate() {
        if (mViewModel.currentHaptic.value == true) {
            if (Build.VERSION.SDK_INT >= 26) {
                mVibrator?.vibrate(VibrationEffect.createOneShot(VIRBRATION_TIME, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                mVibrator?.vibrate(VIRBRATION_TIME)
            }
        }
    }

    /**
     * Always vibrates first. Premium runs the action, checks for a rating prompt and returns
     * without touching the timer. Non-premium either runs the action or opens the store, depending
     * on quota, and then stops the timer so a held press acts at most once.
     */
    private fun validateAction(onClickAction: (v: View) -> Unit, it: View) {
        vibrate()
        if (appManager.isPremiumAccount()) {
            onClickAction.invoke(it)
            mViewModel.checkToShowRatingReview()
            // Premium keeps the repeat timer running for long presses.
            return
        } else {
            if (quotaManager.onEvent("quota_remote_control_tap")) {
                onClickAction.invoke(it)
                mViewModel.checkToShowRatingReview()
            } else {
                activity?.let { it1 ->
                    it1.openDirectStore(appPreference, dsCondition = "ds_remote_open")
                }
            }
        }
        stopTimer()
    }

    companion object {
        const val DELAY_FOR_VIEW_PAGER_TRANS = 500L
        fun newInstance() = RemoteFragment()
        /**
         * Vibration length in milliseconds, used by both API paths.
         */
        const val VIRBRATION_TIME = 200L
    }
}
