/*
 * Forwards analytics and ad revenue calls by reflection to an optional tracking platform class
 * named in JSON metadata. initPlatform must run first: it stores the metadata and calls init on
 * the class's companion object, and until then every metadata-gated method does nothing. Later
 * calls load the class with Class.forName, fetch its singleton from the companion's instance
 * member and invoke the first function with the wanted name, so an absent platform library turns
 * these calls into no-ops.
 */
package co.solvaza.library.utils

import android.content.Context
import android.util.Log

import co.solvaza.library.managers.EventInfo
import co.solvaza.library.managers.EventPlatform
import co.solvaza.library.managers.logEventPlatform

import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue

import java.io.InputStream
import java.util.HashMap

import kotlin.reflect.KClass
import kotlin.reflect.full.companionObject
import kotlin.reflect.full.companionObjectInstance
import kotlin.reflect.full.functions

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

object ClassUtils {

    /**
     * Set only by initPlatform; null means no platform has been configured.
     */
    private var metadata: VulcanEventData? = null

    /**
     * True when the named class can be loaded; only ClassNotFoundException is caught, so other
     * loading errors propagate.
     */
    fun canUseThisPlatform(className: String): Boolean = try {
        Class.forName(className).kotlin
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    fun logEvent(vararg args: Any) {
        Log.i("VulcanEvent", "logEvent")
        metadata?.let {
            if (canUseThisPlatform(it.name)) {
                val classKotlin = getKClass(it.name)
                classKotlin?.let {classType->
                    val instance = getInstance(classType)
                    Log.i("VulcanEvent", "logEvent instance = $instance")
                    instance?.let {
                        // With overloads, whichever logEvent reflection lists first is used, and
                        // args must fit its parameters.
                        classType.functions.firstOrNull { it.name == "logEvent" }?.call(instance, *args)
                    } ?: Log.e("VulcanEvent", "instance null")
                }
            }
        }
    }

    fun logAdRevenue(
        adsValue: AdValue? = null,
        maxValue: MaxAd? = null,
        monetizationNetwork: String,
        mediationNetwork: String,
        adType: String
    ) {
        Log.i("VulcanEvent", "trackAdRevenue")
        metadata?.let {
            if (canUseThisPlatform(it.name)) {
                val classKotlin = getKClass(it.name)
                classKotlin?.let {classType->
                    val instance = getInstance(classType)
                    instance?.let {
                        val adRevenue = HashMap<String, String>().apply {
                            put("monetizationNetwork", monetizationNetwork)
                            put("mediationNetwork", mediationNetwork)
                            put("adType", adType)
                        }

                        // AdMob reports micros, so 2_500_000 becomes 2.5; MaxAd revenue is used as
                        // is, and with neither value the revenue is 0.0.
                        val revenue = if (adsValue != null) {
                            adsValue.valueMicros.toDouble() / 1_000_000;
                        } else if (maxValue != null) {
                            maxValue.revenue
                        } else {
                            0.0
                        }

                        // Only AdValue carries a currency code, so a MaxAd, or no value at all, is
                        // reported as USD.
                        val currency = adsValue?.currencyCode ?: "USD"

                        // The MAX-specific keys are added only for a MaxAd, so an AdMob event
                        // carries just the three base keys.
                        if (maxValue != null) {
                            adRevenue.apply {
                                put("networkName", maxValue.networkName)
                                put("adUnitId", maxValue.adUnitId)
                                put("placement", maxValue.placement)
                            }
                        }

                        Log.i("VulcanEvent", "trackAdRevenue revenue = $revenue")

                        // The platform's trackAdRevenue receives revenue, currency and the key
                        // map, in that order.
                        classType.functions.firstOrNull { it.name == "trackAdRevenue" }?.call(instance, revenue,
                            currency, adRevenue
                        )

                        return
                    }
                }
            }
        }
    }

    fun initPlatform(
        context: Context,
        inputStream: InputStream,
    ) {

        // Malformed JSON makes decodeFromStream throw, and metadata is then left unchanged.
        val data = Json.decodeFromStream<VulcanEventData>(inputStream)
        // Metadata is stored even when the platform class is missing, so every later call still
        // checks canUseThisPlatform.
        metadata = data
        data?.let {
            if (canUseThisPlatform(it.name)) {
                val classKotlin = getKClass(it.name)
                val companionInstance = classKotlin?.companionObjectInstance
                if (companionInstance != null) {
                    // init is invoked on the companion object itself, not on its instance
                    // singleton, with context, token and debug flag.
                    callMethodDynamically(
                        companionInstance::class,
                        "init",
                        companionInstance,
                        context,
                        it.token,
                        it.isDebug
                    )
                }
            }
        }
    }

    fun logEventPaymentAdjust(vararg args: Any) {
        metadata?.let {
            if (canUseThisPlatform(it.name)) {
                // This runs only when the configured platform is Adjust; for any other platform
                // the call is dropped.
                if (it.name == EventPlatform.ADJUST.strClass) {
                    val classKotlin = getKClass(it.name)
                    classKotlin?.let {classType->
                        val instance = getInstance(classType)
                        instance?.let {
                            classType.functions.firstOrNull { it.name == "logEventPayment" }
                                ?.call(instance, *args)
                            return
                        }
                    }
                }
            }
        }
    }


    fun addEventMoreForAdjust(vararg arg: Any?) {
        metadata?.let {
            if (canUseThisPlatform(it.name)) {
                if (it.name == EventPlatform.ADJUST.strClass) {
                    val classKotlin = getKClass(it.name)
                    val companionInstance = classKotlin?.companionObjectInstance
                    if (companionInstance != null) {
                        // Like init, addEventMore is called on the companion object, and the
                        // nullable arguments are passed through unchanged.
                        callMethodDynamically(
                            companionInstance::class,
                            "addEventMore",
                            companionInstance,
                            *arg,
                        )
                    }
                }
            }
        }
    }

    fun pauseAdjust() {
        // Unlike the other methods, this ignores metadata and works whenever the Adjust class is
        // on the classpath, even before initPlatform.
        val classKotlin = getKClass(EventPlatform.ADJUST.strClass)
        classKotlin?.let {classType->
            val instance = getInstance(classType)
            instance?.let {
                classType.functions.firstOrNull { it.name == "onPause" }?.call(instance)
                return
            }
        }
    }

    fun resumeAdjust() {
        // Mirrors pauseAdjust, calling onResume on the same singleton.
        val classKotlin = getKClass(EventPlatform.ADJUST.strClass)
        classKotlin?.let {classType->
            val instance = getInstance(classType)
            instance?.let {
                classType.functions.firstOrNull { it.name == "onResume" }?.call(instance)
                return
            }
        }
    }



    private fun getKClass(className: String): KClass<*>? {
        return try {
            val classReference = Class.forName(className)
            classReference.kotlin
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    private fun callMethodDynamically(
        kClass: KClass<*>,
        methodName: String,
        instance: Any,
        vararg args: Any?
    ) {
        // Only the first function with this name is called, with instance as receiver, and a
        // missing name is silently skipped.
        kClass.functions.firstOrNull { it.name == methodName }?.call(instance, *args)
    }

    // Reads the singleton exposed as `instance` on the class's companion object.
    private fun getInstance(
        kClass: KClass<*>,
    ): Any? {
        // companionObject is null for a class without a companion, which yields null; so does a
        // companion without an instance member.
        val companionObject = kClass.companionObject
        companionObject?.let { companion ->
            return companion.members.firstOrNull { it.name == "instance" }
                ?.call(kClass.companionObjectInstance)
        }
        return null
    }

    fun logEventPaymentAppsflyer(event: EventInfo) {
        metadata?.let {
            Log.i("VulcanEvent", "logEventPaymentAppsflyer")
            if (canUseThisPlatform(it.name)) {
                // Only an AppsFlyer configuration forwards the event, and it goes to
                // logEventPlatform rather than through reflection.
                if (it.name == EventPlatform.APPSFLYER.strClass) {
                    logEventPlatform(event)
                }
            }
        }
    }
}
