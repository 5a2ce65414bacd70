/*
 * Holds named configuration entries, each a MyPair of a key string and a default value, plus
 * getters that turn some of those entries into typed results. Each getter passes the pair's second
 * component through convert, casts the outcome to String or Boolean and, for JSON entries, parses
 * it with Gson or the library's jsonToMap and toJsonArray helpers. Every getter catches exceptions
 * and returns a fallback: an empty map or list, a zero pair, an empty string, or true for the
 * three Boolean flags. No state is kept between calls, so each call re-reads and re-parses its
 * entry.
 */
package ai.fenribex.universalremoteandroid.management

import ai.fenribex.universalremoteandroid.data.DSTimerConfigItem
import ai.fenribex.universalremoteandroid.data.InAppNotiItem
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.jsonToMap
import co.solvaza.library.extension.toJsonArray
import co.solvaza.library.extension.toList
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getFormattedPrice
import co.solvaza.library.utils.getPriceCurrencyCode
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * As a Kotlin object, the pairs are built once and shared by every caller.
 */
object RemoteConfigValues {

    val USER_SEGMENT_NAME = MyPair<String, Any>("user_segment_name", "")

    // android ads - Change your Ads unit
    val ADS_BANNER_ID = MyPair<String, Any>("ads_banner_id", "YOUR_BANNER_AD_UNIT_ID")
    val ADS_APP_OPEN_ID = MyPair<String, Any>("ads_app_open_id", "YOUR_APP_OPEN_AD_UNIT_ID")
    val ADS_INTERSTITIAL_ID = MyPair<String, Any>("ads_interstitial_id", "YOUR_INTERSTITIAL_AD_UNIT_ID")
    val ADS_NATIVE_ID = MyPair<String, Any>("ads_native_id", "YOUR_NATIVE_AD_UNIT_ID")

    // MARK: - Store
    val STORE_CONFIG = MyPair<String, Any>("store_configs", "[{\"name\":\"DirectStore1\",\"trackingName\":\"DirectStoreVC\",\"items\":[\"weekly4\",\"monthly\",\"lifetime2\"],\"type\":\"direct\",\"enabled\":true},{\"name\":\"DSDay1\",\"trackingName\":\"DSDay1\",\"items\":[\"weekly2\",\"monthly3\",\"lifetime4\"],\"type\":\"dsday1\",\"enabled\":true},{\"name\":\"DSDay2\",\"trackingName\":\"DSDay2\",\"items\":[\"weekly2\",\"monthly3\",\"lifetime5\"],\"type\":\"dsday2\",\"enabled\":true}]")
    /**
     * Parsed by getDsTimerConfigs into DSTimerConfigItem objects, one per array element, so the
     * JSON field names must match that class.
     */
    val DS_TIMER_CONFIG = MyPair<String, Any>("dsTimerConfig", """[{"dsName":"DirectStoreVA","dsType":"dsday1","delayByDay":1,"maxDSTime":30},{"dsName":"DirectStoreVA","dsType":"dsday2","delayByDay":2,"maxDSTime":30}]""")
    /**
     * Parsed by getInAppNotiItems into InAppNotiItem objects; each entry has a route, a numeric
     * relative value and display content, listed here in ascending relative order.
     */
    val IN_APP_NOTI = MyPair<String, Any>("inapp_noti", """[{"route":"OB","relative":10,"content":"🎁 Boom! You’ve just unlocked the VIP remote. Say it. Swipe it. Cast it"},{"route":"DS1","relative":1440,"content":"🛋️ Still grabbing for the remote? Your phone’s doing it smarter 😎"},{"route":"MidTrial","relative":2520,"content":"😮 You’ve got 1.5 days left to live remote-free. Mirror. Swipe. Speak."},{"route":"PreRenewal","relative":3960,"content":"⏰ 6 hours left! No ads. No batteries. Just you + ultimate control 💡"},{"route":"FinalPush","relative":4260,"content":"🚨 Trial ends in 1 hour! Don’t lose casting, gestures, voice & chill 🎬"},{"route":"check_purchase","relative":4500,"content":"🥳 You're officially the boss of every screen. Enjoy unlimited control 🕹️"}]""")
    /**
     * Each entry describes one purchasable item by id, with a title, a format string (the trial
     * ones carry a %@ placeholder), a trial or normal type and an isPromoted flag.
     */
    val IAP_ITEM_CONFIG = MyPair<String, Any>("iap_item_configs", """[
  {
    "item": "weekly",
    "title": "Weekly",
    "format": "3 Days Free Trial then %@",
    "type": "trial",
    "isPromoted": false
  },
  {
    "item": "monthly",
    "title": "Monthly",
    "format": "Auto-renewing",
    "type": "normal",
    "isPromoted": false
  },
  {
    "item": "lifetime",
    "title": "Lifetime",
    "format": "One-time Payment",
    "type": "normal",
    "isPromoted": true
  },
  {
    "item": "weekly2",
    "title": "Weekly",
    "format": "3 Days Free Trial then %@",
    "type": "trial",
    "isPromoted": false
  },
  {
    "item": "monthly2",
    "title": "Monthly",
    "format": "Auto-renewing",
    "type": "normal",
    "isPromoted": false
  },
  {
    "item": "lifetime2",
    "title": "LIFETIME",
    "format": "One-time Payment",
    "type": "normal",
    "isPromoted": true
  }
]""")

