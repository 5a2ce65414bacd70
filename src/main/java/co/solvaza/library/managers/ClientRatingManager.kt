/*
 * Counters live only in memory, so each new instance starts from zero; event types missing from
 * ratingEvents are ignored and never count.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.app.Application
import android.util.Log

/**
 * Counts rating events per type and asks for a review once a type reaches its threshold, then
 * counts again from zero. No in-app review library is in this build, so startReview only records
 * the request and reports back at once.
 */
class ClientRatingManager(
    private val app: Application,
    ratingEvents: List<RatingEventInfo> = emptyList(),
) {
    /**
     * If two RatingEventInfo share a type, the later one wins, since associate keeps the last pair
     * for each key.
     */
    private val events = ratingEvents.associate { it.type to RatingInfoWrapper(it) }.toMutableMap()

    fun startReview(activity: Activity, onComplete: (() -> Unit)? = null) {
        Log.i(TAG, "review requested from ${activity.javaClass.simpleName}")
        onComplete?.invoke()
    }

    /** Returns true when this event started a review. */
    fun onEvent(type: String, activity: Activity): Boolean {
        val wrapper = events[type] ?: return false
        // E.g. with threshold 3, the third event resets the count to 0 and starts a review; a
        // threshold of 0 or less starts a review on every event.
        wrapper.currentCount++
        if (wrapper.currentCount >= wrapper.ratingEventInfo.threshold) {
            wrapper.currentCount = 0
            startReview(activity)
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "ClientRatingManager"
    }
}
