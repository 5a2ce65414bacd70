/*
 * Splash screen that forwards to getDestinationIntent() and then finishes. It goes right away if
 * the stored flag says remote config is loaded. Otherwise it starts when an OnRemoteConfigLoaded
 * event arrives on RxBus or when the timeout fires, whichever comes first. The timer field and
 * isWaitingTimeout are shared between those two paths, so the late one does nothing.
 */
package co.solvaza.library.views.base

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.OnRemoteConfigLoaded
import co.solvaza.library.managers.RxBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Timer
import java.util.TimerTask

abstract class BaseSplashActivity<T : ViewBinding>(
    clazz: Class<T>
) : CommonBaseActivity<T>(clazz) {
    private val sharePreference by lazy {
        BaseSharePreference(this)
    }

    /**
     * Holds the pending timeout, if any. It is replaced by initTimer and set back to null by
     * stopTimer.
     */
    private var timmer: Timer? = null
    abstract fun getDestinationIntent(): Intent

    /**
     * Becomes true once the timeout path runs, so a later config event does not start the
     * destination a second time.
     */
    private var isWaitingTimeout = false

    /**
     * 5000 ms, so the splash waits at most five seconds for remote config.
     */
    fun getWaitingTimeout(): Long = 5000L

    /**
     * Cancelling and then setting the field to null makes repeated calls harmless, as in
     * onCreate's direct path and again in onDestroy.
     */
    private fun stopTimer() {
        timmer?.cancel()
        timmer?.purge()
        timmer = null
    }

    /**
     * Any earlier timer is stopped first, so at most one timeout is pending. TimerTask runs on the
     * Timer's own thread, so the action is posted to the UI thread before it starts activities.
     */
    private fun initTimer(action: () -> Unit, delay: Long) {
        stopTimer()
        timmer = Timer()
        timmer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    action.invoke()
                }
            }

        }, delay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!sharePreference.isRemoteConfigLoaded()) {
            // Go on to the destination anyway if the remote config doesn't arrive in time
            initTimer({
                try {
                    isWaitingTimeout = true
                    startActivity(getDestinationIntent())
                    finish()
                } catch (ex: Exception) {
                    ex.handleExecption()
                }
            }, getWaitingTimeout())

            // One CompositeDisposable per view UUID is created on demand in RxBus.tracking, and
            // this subscription is added under that key.
            with(RxBus) {
                if (tracking[this@BaseSplashActivity.getViewUUID()] == null) {
                    tracking[this@BaseSplashActivity.getViewUUID()] = CompositeDisposable()
                }
                showLog("Rxbus, New event listener: ${this@BaseSplashActivity.getViewUUID()}")
                tracking[this@BaseSplashActivity.getViewUUID()]?.add(
                    publisher
                        .ofType(OnRemoteConfigLoaded::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            try {
                                if (!isWaitingTimeout) {
                                    startActivity(getDestinationIntent())
                                    // Stopping the timer here keeps the timeout from launching the
                                    // destination again after the event has already done so.
                                    stopTimer()
                                    finish()
                                }
                            } catch (ex: Exception) {
                                ex.handleExecption()
                            }
                        }
                )
            }
        } else {
            startActivity(getDestinationIntent())
            stopTimer()
            finish()
        }
    }

    /**
     * Cancelling here stops a pending timeout from starting the destination after this activity is
     * gone.
     */
    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }
}
