/*
 * Adds an ISO-8601 style period with a single-digit amount to a millisecond timestamp. It does
 * this with a Calendar in the default time zone and returns the new time in milliseconds.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting.subscription

import java.util.Calendar

// period is an ISO-8601 duration such as "P1M"; only a single-digit amount is handled
internal fun Long.getNextPayment(period: String): Long {
    // Any other length, including an empty string or "P12M", returns 0 instead of a date.
    if (period.length != 3) {
        return 0L
    }

    // Calendar.add clamps the day, so Jan 31 plus one month gives the last day of February.
    val currentCalendar = Calendar.getInstance().also {
        it.timeInMillis = this
    }

    val unit = period.takeLast(1)
    // Units other than Y, M or D (for example "P1W") match no branch, and the input time is
    // returned unchanged.
    when (unit) {
        "Y" -> {
            // A non-digit amount becomes 0, which leaves the time unchanged.
            val value = period[1].toString().toIntOrNull() ?: 0
            currentCalendar.add(Calendar.YEAR, value)
        }

        "M" -> {
            val value = period[1].toString().toIntOrNull() ?: 0
            currentCalendar.add(Calendar.MONTH, value)
        }

        "D" -> {
            val value = period[1].toString().toIntOrNull() ?: 0
            currentCalendar.add(Calendar.DAY_OF_MONTH, value)
        }
    }

    return currentCalendar.timeInMillis
}