    val IS_SHOW_DS_AFTER_CONNECT_DEVICE = MyPair<String, Any>("is_show_ds_after_connect_device", true)
    val ENABLE_DS_FIRST = MyPair<String, Any>("enable_ds_first", true)
    /**
     * Read by getInterstitialAdsThresholdWithFirstInitUsage: each top-level key is a screen and
     * its object supplies the first and after counts, e.g. remote_control becomes 19 to 20.
     */
    val INTERSTITIAL_THRESHOLD = MyPair<String, Any>("interstitial_threshold", """{
  "screen_switch": {
    "first": 7,
    "after": 8
  },
  "remote_control": {
    "first": 19,
    "after": 20
  },
  "app": {
    "first": 1,
    "after": 2
  },
  "mira_cast": {
    "first": 1,
    "after": 1
  }
}""")
    val ONBOARD_STORE_CONFIG = MyPair<String, Any>("onboard_storeConfigs", """[
  {
    "name": "DirectStoreOnboard1",
    "trackingName": "DirectStoreVC",
    "items": [
      "lifetime",
      "monthly",
      "weekly"
    ],
    "type": "direct",
    "enabled": true
  },
  {
    "name": "Store",
    "trackingName": "StoreVC",
    "items": [
      "weekly",
      "monthly",
      "lifetime"
    ],
    "type": "store",
    "enabled": true
  }
]""")
    /**
     * Read by getTermText, which fills %{subCount}, %{subList}, %{lifetimeName} and
     * %{lifetimePrice} and drops lines whose data is absent.
     */
    val SUBSCRIPTION_TERMS = MyPair<String, Any>("subscription_terms", """["-  Subscribed users have unlimited use of the Remote and access to all of its Premium features, without any ads.","-  Non-subscribed users can continuously use the app with advertisements, and have a limited daily quota for use of Premium features.","-  Users can subscribe to %{subCount} different plans: %{subList} auto-renewing subscriptions.","-  Alternatively, users can purchase the full app (%{lifetimeName}) for a one-time payment of (%{lifetimePrice}). All updates and new features are received.","-  Payment will be charged to your Google Account at confirmation of purchase.","-  Subscriptions automatically renew unless auto-renew is disabled at least 24 hours before the end of the current period.","-  Account will be charged for renewal within 24-hour prior to the end of the current period, and identify the cost of renewal.","-  Any unused portion of a free trial period, if offered, will be forfeited when the user purchases a subscription to that publication, where applicable.","-  Subscriptions may be managed by the user and auto-renewal may be turned off by going to the user’s Account Settings after purchase. Note that uninstalling the app will not cancel your subscription.","    1. On your Android phone or tablet, open the Google Play Store .","    2. Check if you’re signed in to the correct Google Account.","    3. Tap Menu Subscriptions.","    4. Select the subscription you want to cancel.","    5. Tap Cancel subscription.","    6. Follow the instructions."]""")
    val DIRECT_STORE_BENEFIT_LIST = MyPair<String, Any>("direct_store_benefit_list", """[
  "Unlimited Premium Access",
  "Completely Ad-Free",
  "All Updates & New Features",
  "Quick access to your apps"
]""")
    val IS_SHOW_ONBOARD = MyPair<String, Any>("is_show_onboard", true)
    val IS_SHOW_CLOSE_BTN_ONBOARD = MyPair<String, Any>("is_show_close_btn_onboard", false)
    /**
     * Default is a Long (3000L) while DELAY_TIME_TO_SHOW_LIST_DEVICES uses an Int, so a caller's
     * cast must match the type stored here.
     */
    val DELAY_SHOW_CLOSE_DS_OB = MyPair<String, Any>("delay_time_show_close_btn_ds", 3000L)
    val DAILY_QUOTA_LIMIT = MyPair<String, Any>("daily_quota_limit", """{
  "quota_mira_cast": 3,
  "quota_remote_control_tap": 200,
  "quota_remote_control_touch": 2000,
  "quota_cast_media": 3
}""")
    val COUNT_CONTROL_UNTIL_REVIEW = MyPair<String, Any>("count_control_until_popup_review", 30)
    val DELAY_TIME_TO_SHOW_LIST_DEVICES = MyPair<String, Any>("delay_time_to_show_list_devices", 5000)
    val OPEN_AD_COLD_START = MyPair<String, Any>("start_open_ad_cold_start", true)
    val OPEN_AD_RESUME = MyPair<String, Any>("start_open_ad_resume", true)
    /**
     * Read by parseInterAdsTriggerTimeData; triggers is one comma-separated string, not a JSON
     * array.
     */
    val INTERSTITIAL_TRIGGER_WITH_TIME = MyPair<String, Any>("interstitial_trigger_time", """{"time":30000,"triggers":"tap_nav_item,close_ds,connected,power_off,remote_ok_btn,tap_screen_mirroring,tap_cast_photos,tap_cast_videos"}""")
    val ENABLE_CHECK_OS_PERMISSION = MyPair<String, Any>("enable_check_os_permission", false)
    /**
     * Empty by default; oneTimePackage returns this value.
     */
    val ONE_TIME_PACKAGE = MyPair<String, Any>("oneTimePackage", "")

