/*
 * Drives the app from its splash through the onboarding flow under Robolectric with a paused main
 * looper, and checks the remote-config defaults, the onboarding pages, back handling, the
 * notification permission request and the exit into MainActivity. startOnboarding builds the
 * splash, lets it start OnboardActivity, stores that activity in the onboarding field and returns
 * it together with the NavController of its nav host. tapContinue reads that field, so it must
 * come after startOnboarding. Page checks read nav.currentDestination after each tap.
 * FontStyleShadow replaces Typeface.CustomFallbackBuilder.build, so the fonts measured on the
 * help-us-grow page carry a style that Typeface knows.
 */
package ai.fenribex.universalremoteandroid

import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.ui.main.MainActivity
import ai.fenribex.universalremoteandroid.ui.onboarding.OnboardActivity
import ai.fenribex.universalremoteandroid.ui.splash.SplashActivity
import android.Manifest
import android.graphics.Typeface
import android.graphics.fonts.FontStyle
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.core.graphics.TypefaceCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.managers.OnRemoteConfigLoaded
import co.solvaza.library.managers.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.TimeUnit

/**
 * In PAUSED mode, posted main-thread work runs only when a test idles the looper, which is why
 * every step below idles explicitly.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [OnboardJobsTest.FontStyleShadow::class])
class OnboardJobsTest {
    @Before
    fun host() {
        // Runs before each test, ahead of any activity being built.
        answerShellServiceBinding()
        // Fonts loaded by earlier tests in this sandbox were built without FontStyleShadow.
        TypefaceCompat.clearCache()
    }

    @Test
    fun remoteConfigDefaultsReachTheAppAfterTheFetch() {
        val loaded = mutableListOf<OnRemoteConfigLoaded>()
        // Subscribed before the splash is built, so the first config event cannot be missed.
        val subscription = RxBus.publisher.ofType(OnRemoteConfigLoaded::class.java).subscribe { loaded.add(it) }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The stand-in's fetch succeeds with nothing new, so the in-app defaults are applied.
        waitFor { loaded.any { it.isCurrentSuccess } }
        // Disposed once the event has been seen, so the subscription does not outlive the test on
        // the shared RxBus publisher.
        subscription.dispose()
        assertTrue(app.baseSharePreference.isRemoteConfigLoaded())
        // The banner id equals the default pair's second value, which shows that the defaults were
        // applied.
        assertEquals(RemoteConfigValues.ADS_BANNER_ID.second, app.adsManager.bannerId)
        // DAILY_QUOTA_LIMIT's default gives three mirror casts a day.
        repeat(3) { assertTrue(app.quotaManager.onEvent("quota_mira_cast")) }
        // The fourth cast on the same day is refused: three true results come first, then false.
        assertFalse(app.quotaManager.onEvent("quota_mira_cast"))
    }

    @Test
    fun continueWalksTheOnboardingPages() {
        val (onboard, nav) = startOnboarding()
        // The onboarding graph starts on intro_one.
        assertEquals(R.id.intro_one, nav.currentDestination!!.id)
        // The first title's purple part is its whole second line.
        val title = onboard.findViewById<android.widget.TextView>(R.id.txtOnBoardingTitle).text as android.text.Spanned
        // single() also fails if the title holds no color span or more than one.
        val purple = title.getSpans(0, title.length, android.text.style.ForegroundColorSpan::class.java).single()
        // E.g. for a title "Ab\nCd" the newline is at 2, so the span must start at 3.
        assertEquals(title.indexOf('\n') + 1, title.getSpanStart(purple))
        // Continue moves through the pages by their Directions.
        for (page in listOf(R.id.intro_two, R.id.intro_three, R.id.intro_permission, R.id.intro_noti)) {
            // Each tap advances one page, so four taps go from intro_one to intro_noti.
            tapContinue()
            assertEquals(page, nav.currentDestination!!.id)
        }
    }

    @Test
    fun backIsIgnoredOnTheFirstPageAndStepsBackLater() {
        val (onboard, nav) = startOnboarding()
        // On the first page, back neither navigates nor finishes the activity.
        onboard.onBackPressed()
        assertEquals(R.id.intro_one, nav.currentDestination!!.id)
        assertFalse(onboard.isFinishing)
        tapContinue()
        onboard.onBackPressed()
        // Idling lets any posted back handling run before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.intro_one, nav.currentDestination!!.id)
    }

    @Test
    fun notificationPageAsksThePermissionAndHelpUsGrowGoesOnToTheStore() {
        val (onboard, nav) = startOnboarding()
        // Four taps reach intro_noti, as in continueWalksTheOnboardingPages.
        repeat(4) { tapContinue() }

        // The notification page asks for POST_NOTIFICATIONS, then the help-us-grow page's
        // review request ends in the onboarding store page.
        tapContinue()
        // lastRequestedPermission records the permissions the activity last asked for.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(onboard).lastRequestedPermission.requestedPermissions)
        assertEquals(R.id.intro_help_us_grow, nav.currentDestination!!.id)
        tapContinue()
        // The sixth tap leaves the help-us-grow page for the onboarding store.
        assertEquals(R.id.onboard_ds_v1, nav.currentDestination!!.id)
    }

    @Test
    fun onboardingStorePageEndsOnboardingIntoTheMainShell() {
        val (onboard, nav) = startOnboarding()
        // Six taps: the four intro pages, then the notification page and the help-us-grow page.
        repeat(6) { tapContinue() }
        assertEquals(R.id.onboard_ds_v1, nav.currentDestination!!.id)

        // The benefit list is shown; continuing limited stores the choice and opens MainActivity.
        assertEquals(4, onboard.findViewById<RecyclerView>(R.id.rvDirectStoreBenefit).adapter!!.itemCount)
        onboard.findViewById<View>(R.id.continueVersionTxt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns the intent the activity started and consumes it on reading.
        assertEquals(MainActivity::class.java.name, shadowOf(onboard).nextStartedActivity.component!!.className)
        // The preference is written on a background thread.
        waitFor { UniversalSharePref(RuntimeEnvironment.getApplication()).stopShowOnboard }
    }

    /**
     * Set by startOnboarding and read by tapContinue.
     */
    private lateinit var onboarding: OnboardActivity

    private fun startOnboarding(): Pair<OnboardActivity, NavController> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Three seconds of looper time let the splash's timed work run until it starts the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // OnboardActivity is built from the intent the splash started, as the app would launch it.
        onboarding = Robolectric.buildActivity(OnboardActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Idling lets the nav host attach its start destination before the controller is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = onboarding.supportFragmentManager.findFragmentById(R.id.onboardContainer) as NavHostFragment
        return onboarding to host.navController
    }

    private fun tapContinue() {
        onboarding.findViewById<View>(R.id.txtOnBoardingContinue).performClick()
        // Past the click debounce.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    /**
     * Robolectric's legacy Typeface shadow keeps a resource font's weight (700) as its style, where
     * Android reduces it to NORMAL or BOLD; StyleSpan(typeface.style) on the help-us-grow page then
     * indexes past Typeface's defaults while measuring.
     */
    @Implements(Typeface.CustomFallbackBuilder::class, minSdk = Build.VERSION_CODES.Q)
    class FontStyleShadow {
        /**
         * Robolectric injects the builder instance whose build call this shadow answers.
         */
        @RealObject
        private lateinit var builder: Typeface.CustomFallbackBuilder

        @Implementation
        fun build(): Typeface {
            // mStyle is private, so it is read by reflection; a null value is treated below as
            // weight 400.
            val style = Typeface.CustomFallbackBuilder::class.java.getDeclaredField("mStyle")
                .apply { isAccessible = true }.get(builder) as FontStyle?
            return Typeface.create(null as String?, if ((style?.weight ?: 400) >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
