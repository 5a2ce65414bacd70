/*
 * Base for discount store screens that show a countdown. In onCreate it loads the remaining time
 * from preferences into the subclass's timerView and closes the screen when the countdown ends. In
 * onStart it records, for the current discount day, the time the store was first shown. Subclasses
 * must make timerView usable by the time super.onCreate returns.
 */
package ai.fenribex.universalremoteandroid.ui.directstore.discount

import ai.fenribex.universalremoteandroid.base.BaseDirectStore
import ai.fenribex.universalremoteandroid.customviews.timerview.TimerView
import ai.fenribex.universalremoteandroid.utils.isDayOne
import ai.fenribex.universalremoteandroid.utils.isDayTwo
import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseDSTimerActivity<T : ViewBinding>(clazz: Class<T>) : BaseDirectStore<T>(clazz) {
    abstract val timerView: TimerView

    protected fun isDayOne(): Boolean {
        return appPref.dsTimerType.isDayOne()
    }

    override fun onStart() {
        super.onStart()
        // Remember when the store was first shown for the current discount day
        if (appPref.dsTimerType.isDayOne() && appPref.ds1StartTime == 0L) {
            // A value of 0L means no time has been stored yet, so only the first start of each day
            // is recorded and later starts keep that value.
            appPref.ds1StartTime = System.currentTimeMillis()
        }
        if (appPref.dsTimerType.isDayTwo() && appPref.ds2StartTime == 0L) {
            appPref.ds2StartTime = System.currentTimeMillis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onStart, so on a day's first visit the remaining time is read before
        // that day's start time is stored.
        val remainingDsTimer = appPref.getRemainingDsTimer()
        if (remainingDsTimer > 0) {
            timerView.setTime(remainingDsTimer)
        }
        timerView.setTimerListener(object : TimerView.TimerListener {
            override fun onFinish() {
                super.onFinish()
                // When the countdown ends, the screen closes itself.
                finish()
            }
        })
    }
}