    /**
     * Builds screen -> (first, after) from INTERSTITIAL_THRESHOLD. The default JSON yields four
     * entries, e.g. app to (1 to 2) and mira_cast to (1 to 1). A missing first or after becomes 0,
     * while a screen value that is not an object makes Gson's asJsonObject throw, so the catch
     * discards the whole map and returns an empty one.
     */
    fun getInterstitialAdsThresholdWithFirstInitUsage(): Map<String, Pair<Int, Int>> {
        return try {
            val thresholds = convert(INTERSTITIAL_THRESHOLD.second) as String
            val jsonObject = thresholds.jsonToMap()
            jsonObject.entries.mapNotNull { (screen, value) ->
                val jsonObject = value.asJsonObject
                val first = jsonObject["first"]?.asInt ?: 0
                val after = jsonObject["after"]?.asInt ?: 0
                screen to (first to after)
            }.toMap()
        } catch (e: Exception) {
            e.handleExecption()
            mapOf()
        }
    }

    /**
     * Returns the time and the trigger names. The default gives 30000L and eight names, the first
     * being tap_nav_item, with spaces around commas removed by trim. A missing time gives 0L and
     * missing triggers an empty list, but an empty triggers string splits into a list holding one
     * empty string.
     */
    fun parseInterAdsTriggerTimeData(): Pair<Long, List<String>> {
        return try {
            val thresholds = convert(INTERSTITIAL_TRIGGER_WITH_TIME.second) as String
            val jsonObject = Gson().fromJson(thresholds, JsonObject::class.java)
            val time = jsonObject["time"]?.asLong ?: 0L
            val triggers = jsonObject["triggers"]?.asString?.split(",")?.map { it.trim() } ?: listOf()
            time to triggers
        } catch (e: Exception) {
            e.handleExecption()
            0L to listOf()
        }
    }

    /**
     * If convert's result is not a Boolean the cast throws, and the catch returns true, so any
     * failure turns the permission check on.
     */
    fun isEnableCheckOSPermission(): Boolean {
        return try {
            convert(this.ENABLE_CHECK_OS_PERMISSION.second) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            // return true if error
            true
        }
    }

    /**
     * Same fallback as isEnableCheckOSPermission: a failed read or cast enables the cold-start
     * open ad.
     */
    fun isOpenAdColdStart(): Boolean {
        return try {
            convert(this.OPEN_AD_COLD_START.second) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            // return true if error
            true
        }
    }

