/*
 * Checks app start under Robolectric. On first launch the splash hands over to onboarding, after
 * the injected application has set up cast management and pairing-on discovery. Once onboarding is
 * marked done, the splash instead starts the main shell, which requests notification permission
 * and whose bottom navigation switches the main host's destination. With a paused looper, each
 * test advances the clock 3 seconds for the splash's handover before reading the started activity.
 */
package ai.fenribex.universalremoteandroid

import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.ui.main.MainActivity
import ai.fenribex.universalremoteandroid.ui.onboarding.OnboardActivity
import ai.fenribex.universalremoteandroid.ui.splash.SplashActivity
import android.Manifest
import android.os.Looper
import co.solvaza.library.extension.handleExecption
import androidx.navigation.fragment.NavHostFragment
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    @Before
    fun host() = answerShellServiceBinding()

    @Test
    fun firstLaunchGoesFromSplashToOnboarding() {
        // setup() drives the splash through create, start and resume, which also creates the
        // lazily loaded application.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Hilt injected the application, which set up discovery with pairing on.
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertNotNull(app.castManager)
        assertEquals(DiscoveryManager.PairingLevel.ON, DiscoveryManager.getInstance().pairingLevel)
        // Crash reporting is registered with Firebase, so an error path records instead of failing.
        IllegalStateException("recorded").handleExecption()

        // Nothing stored yet, so the splash hands over to onboarding.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(OnboardActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterLaunchOpensTheMainShellAndItsTabsSwitch() {
        // The flag is stored before the splash is built, so the splash sees it on start.
        UniversalSharePref(RuntimeEnvironment.getApplication()).stopShowOnboard = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // The main shell asks for notifications; the splash, paused behind it, does not ask too.
        splash.pause()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one permission is requested, and only POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        assertNull(shadowOf(splash.get()).lastRequestedPermission)

        // The bottom navigation moves the main host between Remote, Apps, Cast and Setting.
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val host = main.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        for (tab in listOf(R.id.appsFragment, R.id.castFragment, R.id.settingFragment, R.id.remoteFragment)) {
            navigation.selectedItemId = tab
            // Idling runs the navigation that the selection posts before the destination is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, host.navController.currentDestination!!.id)
        }
    }
}
