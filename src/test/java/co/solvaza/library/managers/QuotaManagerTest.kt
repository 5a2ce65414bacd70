/*
 * Checks QuotaManager's per-type limit. With limiting on and quota_mira_cast capped at 3, three
 * uses are allowed, and the fourth is refused and reported once to the callback. With limiting
 * off, or for a type that has no limit set, every use is allowed and nothing is reported.
 */
package co.solvaza.library.managers

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuotaManagerTest {
    /**
     * JUnit builds a new test instance for each test, so this list starts empty in each one. It is
     * shared by all managers created within a test.
     */
    private val reached = mutableListOf<String>()

    /**
     * The trailing lambda is the callback that receives the type whose limit was reached.
     */
    private fun manager(isQuotaLimit: Boolean = true) =
        QuotaManager(RuntimeEnvironment.getApplication(), isQuotaLimit, listOf()) { reached += it }
            .apply { updateQuotaLimit("quota_mira_cast", 3) }

    @Test
    fun usesUpToTheLimitAreAllowedThenTheLimitEventFires() {
        val quota = manager()
        repeat(3) { assertTrue(quota.onEvent("quota_mira_cast")) }
        assertTrue(reached.isEmpty())
        assertFalse(quota.onEvent("quota_mira_cast"))
        assertEquals(listOf("quota_mira_cast"), reached)
    }

    @Test
    fun typesWithoutQuotaAndSwitchedOffLimitAlwaysAllow() {
        val quota = manager(isQuotaLimit = false)
        repeat(5) { assertTrue(quota.onEvent("quota_mira_cast")) }
        // A fresh manager with limiting on, but quota_other has no limit set, so the use is
        // allowed.
        assertTrue(manager().onEvent("quota_other"))
        assertTrue(reached.isEmpty())
    }
}