    /**
     * A failed read or cast enables the resume open ad.
     */
    fun isOpenAdResume(): Boolean {
        return try {
            convert(this.OPEN_AD_RESUME.second) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            // return true if error
            true
        }
    }

    /**
     * Expects a JSON array of strings; the default produces four benefit lines, and any element
     * that is not a primitive makes asString throw, giving an empty list.
     */
    fun getDSBenefitList(): List<String> {
        return try {
            val benefits = convert(DIRECT_STORE_BENEFIT_LIST.second) as String
            benefits.toJsonArray().toList { it.asString }
        } catch (e: Exception) {
            e.handleExecption()
            listOf()
        }
    }

    /**
     * Builds the subscription terms text from SUBSCRIPTION_TERMS, removing lines that mention data
     * the caller cannot supply. With two subscriptions and a null lifetime, the default line
     * holding both %{lifetimeName} and %{lifetimePrice} is removed, and the %{subCount} line reads
     * "subscribe to 2 different plans: Weekly (code price), Monthly (code price) auto-renewing
     * subscriptions." Any failure returns an empty string.
     */
    fun getTermText(subList: List<SkuInfo>, lifetime: SkuInfo?): String {
        try {
            val termConfigs = convert(SUBSCRIPTION_TERMS.second) as String
            var terms = termConfigs.toJsonArray().toList { it.asString }
            // filter out any items containing %{subCount} if there are no subscriptions
            terms = terms.filter {
                val term = it.uppercase()
                if (term.contains("%{subCount}".uppercase()) && subList.isEmpty()) {
                    // filter out
                    false
                } else true
            }
            // Only %{lifetimePrice} decides removal, so a line naming only %{lifetimeName}
            // survives with a null lifetime and gets an empty name.
            terms = terms.filter {
                val term = it.uppercase()
                if (term.contains("%{lifetimePrice}".uppercase()) && lifetime == null) {
                    false
                } else true
            }

            // Lines are joined with newlines before substitution, so each replace covers every
            // line at once; with a null lifetime the price becomes a single space because the two
            // empty parts keep their separator.
            val termText = terms.joinToString("\n").replace("%{subCount}", subList.size.toString())
                .replace("%{subList}", subList.joinToString(", ") {
                    "${it.displayName} (${it.sku.skuDetails.getPriceCurrencyCode()} ${it.sku.skuDetails.getFormattedPrice()})"
                }).replace("%{lifetimeName}", lifetime?.displayName ?: "")
                .replace(
                    "%{lifetimePrice}",
                    "${lifetime?.sku?.skuDetails?.getPriceCurrencyCode() ?: ""} ${lifetime?.sku?.skuDetails?.getFormattedPrice() ?: ""}"
                )

            return termText

        } catch (e: Exception) {
            e.handleExecption()
        }
        // Reached only when the try block threw.
        return ""
    }

    /**
     * Deserializes DS_TIMER_CONFIG; the anonymous TypeToken subclass keeps the List element type
     * that erasure would otherwise drop. Any exception yields an empty list without going through
     * handleExecption.
     */
    fun getDsTimerConfigs(): List<DSTimerConfigItem> {
        return try {
            val jsonData = convert(DS_TIMER_CONFIG.second) as String
            Gson().fromJson<List<DSTimerConfigItem>>(
                jsonData,
                object : TypeToken<List<DSTimerConfigItem>>() {}.type
            )
        } catch (e: Exception) {
            listOf()
        }
    }

    /**
     * Same parsing as getDsTimerConfigs but into InAppNotiItem; parse errors also yield an empty
     * list silently.
     */
    fun getInAppNotiItems(): List<InAppNotiItem> {
        return try {
            val jsonData = convert(IN_APP_NOTI.second) as String
            Gson().fromJson<List<InAppNotiItem>>(
                jsonData,
                object : TypeToken<List<InAppNotiItem>>() {}.type
            )
        } catch (e: Exception) {
            listOf()
        }
    }

    /**
     * Returns the configured one-time package id, or an empty string when convert's result is not
     * a String or the call throws.
     */
    fun oneTimePackage(): String {
        var retValue = ""
        try {
            retValue = convert(ONE_TIME_PACKAGE.second) as String
        } catch (_: Exception) {
        }
        return retValue
    }
}
