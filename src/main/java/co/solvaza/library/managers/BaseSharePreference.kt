/*
 * Reads and writes typed SharedPreferences values, with flags for first launch, purchase state and
 * remote config, and a purchase record stored as JSON. Writes run in a new coroutine on the
 * default dispatcher, so setters return before the value is saved, while reads happen at once.
 */
package co.solvaza.library.managers

import android.app.Application
import android.content.Context

import androidx.core.content.edit

import co.solvaza.library.extension.convert
import co.solvaza.library.extension.getSharePref
import co.solvaza.library.objects.DataPurchase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base class for SharePref.
 */
open class BaseSharePreference(val context: Context) {
    val IS_APP_PURCHASED: String = "IS_APP_PURCHASED"
    val IS_REMOTE_CONFIG_LOADED: String = "IS_REMOTE_CONFIG_LOADED"
    val DATA_PAYMENT_TIME: String = "PAYMENT_TIME"
    val DATA_PERIOD_OF_SUB: String = "PERIOD_OF_SUB"
    val DATA_PURCHASE: String = "DATA_PURCHASE"

    constructor(app: Application) : this(app.applicationContext)

    /**
     * Picks the typed put from the runtime type of data. A Set is passed through convert to a
     * string set, and any other type leaves the preferences unchanged, though the edit still runs.
     */
    fun <T> storeData(key: String, data: T) {
        CoroutineScope(Dispatchers.Default).launch {
            context.getSharePref().edit {
                when (data) {
                    is Int -> {
                        putInt(key, data)
                    }

                    is Long -> {
                        putLong(key, data)
                    }

                    is Boolean -> {
                        putBoolean(key, data)
                    }

                    is String -> {
                        putString(key, data)
                    }

                    is Float -> {
                        putFloat(key, data)
                    }

                    is Set<*> -> {
                        putStringSet(key, data.convert<Set<String>>())
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Chooses the getter from the reified type and passes defaultValue as its fallback, then runs
     * the result through convert and returns defaultValue if that gives null. Sets are read with a
     * null fallback, so a missing key also ends in defaultValue, and types with no branch return
     * defaultValue directly.
     */
    inline fun <reified T : Any> getData(key: String, defaultValue: T): T {
        @Suppress("UNCHECKED_CAST")
        return context.getSharePref().run {
            when (T::class) {
                Int::class -> {
                    getInt(key, defaultValue as Int)
                }

                Long::class -> {
                    getLong(key, defaultValue as Long)
                }

                Boolean::class -> {
                    getBoolean(key, defaultValue as Boolean)
                }

                String::class -> {
                    getString(key, defaultValue as String)
                }

                Float::class -> {
                    getFloat(key, defaultValue as Float)
                }

                Set::class -> {
                    getStringSet(key, null)
                }

                else -> {
                    defaultValue
                }
            }
        }.convert<T>() ?: defaultValue
    }

    /**
     * Returns true until the false written here is saved. For example, the first call reads the
     * default true and schedules false for later calls.
     */
    fun isFirstOpen(): Boolean {
        return getData(key = "VULCAN_FIRST_OPEN", true).also {
            storeData(key = "VULCAN_FIRST_OPEN", false)
        }
    }

    fun isAppPurchased(): Boolean {
        return getData(IS_APP_PURCHASED, false)
    }

    fun setAppPurchased(value: Boolean) {
        storeData(IS_APP_PURCHASED, value)
    }

    fun isRemoteConfigLoaded(): Boolean {
        return getData(IS_REMOTE_CONFIG_LOADED, false)
    }

    fun setRemoteConfigLoaded(value: Boolean) {
        storeData(IS_REMOTE_CONFIG_LOADED, value)
    }

    /**
     * With no stored record the JSON is empty, so Gson gives null, the !! throws and the catch
     * returns a fresh DataPurchase. Malformed JSON ends the same way.
     */
    fun getPurchaseData(): DataPurchase {
        return try {
            val gson = Gson()
            val json = getData(DATA_PURCHASE, "")
            val type = object : TypeToken<DataPurchase>() {}.type
            gson.fromJson<DataPurchase>(json, type)!!
        } catch (e: Throwable) {
            DataPurchase()
        }
    }

    fun setPurchaseData(value: DataPurchase) {
        storeData(DATA_PURCHASE, Gson().toJson(value))
    }

    companion object {
        const val PREF_REFERRAL_INFO: String = "PREF_REFERRAL_INFO"
    }
}
