/*
 * Reads device identifiers. One is ANDROID_ID from secure settings, upper-cased in the default
 * locale. The other is the Play services advertising ID, upper-cased, with DEVICE_ID_ERROR
 * substituted when it cannot be read. getDeviceId wraps the advertising lookup in a Flowable that
 * does the blocking work on the io scheduler and delivers the result on the main thread.
 */
package co.solvaza.library.utils

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

object IMEIUtils {
    private const val DEVICE_ID_ERROR = ""

    fun getDeviceIMEI(context: Context): String? {
        return try {
            val deviceUniqueIdentifier = Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )
            // Yields null when the setting is absent; any exception also yields null.
            deviceUniqueIdentifier?.uppercase(Locale.getDefault())
        } catch (e: Exception) {
            null
        }
    }

    internal fun fetchAdvertisingIdInfoId(context: Context): String {
        var idInfo: AdvertisingIdClient.Info? = null
        return try {
            // This call blocks, so it must not run on the main thread; getDeviceId moves it to
            // Schedulers.io().
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val advertisingId = idInfo.id
            advertisingId?.uppercase() ?: DEVICE_ID_ERROR
        } catch (e: Exception) {
            DEVICE_ID_ERROR
        }
    }

    fun getDeviceId(context: Context): Flowable<String> {
        // The single placeholder item only triggers the map step, and onErrorReturn turns any
        // error that escapes into DEVICE_ID_ERROR.
        return Flowable.just("")
            .map {
                fetchAdvertisingIdInfoId(context)
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                DEVICE_ID_ERROR
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
