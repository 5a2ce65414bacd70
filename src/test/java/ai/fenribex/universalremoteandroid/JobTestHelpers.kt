/*
 * Shared Robolectric steps for the job tests: starting the app through its splash into
 * MainActivity, idling the paused main looper until a condition holds, clicking past a debounce,
 * and building billing objects from JSON. startMain relies on idleUntil to catch the intent the
 * splash starts, while the other helpers drive the main looper directly. idleUntil and waitFor
 * both mix looper idling with real sleeps, because some of the work they wait on finishes on
 * background threads.
 */
package ai.fenribex.universalremoteandroid

import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.ui.main.MainActivity
import ai.fenribex.universalremoteandroid.ui.splash.SplashActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// Steps that several job tests share.

private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

/** The main shell of a later launch, started by the splash as the app does. */
fun startMain(extras: Intent? = null): MainActivity {
    // This is the same flag the onboarding store page writes when it opens MainActivity; it is set
    // before the splash starts, so the splash's choice of the next screen already sees it.
    UniversalSharePref(RuntimeEnvironment.getApplication()).stopShowOnboard = true
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    var next: Intent? = null
    // Each poll takes one started intent and drops any intent without a component, so the loop
    // ends on the first explicit intent the splash starts.
    idleUntil { next = shadowOf(splash).nextStartedActivity?.takeIf { it.component != null } ?: next; next != null }
    extras?.let { next!!.putExtras(it) }
    // The main shell is built from the splash's own intent, so it receives the same extras it
    // would get at a real launch.
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { idle() }
}

/** Idles the main looper in steps, with time for background work between them, until the condition holds. */
fun idleUntil(condition: () -> Boolean): Boolean {
    // This runs up to 100 rounds of 100 ms looper time plus 100 ms of real sleep, about 10 s of
    // each. The result is the condition's last value, and false is not an error here.
    repeat(100) {
        if (condition()) return true
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(100)
    }
    return condition()
}

/** Idles the main looper until the condition holds, for work that runs on background threads. */
fun waitFor(condition: () -> Boolean) {
    repeat(100) {
        if (condition()) return
        // idle() runs only the tasks that are already due and does not move the clock, unlike
        // idleUntil.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }
    // After 100 rounds, about 10 s of sleeping, the test fails instead of returning.
    fail("condition not reached in 10 s")
}

/** Clicks a view once its debounce has passed; returns the activity the click started. */
fun clickAndNext(from: Activity, view: View): Intent? {
    // One second of looper time lets the view's debounce lapse before the click.
    shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    // Drains earlier started intents, so the intent returned below is the one this click started.
    while (shadowOf(from).nextStartedActivity != null) Unit
    view.performClick()
    return shadowOf(from).nextStartedActivity.also { idle() }
}

/** A product as the store would describe it (a test's own answer: this host has no store). */
fun product(id: String, type: String, price: String, micros: Long, trial: Boolean = false): ProductDetails {
    // A weekly recurring paid phase. price is the display string and micros is its amount in
    // millionths, e.g. "$4.99" with 4990000.
    val phase = """{"formattedPrice":"$price","priceAmountMicros":$micros,"priceCurrencyCode":"USD","billingPeriod":"P1W","billingCycleCount":0,"recurrenceMode":1}"""
    // The trailing comma lets this phase sit before the paid one in the same JSON array when trial
    // is set.
    val free = """{"formattedPrice":"Free","priceAmountMicros":0,"priceCurrencyCode":"USD","billingPeriod":"P3D","billingCycleCount":1,"recurrenceMode":2},"""
    // Only "subs" gets subscription offers with pricing phases; any other type becomes a one-time
    // purchase offer.
    val offer = if (type == "subs") {
        """"subscriptionOfferDetails":[{"basePlanId":"base","offerIdToken":"token-$id","pricingPhases":[${if (trial) free else ""}$phase],"offerTags":[]}]"""
    } else {
        """"oneTimePurchaseOfferDetails":{"formattedPrice":"$price","priceAmountMicros":$micros,"priceCurrencyCode":"USD"}"""
    }
    val json = """{"productId":"$id","type":"$type","title":"$id","name":"$id","description":"$id",$offer}"""
    // ProductDetails has no public constructor, so its constructor that takes JSON is reached by
    // reflection.
    return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
}

/**
 * The order id and the token are built from the product id, so purchases of different products
 * never share them.
 */
fun purchase(id: String, time: Long = System.currentTimeMillis()) = Purchase(
    """{"orderId":"GPA.test-$id","packageName":"${AppStart.PKG}","productId":"$id","purchaseTime":$time,"purchaseState":0,"purchaseToken":"token-$id","acknowledged":true,"autoRenewing":true}""",
    ""
)
