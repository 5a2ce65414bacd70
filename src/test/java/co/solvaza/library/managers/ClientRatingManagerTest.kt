/*
 * Checks that ClientRatingManager counts events per type against its RatingEventInfo threshold:
 * "cast", with threshold 3, starts a review on every third event, and a type it was not given
 * never starts one.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientRatingManagerTest {
    @Test
    fun reviewStartsEveryThresholdEventsOfItsType() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val rating = ClientRatingManager(RuntimeEnvironment.getApplication(), listOf(RatingEventInfo("cast", 3)))
        // Seven cast events with threshold 3 give true on the 3rd and 6th calls; the count starts
        // again after each, so the 7th is false.
        val started = (1..7).map { rating.onEvent("cast", activity) }
        assertEquals(listOf(false, false, true, false, false, true, false), started)
        assertEquals(false, rating.onEvent("other", activity))
    }
}
