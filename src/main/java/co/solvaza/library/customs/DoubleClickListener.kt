/*
 * Tells single from double clicks on a view. Every accepted click first runs onInstantClick. A
 * first click schedules singleClick on the main looper after deltaTime. A second click inside that
 * window cancels the pending single click and runs doubleClick instead.
 */
package co.solvaza.library.customs

import android.os.Handler
import android.os.Looper
import android.view.View

class DoubleClickListener(
    val singleClick: (View?) -> Unit,
    val doubleClick: ((View?) -> Unit)? = null,
    val onInstantClick: ((View?) -> Unit)? = null,
    val deltaTime: Long = 300
) : View.OnClickListener {
    var lastClickTime: Long = 0
    var handler: Handler? = null
    var isRunning = false

    override fun onClick(v: View?) {
        if (isRunning) return
        isRunning = true
        onInstantClick?.invoke(v)
        val clickTime = System.currentTimeMillis()
        // With deltaTime 300, clicks at 1000 and 1200 ms differ by 200, so the second counts as a
        // double click.
        if (clickTime - lastClickTime < deltaTime) {
            // Reset so a third quick click starts a new pair instead of firing another double.
            lastClickTime = 0
            processDoubleClick(v)
        } else {
            lastClickTime = clickTime
            processSingleClick(v)
        }
        isRunning = false
    }

    private fun processDoubleClick(v: View?) {
        // Dropping the queued single-click callback is what keeps singleClick from also firing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        doubleClick?.invoke(v)
    }

    // The single click is delayed so a second click within deltaTime can cancel it.
    private fun processSingleClick(v: View?) {
        handler = Handler(Looper.getMainLooper()).apply {
            postDelayed({
                lastClickTime = 0
                singleClick.invoke(v)
            }, deltaTime)
        }
    }
}
