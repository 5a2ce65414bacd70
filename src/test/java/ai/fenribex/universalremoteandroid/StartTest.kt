package ai.fenribex.universalremoteandroid

import ai.fenribex.universalremoteandroid.ui.onboarding.OnboardActivity
import ai.fenribex.universalremoteandroid.ui.splash.SplashActivity
import android.os.Looper
import com.connectsdk.discovery.DiscoveryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // J1: Hilt injected the application, which set up discovery with pairing on.
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertNotNull(app.castManager)
        assertEquals(DiscoveryManager.PairingLevel.ON, DiscoveryManager.getInstance().pairingLevel)

        // J3: nothing stored yet, so the splash hands over to onboarding.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(OnboardActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
