/*
 * Drives the settings tab, the trial-purchase notification path and push handling through the real
 * app under Robolectric. The main looper is paused, so every step that posts work is followed by
 * idle() or idleUntil before anything is asserted. Each test starts the main screen and acts on
 * its views or on the application's billing manager. It then checks either the intents the clicks
 * started or the notifications held by the NotificationManager shadow. describe reduces a started
 * intent, unwrapping a chooser, to one comparable string, and idleUntilPosted waits for a matching
 * notification before returning it.
 */
package ai.fenribex.universalremoteandroid

import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.management.InAppNotificationWorker
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.ui.directstore.DirectStoreOneActivity
import ai.fenribex.universalremoteandroid.ui.main.setting.store.StoreActivity
import ai.fenribex.universalremoteandroid.ui.main.setting.subscription.ManageSubscriptionsActivity
import ai.fenribex.universalremoteandroid.ui.splash.SplashActivity
import ai.fenribex.universalremoteandroid.utils.FAQ
import ai.fenribex.universalremoteandroid.utils.UNI_PRIVACY_POLICY
import ai.fenribex.universalremoteandroid.utils.buildCSEmailFooter
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import co.solvaza.library.service.MyFirebaseMessagingService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * In PAUSED looper mode, posted main-thread work runs only when a test advances the looper, which
 * is why every check here idles first.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsJobsTest {
    /**
     * Runs before every test, ahead of any activity being built.
     */
    @Before
    fun host() = answerShellServiceBinding()

    @Test
    fun settingsItemsOpenTheirScreenOrIntent() {
        val main = startMain()
        // Selecting the Setting tab swaps the nav host to the settings fragment, and idle() lets
        // that transaction and the list's layout run before rvSettings is looked up.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.settingFragment
        idle()
        val list = main.findViewById<RecyclerView>(R.id.rvSettings)

        // The premium card opens the paywall; each row opens its screen or outside page.
        assertEquals(DirectStoreOneActivity::class.java.name, describe(clickAndNext(main, main.findViewById(R.id.btnPremium))))
        // Each row is scrolled into view and idled first, because findViewHolderForAdapterPosition
        // gives null for a position with no bound view. The result is one started intent, or null,
        // per adapter position, in adapter order.
        val opened = (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            idle()
            clickAndNext(main, list.findViewHolderForAdapterPosition(position)!!.itemView)
        }
        val pkg = main.packageName
        // The expected strings are in row order: index 4 is the mail chooser and index 6 the share
        // chooser, which the extras checks below unwrap. describe turns an ACTION_SEND with no
        // data into "send null".
        assertEquals(
            listOf(
                StoreActivity::class.java.name, ManageSubscriptionsActivity::class.java.name, "view $FAQ",
                "view https://play.google.com/store/apps/dev?id=0000000000000000000", "sendto mailto:",
                "view market://details?id=$pkg", "send null", "view $UNI_PRIVACY_POLICY",
            ),
            opened.map { describe(it) }
        )
        // The mail row starts a chooser, so the SENDTO intent itself sits in EXTRA_INTENT. It must
        // carry exactly one recipient and a body ending in the footer the activity builds.
        val mail = opened[4]!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@localhost", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(main.buildCSEmailFooter()))
        val share = opened[6]!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("http://play.google.com/store/apps/details?id=$pkg", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun trialPurchaseSchedulesNotificationsThatTheWorkerPosts() {
        val main = startMain()
        // The paywall is built from the very intent the premium button started, so it sees the
        // same extras.
        val paywall = Robolectric.buildActivity(DirectStoreOneActivity::class.java, clickAndNext(main, main.findViewById(R.id.premiumBtn)))
            .setup().get()
        val billing = (RuntimeEnvironment.getApplication() as MyApplication).getBillingManager()
        // Product details are handed to the manager's response callback directly with an OK
        // result: weekly4 is a subscription with a trial, priced $4.99, which is 4,990,000 micros.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        billing.onProductDetailsResponse(ok, mutableListOf(product("weekly4", "subs", "\$4.99", 4_990_000, trial = true)))
        idle()

        // A trial bought on the paywall (the test's own purchase: there is no store here)
        // closes it and schedules the trial notifications through WorkManager.
        val now = System.currentTimeMillis()
        // The purchase signature check refuses what no store signed, so the test's purchase begins
        // behind it, as the verified purchases that the paywall observes.
        billing.purchases.value = listOf(purchase("weekly4", now))
        // Each stage is polled with idleUntil because the purchase is handled asynchronously.
        // First the paywall finishes, then timeT0 equals exactly the purchase time passed in, then
        // every configured in-app notification item has one ENQUEUED unique work named after its
        // route.
        assertTrue(idleUntil { paywall.isFinishing })
        assertTrue(idleUntil { UniversalSharePref(main.application).timeT0 == now })
        val workManager = WorkManager.getInstance(main)
        assertTrue(idleUntil {
            RemoteConfigValues.getInAppNotiItems().all { item ->
                workManager.getWorkInfosForUniqueWork("in_app_notification_${item.route}").get().singleOrNull()?.state == WorkInfo.State.ENQUEUED
            }
        })

        // WorkManager's test driver is not served and the delayed work does not run under
        // Robolectric, so the OB item runs now, on synchronous executors, through the app's
        // WorkManager configuration: Hilt's worker factory makes InAppNotificationWorker.
        val ob = RemoteConfigValues.getInAppNotiItems().first { it.route == "OB" }
        // The worker's input carries the OB item's route and content under the worker's own keys.
        val input = Data.Builder().putString(InAppNotificationWorker.NOTIFICATION_ROUTE_KEY, ob.route)
            .putString(InAppNotificationWorker.NOTIFICATION_MESSAGE_KEY, ob.content).build()
        // The application's own Configuration.Provider supplies the factory, so the worker gets
        // its dependencies the way WorkManager would create it.
        val factory = (main.application as Configuration.Provider).workManagerConfiguration.workerFactory
        // A direct executor runs each task on the calling thread, so work handed to it completes
        // before the next line.
        val direct = Executor { it.run() }
        // The run attempt count is 1, and the progress and foreground updaters only hand back
        // fresh futures that are never set.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, direct, WorkManagerTaskExecutor(direct), factory,
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
        )
        val worker = factory.createWorkerWithDefaultFallback(main, InAppNotificationWorker::class.java.name, params) as InAppNotificationWorker
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // The posted notification on the app's channel must carry text containing "VIP remote",
        // after doWork has returned success.
        val posted = idleUntilPosted(main) { it.channelId == "universal_remote_notify" }
        assertTrue(posted.extras.getString(Notification.EXTRA_TEXT)!!.contains("VIP remote"))
    }

    @Test
    fun pushMessageBecomesANotificationAndTheBillingWarningRetries() {
        val main = startMain()

        // A push message is shown as a notification that opens the app.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The message is a bare Bundle holding title and body keys, and the notification is then
        // found by the title "Sale".
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Sale"); putString("body", "Half price") }))
        val push = idleUntilPosted(main) { it.extras.getString(Notification.EXTRA_TITLE) == "Sale" }
        // shadowOf on the PendingIntent exposes the intent it wraps, whose component must be the
        // splash screen.
        assertEquals(SplashActivity::class.java.name, shadowOf(push.contentIntent).savedIntent.component!!.className)

        // With no store the billing connection fails: the warning's retry reaches
        // NotificationReceiver, which takes the warning down.
        val warning = idleUntilPosted(main) { it.channelId == "notification_waring" }
        // Sending the warning's content intent fires the retry, and idle() lets the receiver run
        // before checking that no notification remains on that channel.
        warning.contentIntent.send()
        idle()
        assertTrue(shadowOf(manager(main)).allNotifications.none { it.channelId == "notification_waring" })
    }

    // --- helpers ---

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

    /**
     * Looked up anew on each call from the given context.
     */
    private fun manager(context: Context) = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * idleUntil's result is ignored here. If no notification ever matches, first throws
     * NoSuchElementException, which fails the test.
     */
    private fun idleUntilPosted(context: Context, match: (Notification) -> Boolean): Notification {
        idleUntil { shadowOf(manager(context)).allNotifications.any(match) }
        return shadowOf(manager(context)).allNotifications.first(match)
    }

    /** The started screen's class, or "action data" of the page an outside app would show. */
    private fun describe(intent: Intent?): String? {
        intent ?: return null
        // A chooser is unwrapped to its EXTRA_INTENT, so the string describes the page and not the
        // chooser.
        val inner = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT)!! else intent
        // An explicit intent yields its class name. Otherwise the result is the action's last
        // dotted part, lowercased, plus the data: android.intent.action.VIEW with data X gives
        // "view X".
        return inner.component?.className ?: "${inner.action!!.substringAfterLast('.').lowercase()} ${inner.data}"
    }
}
