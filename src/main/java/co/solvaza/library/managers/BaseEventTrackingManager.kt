/*
 * The companion's Instance is the single tracker: init replaces it, and logEventTracking,
 * setCurrentAppVersion and setUserSegmentName do nothing until it is set. logEventPlatform,
 * revenue logging and payment logging go straight to ClassUtils and need no instance.
 */
package co.solvaza.library.managers

import android.content.Context
import android.os.Bundle
import android.util.Log
import co.solvaza.library.objects.PurchaseTracking
import co.solvaza.library.utils.ClassUtils
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends events to Firebase Analytics and to the tracking platform named by the metadata asset
 * (through ClassUtils). Set up once by init; until then logging does nothing.
 */
class BaseEventTrackingManager private constructor(
    val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics?,
    private val adjust: Any?,
    private val applyTestVersion: Boolean,
) {
    /** Remote value vulcan_threshold; callers only set it. */
    var threshold: Float = 0f
        private set

    fun updateThreshold(threshold: Float) {
        this.threshold = threshold
    }

    /**
     * Each event goes to logcat, then to Firebase as a Bundle of string values, then to
     * ClassUtils; a null firebaseAnalytics skips only the Firebase step.
     */
    fun logEvent(event: EventInfo) {
        Log.i("VulcanEvent", event.toString())
        firebaseAnalytics?.logEvent(event.key, Bundle().apply {
            event.params.forEach { (k, v) -> putString(k, v) }
        })
        ClassUtils.logEvent(event.key, event.params)
    }

    fun setUserId(id: String) {
        firebaseAnalytics?.setUserId(id)
    }

    fun setUserProperty(name: String, value: String) {
        firebaseAnalytics?.setUserProperty(name, value)
    }

    companion object {
        /**
         * Null until init; calling init again replaces the instance, while references taken
         * earlier keep the old one.
         */
        var Instance: BaseEventTrackingManager? = null
            private set

        fun init(context: Context, firebaseAnalytics: FirebaseAnalytics?, adjust: Any?, applyTestVersion: Boolean) {
            Instance = BaseEventTrackingManager(context, firebaseAnalytics, adjust, applyTestVersion)
        }
    }
}

fun logEventTracking(event: EventInfo) {
    BaseEventTrackingManager.Instance?.logEvent(event)
}

/**
 * The JVM name keeps this extension apart from the function above, which has the same static
 * signature.
 */
@JvmName("logEventTrackingOf")
fun EventInfo.logEventTracking() {
    logEventTracking(this)
}

/** Sends an event to the configured tracking platform only (not to Firebase). */
fun logEventPlatform(event: EventInfo) {
    ClassUtils.logEvent(event.key, event.params)
}

/**
 * Because maxAd has a default but the parameters after it do not, a caller who skips maxAd must
 * name the remaining arguments.
 */
fun logEventTrackingRevenue(
    adValue: AdValue?,
    maxAd: MaxAd? = null,
    adapterNetwork: String,
    adNetwork: String,
    adType: String,
) {
    ClassUtils.logAdRevenue(adValue, maxAd, adapterNetwork, adNetwork, adType)
}

fun logEventTrackingPayment(data: PurchaseTracking, isLifetime: Boolean) {
    ClassUtils.logEventPaymentAdjust(data, isLifetime)
}

fun setCurrentAppVersion(version: String) {
    BaseEventTrackingManager.Instance?.setUserProperty("app_version", version)
}

fun setUserSegmentName(name: String) {
    BaseEventTrackingManager.Instance?.setUserProperty("user_segment_name", name)
}
