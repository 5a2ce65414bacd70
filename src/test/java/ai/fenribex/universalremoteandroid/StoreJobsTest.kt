/*
 * Exercises the paid side of the app under Robolectric. It covers which paywall the premium button
 * opens as the discount-timer preferences change, and what the paywall, store and subscription
 * screens list once product details are answered. It also covers how the billing manager behaves
 * when no store is present. Tests write UniversalSharePref fields and poll until they read back,
 * then feed product and purchase responses straight into the application's BillingClientManager.
 * open builds an activity from a started intent after checking its class, and assertUnpaid checks
 * all three places that hold the purchased state.
 */
package ai.fenribex.universalremoteandroid

import ai.fenribex.universalremoteandroid.customviews.timerview.TimerView
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.ui.directstore.DirectStoreOneActivity
import ai.fenribex.universalremoteandroid.ui.directstore.discount.DirectStoreADiscountActivity
import ai.fenribex.universalremoteandroid.ui.directstore.discount.DirectStoreBDiscountActivity
import ai.fenribex.universalremoteandroid.ui.directstore.discount.DirectStoreOneTimeActivity
import ai.fenribex.universalremoteandroid.ui.main.MainActivity
import ai.fenribex.universalremoteandroid.ui.main.setting.store.StoreActivity
import ai.fenribex.universalremoteandroid.ui.main.setting.subscription.ManageSubscriptionsActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.BillingStatus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class StoreJobsTest {
    @Before
    fun host() = answerShellServiceBinding()

    @Test
    fun paywallRoutingFollowsTheDiscountTimer() {
        val main = startMain()
        val pref = UniversalSharePref(main.application)
        // Taps the premium button and returns the class name of the screen it started, or null if
        // no intent or component came back.
        fun premium(): String? = clickAndNext(main, main.findViewById(R.id.premiumBtn))?.component?.className

        // No discount timer runs on a first day, so the store config's DirectStore1 opens.
        assertEquals(DirectStoreOneActivity::class.java.name, premium())
        // A day-one timer named DirectStoreVA routes to the A discount screen. Changing only the
        // name to DirectStoreVB then routes to B.
        pref.dsTimerType = "dsday1"
        pref.dsTimerName = "DirectStoreVA"
        // The preferences are written in the background.
        assertTrue(idleUntil { pref.dsTimerType == "dsday1" && pref.dsTimerName == "DirectStoreVA" })
        assertEquals(DirectStoreADiscountActivity::class.java.name, premium())
        pref.dsTimerName = "DirectStoreVB"
        assertTrue(idleUntil { pref.dsTimerName == "DirectStoreVB" })
        assertEquals(DirectStoreBDiscountActivity::class.java.name, premium())
        // A discount whose time has run out falls back to the store config.
        pref.ds1StartTime = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)
        assertTrue(idleUntil { pref.ds1StartTime != 0L })
        assertEquals(DirectStoreOneActivity::class.java.name, premium())
    }

    @Test
    fun paywallListsTheConfiguredProductsAndBillingRefusesThePurchase() {
        val main = startMain()
        val paywall = open<DirectStoreOneActivity>(clickAndNext(main, main.findViewById(R.id.premiumBtn)))
        // Products are answered after the paywall is built, so its list fills from the response
        // rather than at creation.
        answerProducts()

        // DirectStore1 lists weekly4, monthly and lifetime2; a tap starts a purchase that the
        // billing library, with no store, refuses: the app stays unpaid and the paywall open.
        val list = paywall.getListView()
        // Seven products are answered but only three are listed, the ones the store config names.
        assertEquals(3, list.adapter!!.itemCount)
        // The click goes to the rpItemView child rather than the row, and userClickedSku records
        // the tapped product even though the purchase is refused.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rpItemView).performClick()
        idle()
        assertEquals("weekly4", billing().userClickedSku?.skuDetails?.productId)
        assertUnpaid()
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun discountPaywallCountsDownAndClosesAtTheEnd() {
        val main = startMain()
        val pref = UniversalSharePref(main.application)
        pref.dsTimerType = "dsday2"
        pref.dsTimerName = "DirectStoreVA"
        // Back-dating the start by dsMaxTime minus 8,000 ms leaves about 8 seconds of discount,
        // whatever dsMaxTime is.
        pref.ds2StartTime = System.currentTimeMillis() - pref.dsMaxTime + 8_000
        assertTrue(idleUntil { pref.dsTimerType == "dsday2" && pref.dsTimerName == "DirectStoreVA" && pref.ds2StartTime != 0L })

        // The A paywall shows the time left of today's discount and closes when it runs out.
        val paywall = open<DirectStoreADiscountActivity>(clickAndNext(main, main.findViewById(R.id.premiumBtn)))
        val timer = paywall.findViewById<TimerView>(R.id.dsCountdownTimer)
        // Time passes between writing the start and reading the timer, so only 1,000 to 8,000 ms
        // left is required. idleUntil then advances the looper past the rest until the activity
        // finishes.
        assertTrue(timer.getRemainingTimeMillis() in 1_000..8_000)
        assertTrue(timer.isRunning())
        assertFalse(paywall.isFinishing)
        assertTrue(idleUntil { paywall.isFinishing })
    }

    @Test
    fun oneTimeOfferPricesItsPackageAfterOnboarding() {
        // Setting EXTRA_SHOW_DS_ONE_TIME to true is what makes MainActivity start the one-time
        // offer itself.
        val main = startMain(Intent().putExtra(MainActivity.EXTRA_SHOW_DS_ONE_TIME, true))
        answerProducts()
        // The one-time package's product id is switched to onetime3, which is answered at $9.99.
        RemoteConfigValues.ONE_TIME_PACKAGE.second = "onetime3"

        // The launch from onboarding opens the one-time offer, priced per month over three.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component != null }
        val offer = open<DirectStoreOneTimeActivity>(started)
        // $9.99 over three months is $3.33 a month, formatted into msg_only_s_per_month.
        assertEquals(main.getString(R.string.msg_only_s_per_month, "$3.33"), offer.findViewById<TextView>(R.id.txtDealPrice).text.toString())
        offer.findViewById<View>(R.id.btnClaimThisDeal).performClick()
        idle()
        assertEquals("onetime3", billing().userClickedSku?.skuDetails?.productId)
        assertUnpaid()
    }

    @Test
    fun settingsOpenTheStoreAndTheSubscriptionsScreen() {
        val main = startMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.settingFragment
        idle()
        val settings = main.findViewById<RecyclerView>(R.id.rvSettings)

        // The Store item opens StoreActivity, which lists the store config's products and
        // whose premium button opens the paywall.
        val store = open<StoreActivity>(clickAndNext(main, settings.findViewHolderForAdapterPosition(0)!!.itemView))
        answerProducts()
        assertEquals(3, store.getListView().adapter!!.itemCount)
        assertEquals(DirectStoreOneActivity::class.java.name, clickAndNext(store, store.findViewById(R.id.premiumBtn))!!.component!!.className)

        // Unpaid, Manage subscription lists nothing; how-to-cancel opens Play's help page.
        val manage = open<ManageSubscriptionsActivity>(clickAndNext(main, settings.findViewHolderForAdapterPosition(1)!!.itemView))
        assertEquals(View.VISIBLE, manage.findViewById<View>(R.id.txtNoManageSubscription).visibility)
        val chooser = clickAndNext(manage, manage.findViewById(R.id.btnHowToCancel))!!
        val page = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The help link is matched by prefix, so anything after the answer path does not matter.
        assertTrue(page.data.toString().startsWith("https://support.google.com/googleplay/answer/7018481"))
    }

    @Test
    fun billingWithNoStoreLeavesTheAppUnpaidAndRefusesAnUnsignedPurchase() {
        val connection = mutableListOf<BillingStatus>()
        // The observer is attached before MainActivity starts, so the statuses from the first
        // connection attempt are all collected.
        billing().serviceBillingStatus.observeForever { connection += it.connect }
        val main = startMain()

        // The served billing library finds no store: the connection fails and nothing is bought.
        assertTrue(idleUntil { connection.any { it == BillingStatus.CONNECT_FAIL || it == BillingStatus.STOP_CONNECT } })
        assertUnpaid()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.premiumBtn).visibility)

        // A purchase the query returns unsigned (the test's own answer) fails the signature
        // check: the payment fails and the app stays unpaid.
        answerProducts()
        val failed = RuntimeEnvironment.getApplication().getString(co.solvaza.library.common.R.string.string_payment_failed)
        // The purchase carries no signature, so the query response is processed but ends in the
        // library's own payment-failed string.
        billing().onQueryPurchasesResponse(ok(), mutableListOf(purchase("weekly4")))
        assertTrue(idleUntil { billing().resultPurchaseProcess.value?.result == failed })
        assertUnpaid()

        // Only the test's own call makes the app paid: the premium state hides the crown.
        billing().isAppPurchasedLiveData.value = true
        idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.premiumBtn).visibility)
    }

    // --- helpers ---

    private fun billing(): BillingClientManager = (RuntimeEnvironment.getApplication() as MyApplication).getBillingManager()

    /**
     * Advances the paused main looper by 500 ms, running everything due within that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

    /**
     * Fails unless the intent targets T exactly. It then builds, sets up and idles T so its posted
     * work has run before the test reads its views.
     */
    private inline fun <reified T : Activity> open(intent: Intent?): T {
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The flag, its LiveData and the purchases list must all agree. A null LiveData value fails
     * the equality with false, and a null purchases list counts as empty.
     */
    private fun assertUnpaid() {
        assertFalse(billing().isAppPurchased)
        assertEquals(false, billing().isAppPurchasedLiveData.value)
        assertTrue(billing().purchases.value.isNullOrEmpty())
    }

    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /** The products a store would answer with (a test's own answer: this host has no store). */
    private fun answerProducts() {
        // Seven products in all: four subscriptions at $4.99 (4,990,000 micros) with only weekly4
        // given a trial, two lifetime in-app items at $29.99, and onetime3 at $9.99.
        val products = listOf("weekly4", "monthly", "weekly2", "monthly3").map { product(it, "subs", "\$4.99", 4_990_000, it == "weekly4") } +
            listOf("lifetime2", "lifetime4").map { product(it, "inapp", "\$29.99", 29_990_000) } +
            product("onetime3", "inapp", "\$9.99", 9_990_000)
        billing().onProductDetailsResponse(ok(), products.toMutableList())
        idle()
    }
}
