/*
 * Checks the free-user paths after startup: the store opened on return from the background, the
 * store opened once the daily mirror-cast quota runs out, and ad slots that are requested but
 * never filled. startMainShell waits for the splash to publish its remote-config event, then
 * builds MainActivity from the splash's intent and returns its controller, so tests can drive the
 * lifecycle. startedActivities drains the application's queue of started intents. Each test calls
 * it before its action and again after, so it sees only what that action opened.
 */
package ai.fenribex.universalremoteandroid

import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.ui.directstore.DirectStoreOneActivity
import ai.fenribex.universalremoteandroid.ui.main.MainActivity
import ai.fenribex.universalremoteandroid.ui.splash.SplashActivity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import co.solvaza.library.managers.OnRemoteConfigLoaded
import co.solvaza.library.managers.RxBus
import co.solvaza.library.objects.TypeLoadAds
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuotaAdsJobsTest {
    @Before
    fun host() = answerShellServiceBinding()

    @Test
    fun returningFromTheBackgroundOpensTheStoreForFreeUsers() {
        val main = startMainShell()
        // Drains the intents started during startup.
        startedActivities()

        // The app goes to the background and comes back.
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        // The store is expected to open on this return to the foreground.
        main.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the store opened twice or not at all.
        val store = startedActivities().single { it.component?.className == DirectStoreOneActivity::class.java.name }
        // The store receives hide_app as the condition that opened it.
        assertEquals("hide_app", store.getStringExtra("KEY_DS_CONDITION"))
    }

    @Test
    fun exhaustedMirrorQuotaOpensTheStore() {
        val main = startMainShell().get()
        // The mirroring row is on the Cast tab, so that tab is selected first.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.castFragment
        shadowOf(Looper.getMainLooper()).idle()
        // Drains anything the tab switch started.
        startedActivities()

        // Three free mirror casts a day; the fourth tap opens the store instead.
        val opened = (1..4).map {
            main.findViewById<View>(R.id.llMirroring).performClick()
            // One second of looper time per tap passes the click debounce, and single demands
            // exactly one started intent per tap.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            startedActivities().single()
        }
        // The first three taps open the system cast settings.
        assertEquals(List(3) { Settings.ACTION_CAST_SETTINGS }, opened.take(3).map { it.action })
        assertEquals(DirectStoreOneActivity::class.java.name, opened[3].component!!.className)
    }

    @Test
    fun adSlotsAreRequestedAndNeverFill() {
        val main = startMainShell().get()
        val app = RuntimeEnvironment.getApplication() as MyApplication

        // The main banner is requested with the remote-config unit id and the stand-in does
        // not fill it; an interstitial is then not shown.
        val banner = main.findViewById<ViewGroup>(R.id.adsContainer).getChildAt(0) as AdView
        assertEquals(RemoteConfigValues.ADS_BANNER_ID.second, banner.adUnitId)
        assertEquals(TypeLoadAds.LOAD_FAIL, app.adsManager.resultInitAds.value!!.banner)
        // With the banner unfilled, an interstitial is not shown, even when asked to show now.
        assertFalse(app.adsManager.showInterstitialAd(main, "tap_nav_item", showNow = true))
        // The Cast tab asks for its native ad, which does not fill either.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.castFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TypeLoadAds.LOAD_FAIL, app.adsManager.resultInitAds.value!!.native)
        // No native ad view was added to its container.
        assertEquals(0, main.findViewById<ViewGroup>(R.id.nativeAdsContainer).childCount)
    }

    /** The main shell of a later launch, once remote config has been applied. */
    private fun startMainShell(): ActivityController<MainActivity> {
        val loaded = mutableListOf<OnRemoteConfigLoaded>()
        // Subscribed before the splash starts so the config event is not missed; any event ends
        // the wait below, whether it succeeded or not.
        val subscription = RxBus.publisher.ofType(OnRemoteConfigLoaded::class.java).subscribe { loaded.add(it) }
        UniversalSharePref(RuntimeEnvironment.getApplication()).stopShowOnboard = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { loaded.isNotEmpty() }
        subscription.dispose()
        // Three seconds of looper time let the splash start the main shell.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // MainActivity gets the splash's intent, as it would at a real launch.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        // The splash finished itself when it started the main shell.
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The activities started since the last call. */
    private fun startedActivities(): List<Intent> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each nextStartedActivity call removes one intent, and the sequence ends at the first
        // null, which leaves the queue empty.
        return generateSequence { app.nextStartedActivity }.toList()
    }
}
