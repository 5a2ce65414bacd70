/*
 * Base click listener that calls onDebouncedClick only if the same view has not had an accepted
 * click within the minimum interval. Times are kept per view in a weak map, so one listener can
 * serve several views.
 */
package ai.fenribex.universalremoteandroid.utils

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

abstract class DebouncedClickListener(private val minimumIntervalMillis: Long) :
    View.OnClickListener {

    // Last click time per view; weak keys so views can still be collected.
    private val lastClickMap: MutableMap<View, Long>

    override fun onClick(clickedView: View) {
        val previousClickTimestamp = lastClickMap[clickedView]
        val currentTimestamp = SystemClock.uptimeMillis()
        // Only accepted clicks update the stored time. With a 300 ms interval, clicks at 1000 and
        // 1250 give one call, and a third click at 1301 passes because 301 exceeds 300.
        if (previousClickTimestamp == null || abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis) {
            lastClickMap[clickedView] = currentTimestamp

            onDebouncedClick(clickedView)
        }
    }

    init {
        lastClickMap = WeakHashMap()
    }

    abstract fun onDebouncedClick(v: View?)

}
