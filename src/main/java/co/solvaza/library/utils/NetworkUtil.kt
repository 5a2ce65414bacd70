/*
 * Reports and watches device connectivity through the Android ConnectivityManager.
 * getConnectivityStatus maps the active network type to this object's integer codes, which
 * getConnectionStatus turns into a label and isCheckConnect into a boolean. getNetworkFlow emits
 * that boolean at once, then emits the result of an HTTP check whenever the default network
 * becomes available, and false when it is lost. It also opens Wi-Fi settings and sorts a frequency
 * value into a band.
 */
package co.solvaza.library.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.provider.Settings
import co.solvaza.library.extension.showLog
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object NetworkUtil {
    /**
     * The other methods compare against these codes by value, so they must stay distinct.
     */
    var TYPE_WIFI = 1
    var TYPE_MOBILE = 2
    var TYPE_NOT_CONNECTED = 0

    enum class WifiFrequency(val type: String) {
        Wifi24Ghz("2.4ghz"),
        Wifi5Ghz("5ghz"),
        NONE("")
    }

    fun getConnectivityStatus(context: Context): Int {
        val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        // Only Wi-Fi and mobile types return early; a null manager, no active network or any other
        // type falls through to TYPE_NOT_CONNECTED.
        connectivityManager?.activeNetworkInfo?.also { activeNetwork ->
            when (activeNetwork.type) {
                ConnectivityManager.TYPE_WIFI -> return TYPE_WIFI
                ConnectivityManager.TYPE_MOBILE -> return TYPE_MOBILE
            }
        }
        return TYPE_NOT_CONNECTED
    }

    fun getConnectionStatus(context: Context?): String {
        // A null context gives an empty string, not "Not connected".
        context ?: return ""
        val conn = getConnectivityStatus(context)
        val status: String = when (conn) {
            TYPE_WIFI -> {
                "Wifi"
            }
            TYPE_MOBILE -> {
                "Mobile network"
            }
            else -> {
                "Not connected"
            }
        }
        return status
    }

    fun getNetworkFlow(context: Context): Flow<Boolean> = callbackFlow {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkListener = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Availability alone does not decide the value: the HTTP check does, so a failed
                // request emits false.
                hasInternetConnected {
                    trySend(it)
                }
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        // Emit first value immediately
        trySend(isCheckConnect(context))
        manager.registerDefaultNetworkCallback(networkListener)
        // awaitClose keeps the flow open until the collector cancels, then removes the listener.
        awaitClose {
            manager.unregisterNetworkCallback(networkListener)
        }
    }

    fun hasInternetConnected(callBack: (Boolean) -> Unit) {
        try {
            val url = URL("https://www.google.com/")
            val urlc = url.openConnection() as HttpURLConnection
            urlc.setRequestProperty("User-Agent", "Android")
            urlc.setRequestProperty("Connection", "close")
            urlc.connectTimeout = 1500
            urlc.connect()
            // Only HTTP 200 counts as connected; a redirect or any other code reports false.
            callBack.invoke(urlc.responseCode == 200)
            urlc.disconnect()
            // Returning here means the trailing false is invoked only after an exception was
            // caught.
            return
        } catch (e: IOException) {
            showLog("Error checking internet connection," + e.message)
        } catch (e: Exception) {
            showLog("Error another exception ," + e.message)
        }
        callBack.invoke(false)
    }

    fun openWifiSettings(context: Context) {
        // This tries the Settings app's Wi-Fi screen by explicit component first; if it cannot be
        // resolved, the generic Wi-Fi settings action is used.
        val intent = Intent(Intent.ACTION_MAIN, null)
        try {
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.component = ComponentName(
                "com.android.settings",
                "com.android.settings.wifi.WifiSettings"
            )
            // Needed because the context may not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent2 = Intent(Settings.ACTION_WIFI_SETTINGS)
            intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent2)
        }
    }

    /**
     * Upper bounds are exclusive: 2401 to 2499 is 2.4 GHz and 4901 to 5899 is 5 GHz, so 2400 or
     * 5900 gives NONE.
     */
    fun checkFrequency(frequency: Int): WifiFrequency {
        return when (frequency) {
            in 2401 until 2500 -> WifiFrequency.Wifi24Ghz
            in 4901 until 5900 -> WifiFrequency.Wifi5Ghz
            else -> WifiFrequency.NONE
        }
    }

    fun isCheckConnect(context: Context?): Boolean {
        // True for Wi-Fi or mobile, and false for a null context.
        return context?.let { getConnectivityStatus(it) != TYPE_NOT_CONNECTED } ?: false
    }

}
