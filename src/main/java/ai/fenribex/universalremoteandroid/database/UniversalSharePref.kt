/*
 * Keeps app settings and the state of two countdown timers as keyed preference values. Each
 * property reads through getData with a default and writes through storeData under a key from the
 * companion object. The timer helpers combine a stored start time with dsMaxTime and the current
 * clock. dsTimerType chooses which of the two start times applies, so it must be set before
 * isValidTime or getRemainingDsTimer is called.
 */
package ai.fenribex.universalremoteandroid.database

import ai.fenribex.universalremoteandroid.utils.isDayOne
import android.app.Application
import co.solvaza.library.managers.BaseSharePreference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One injected instance is shared by every caller in the scope.
 */
@Singleton
class UniversalSharePref @Inject constructor(app: Application) :
    BaseSharePreference(app) {

    var stopShowOnboard: Boolean
        get() = getData(STOP_SHOW_ONBOARD, false)
        set(value) = storeData(STOP_SHOW_ONBOARD, value)

    /**
     * Reads as an empty string until a device ID is stored.
     */
    var recentDeviceID: String
        get() = getData(RECENT_DEVICE_ID, "")
        set(value) = storeData(RECENT_DEVICE_ID, value)

    var isHapticOn: Boolean
        get() = getData(HAPTIC_ENABLE, false)
        set(value) = storeData(HAPTIC_ENABLE, value)

    var showDsFirstLocally: Boolean
        get() = getData(SHOW_DS_FIRST_LOCALLY, false)
        set(value) = storeData(SHOW_DS_FIRST_LOCALLY, value)

    var countControl: Int
        get() = getData(COUNT_CONTROL, 0)
        set(value) = storeData(COUNT_CONTROL, value)

    var isAlreadyShowReview: Boolean
        get() = getData(ALREADY_SHOW_REVIEW, false)
        set(value) = storeData(ALREADY_SHOW_REVIEW, value)

    var firstOpenTime: Long
        get() = getData(FIRST_OPEN_TIME, 0L)
        set(value) = storeData(FIRST_OPEN_TIME, value)

    var dsTimerType: String
        get() = getData(DS_TIMER_TYPE, "")
        set(value) = storeData(
            DS_TIMER_TYPE,
            value
        )


    var dsTimerName: String
        get() = getData(DS_TIMER_NAME, "")
        set(value) = storeData(
            DS_TIMER_NAME,
            value
        )

    /**
     * Compared with System.currentTimeMillis, so it is stored in epoch milliseconds. A value of 0
     * makes isValidTime return true without computing a remaining time.
     */
    var ds1StartTime: Long
        get() = getData(DS1_START_TIME, 0L)
        set(value) = storeData(DS1_START_TIME, value)

    var ds2StartTime: Long
        get() = getData(DS2_START_TIME, 0L)
        set(value) = storeData(DS2_START_TIME, value)

    // Defaults to 30 minutes
    var dsMaxTime: Long
        get() = getData(DS_MAX_TIME, 30 * 60 * 1000L)
        set(value) = storeData(DS_MAX_TIME, value)

    var timeT0: Long
        get() = getData(T0, 0L)
        set(value) = storeData(T0, value)

    /**
     * Goes negative once the elapsed time passes dsMaxTime. With the default 1,800,000 ms and a
     * start 1,000,000 ms ago, it returns 800,000.
     */
    private fun getRemainingDs1Timer(): Long {
        val elapsedTime = System.currentTimeMillis() - ds1StartTime
        return dsMaxTime - elapsedTime
    }

    private fun getRemainingDs2Timer(): Long {
        val elapsedTime = System.currentTimeMillis() - ds2StartTime
        return dsMaxTime - elapsedTime
    }

    /**
     * The timer must have more than 3000 ms left to count as valid, so 2,999 ms remaining already
     * returns false.
     */
    fun isValidTime(): Boolean {
        if (dsTimerType.isDayOne()) {
            return (ds1StartTime == 0L || getRemainingDs1Timer() > 3000)
        } else {
            return (ds2StartTime == 0L || getRemainingDs2Timer() > 3000)
        }
    }

    /**
     * With a start time of 0, the elapsed time is the whole current epoch time, so the result is a
     * large negative number.
     */
    fun getRemainingDsTimer(): Long {
        return if (dsTimerType.isDayOne()) {
            getRemainingDs1Timer()
        } else {
            getRemainingDs2Timer()
        }
    }

    companion object {
        /**
         * These strings are the stored keys. Renaming one hides any value saved under the old
         * name.
         */
        private const val STOP_SHOW_ONBOARD = "STOP_SHOW_ONBOARD"
        private const val RECENT_DEVICE_ID = "RECENT_DEVICE_ID"
        private const val HAPTIC_ENABLE = "HAPTIC_ENABLE"
        private const val SHOW_DS_FIRST_LOCALLY = "SHOW_DS_FIRST_LOCALLY"
        private const val COUNT_CONTROL = "COUNT_CONTROL"
        private const val ALREADY_SHOW_REVIEW = "ALREADY_SHOW_REVIEW"
        private const val FIRST_OPEN_TIME = "FIRST_OPEN_TIME"
        private const val DS_TIMER_TYPE = "DS_TIMER_TYPE"
        private const val DS_TIMER_NAME = "DS_TIMER_NAME"
        private const val DS1_START_TIME = "DS1_START_TIME"
        private const val DS2_START_TIME = "DS2_START_TIME"
        private const val DS_MAX_TIME = "DS_MAX_TIME"
        private const val T0 = "T0"
    }
}
