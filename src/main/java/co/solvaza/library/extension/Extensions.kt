/*
 * Top-level helpers and extension functions shared across the app: JSON conversion through one
 * configured Gson, view and keyboard tweaks, toasts, hashing, network and IP lookups, intents for
 * browsers, mail and store pages, vibration, LiveData debouncing and crash reporting. Many helpers
 * catch their own failures and pass them to handleExecption, which logs, prints and records them
 * with Firebase Crashlytics, then return a fallback such as an empty string, an empty JSON object,
 * false or null. The only mutable shared state is alertDialog: showDialogError writes it and
 * dismissDialogError reads it, so dismissal reaches only the dialog from the latest show.
 */
package co.solvaza.library.extension

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.viewpager.widget.ViewPager

import co.solvaza.library.Annotations.GsonDeserializationIgnore
import co.solvaza.library.Annotations.GsonIgnore
import co.solvaza.library.VIBRATION_DURATION
import co.solvaza.library.WARING_NOTIFICATION_ID
import co.solvaza.library.common.R
import co.solvaza.library.managers.ImprovedDateTypeAdapter
import co.solvaza.library.objects.ForceUpdateModel
import co.solvaza.library.objects.SupportData
import co.solvaza.library.objects.TypeForceUpdate
import co.solvaza.library.utils.IMEIUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.core.Observable

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.net.URLConnection
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Enumeration
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.Period

/**
 * Holds the dialog most recently built by showDialogError, and with it that Activity, until the
 * next call replaces it.
 */
var alertDialog: Dialog? = null


fun <T> getViewBinding(inflater: LayoutInflater, clazz: Class<T>): T? {
    // Calls the static inflate(LayoutInflater) of a view binding class by reflection; invoke(null)
    // needs that method to be static, and a class without it throws NoSuchMethodException here.
    return clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)?.convert()
}

fun Context.getSharePref(): SharedPreferences {
    // The preference file is named after the package and opened in private mode, so every caller
    // in the app shares one file.
    return getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
}


/**
 * A getter with no backing field, so each access builds a new Gson; serializeNulls writes null
 * fields as JSON null instead of dropping them.
 */
val gsonInstance: Gson get() = GsonBuilder().serializeNulls()
    .registerTypeAdapter(
        Date::class.java,
        ImprovedDateTypeAdapter()
    )
    .addSerializationExclusionStrategy(object :
        ExclusionStrategy {
        // Both strategies use the same test, so a field or class marked with either annotation is
        // left out when writing and when reading.
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            return f.getAnnotation(GsonDeserializationIgnore::class.java) != null || f.getAnnotation(
                GsonIgnore::class.java
            ) != null
        }

        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return clazz.getAnnotation(GsonDeserializationIgnore::class.java) != null || clazz.getAnnotation(
                GsonIgnore::class.java
            ) != null
        }

    }).addDeserializationExclusionStrategy(object :
        ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            return f.getAnnotation(GsonDeserializationIgnore::class.java) != null || f.getAnnotation(
                GsonIgnore::class.java
            ) != null
        }

        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return clazz.getAnnotation(GsonDeserializationIgnore::class.java) != null || clazz.getAnnotation(
                GsonIgnore::class.java
            ) != null
        }
    }).create()

fun Any.toJson(): String {
    return try {
        // Serialises through gsonInstance, so annotated fields are excluded and nulls are written;
        // on any exception the failure is reported and an empty string is returned.
        gsonInstance.toJson(this)
    } catch (exception: Exception) {
        exception.handleExecption()
        ""
    }
}

/**
 * The TypeToken keeps the reified element type, so Gson builds objects of type T, not untyped
 * maps.
 */
inline fun <reified T> String.jsonToListObject(): List<T> =
    gsonInstance.fromJson(this, object : TypeToken<List<T>>() {}.type)

inline fun <reified T> String.jsonToObj(): T? =
    gsonInstance.fromJson(this, T::class.java)


/**
 * Uses the system display density and truncates, e.g. 10 dp at density 2.75 is 27.5 and becomes 27
 * px.
 */
fun Int.pxToDp() = (this / Resources.getSystem().displayMetrics.density).toInt()
fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun View.showKeyboard() {
    // post defers the work to the view's message queue, so focus is requested, and the keyboard
    // shown, after pending layout work; showSoftInput needs the view to hold focus.
    post {
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            this,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

}

fun View.hideKeyboard() {
    // windowToken is read inside the posted block, once the view has had a chance to attach to a
    // window.
    post {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).let { imm ->
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}

fun String.showToast(context: Context, isLong: Boolean = false): String {
    // Returns the same string, so a message can be shown and still passed on in a chain.
    return apply {
        Toast.makeText(
            context,
            this,
            if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()
    }
}


/**
 * Always uses the short duration.
 */
fun Context.showToast(msg: String) = msg.showToast(this)


fun String.md5(): String {
    return try {
        // toByteArray encodes with UTF-8.
        val digest = MessageDigest.getInstance("MD5")
        digest.update(toByteArray())
        val messageDigest = digest.digest()
        val hexString = StringBuffer()
        for (aMessageDigest in messageDigest) {
            // Masking with 0xFF turns a signed byte into 0..255, e.g. -1 becomes 255, giving "ff".
            var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
            // Pads single-digit values, e.g. 10 gives "a" and becomes "0a", so the digest is
            // always 32 hex characters.
            while (h.length < 2)
                h = "0$h"
            hexString.append(h)
        }
        return hexString.toString()

    } catch (e: NoSuchAlgorithmException) {
        // Reports the failure and returns an empty string instead of a hash.
        e.handleExecption()
        ""
    }
}

fun checkPortOpen(ip: String, port: Int, timeout: Int = 200): Observable<Boolean> {
    // Emits true if the TCP connection opens within timeout milliseconds and false on any failure;
    // the finally block closes the socket and completes the stream in both cases.
    return Observable.create<Boolean> {
        "Ping: $ip:$port".showLog()
        var socket: Socket? = null
        try {
            socket = Socket()
            socket.connect(InetSocketAddress(ip, port), timeout)
            it.onNext(true)
        } catch (e: Exception) {
            it.onNext(false)
        } finally {
            socket?.close()
            it.onComplete()
        }
    }
        .runOnNewThread()
        .onErrorReturn {
            it.printStackTrace()
            false
        }.doOnNext {
            "Ping result: $ip:$port, result: $it".showLog()
        }
}

fun AppCompatImageView.changeColor(context: Context, colorId: Int, parse: Boolean = true) {
    // With parse true, colorId is a color resource id to resolve; with false it is already a
    // packed color value.
    if (parse) {
        setColorFilter(context.getColorRessource(colorId), PorterDuff.Mode.SRC_ATOP)
    } else {
        setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
    }
}

/**
 * The extension below compiles to a static method with the same parameters, so this Java-facing
 * form needs a different JVM name to avoid a clash.
 */
@JvmName("openUrlBrowserOf")
fun openUrlBrowser(context: Context, url: String, urlTitle: String) = context.openUrlBrowser(url, urlTitle)

/**
 * Wraps the view intent in a chooser titled urlTitle; FLAG_ACTIVITY_NEW_TASK lets a non-Activity
 * context start it.
 */
fun Context.openUrlBrowser(url: String, urlTitle: String) {
    startActivity(
        Intent.createChooser(
            Intent(
                Intent.ACTION_VIEW
            ).setData(
                Uri.parse(url)
            ), urlTitle
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * An empty input and any parse failure both give an empty string; only years, months, weeks and
 * days are read, so "PT5H" also gives an empty string.
 */
fun parsePeriod(period: String): String {
    var result = ""
    if (period != "") {
        try {
            val parsedPeriod = Period.parse(period)
            // Units are appended from years down to days, so "P1Y2M" gives "Year 2 Months"; a
            // count of 1 adds no number.
            result = StringBuilder()
                .append(
                    when (val years = parsedPeriod.years) {
                        0 -> ""
                        1 -> "Year "
                        else -> "$years Years "
                    }
                )
                .append(
                    when (val months = parsedPeriod.months) {
                        0 -> ""
                        1 -> "Month "
                        else -> "$months Months "
                    }
                )
                .append(
                    when (val weeks = parsedPeriod.weeks) {
                        0 -> ""
                        1 -> "Week "
                        else -> "$weeks Weeks "
                    }
                )
                .append(
                    when (val days = parsedPeriod.days) {
                        0 -> ""
                        1 -> "Day "
                        else -> "$days Days "
                    }
                )
                .toString().trim()
        } catch (e: Exception) {
            e.handleExecption()
            return ""
        }
    }
    return result
}

/**
 * INVISIBLE keeps the view's layout space, and disabling it stops it taking clicks while hidden.
 */
fun View.isHide(hide: Boolean) {
    if (hide) {
        visibility = View.INVISIBLE
        isEnabled = false
    } else {
        visibility = View.VISIBLE
        isEnabled = true
    }
}

/**
 * Looks only at the text after the last dot; a name without a dot is used whole as the extension;
 * an unknown type gives null.
 */
fun File.getMimeType(): String? =
    URLConnection.guessContentTypeFromName("." + name.split(".").last())

/**
 * "mp3" is matched directly because the lookup may not know that extension; on an exception the
 * result is "image", and an unknown type gives null.
 */
fun String.getMimeType(): String? = try {
    if (this.split(".").last() == "mp3") {
        "audio/mp3"
    } else {
        URLConnection.guessContentTypeFromName(this)
    }
} catch (e: Exception) {
    e.handleExecption()
    "image"
}

@Throws(FileNotFoundException::class)
fun File.toFileInputStream() = FileInputStream(this)

@Throws(UnknownHostException::class)
fun Context.getIpAddress(): String {
    // The Wi-Fi service returns the address as an int with the first octet in the lowest byte.
    val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    val hostAddress = wifiManager?.let {
        val ipAddress = it.connectionInfo.ipAddress
        // Little-endian order writes the lowest byte first, e.g. 0x0501A8C0 becomes bytes C0 A8 01
        // 05, which reads as 192.168.1.5.
        InetAddress.getByAddress(
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(ipAddress).array()
        ).hostAddress
    }
    // Without a Wi-Fi service the result is an empty string.
    return hostAddress ?: ""
}

@Throws(UnknownHostException::class)
fun Context.getLocalInetAddress(): InetAddress? {
    // An unchecked cast, so a missing service fails here rather than yielding null.
    val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE).convert<WifiManager>()
    val ipAddress = wifiManager.connectionInfo.ipAddress
    // Zero means the Wi-Fi service has no address; the shifts read octets from the low byte up,
    // the same order as getIpAddress.
    if (ipAddress != 0) {
        return InetAddress.getByName(
            String.format(
                "%d.%d.%d.%d",
                ipAddress and 0xff,
                (ipAddress shr 8) and 0xff,
                (ipAddress shr 16) and 0xff,
                (ipAddress shr 24) and 0xff
            )
        )
    }
    "No ip adress available throught wifi manager, try to get it manually".showLog()
    // Falls back to the interfaces in this order: wlan0 first, then usb0, and null if neither
    // gives an address.
    getLocalIpAdressFromIntf("wlan0")?.let {
        "Got an ip for interfarce wlan0".showLog()
        return it
    }
    getLocalIpAdressFromIntf("usb0")?.let {
        "Got an ip for interfarce usb0".showLog()
        return it
    }
    return null
}

fun getLocalIpAdressFromIntf(intfName: String): InetAddress? {
    try {
        // getByName returns null for an unknown interface name; the resulting exception is caught
        // below and the method returns null.
        val networkInterface = NetworkInterface.getByName(intfName)
        if (networkInterface.isUp) {
            val inetAddresses: Enumeration<InetAddress> = networkInterface.inetAddresses
            while (inetAddresses.hasMoreElements()) {
                val address = inetAddresses.nextElement()
                // Returns the first IPv4 address that is not loopback; IPv6 addresses are skipped.
                if (!address.isLoopbackAddress && address is Inet4Address) {
                    return address
                }
            }
        }
    } catch (e: Exception) {
        e.handleExecption()
        "Unable to get ip adress for interface $intfName".showLog()
    }
    return null
}

@JvmName("getPackageInfoOf")
fun getPackageInfo(context: Context): PackageInfo? = context.getPackageInfo()

fun Context.getPackageInfo(): PackageInfo? {
    return try {
        // Flags 0 asks only for basic package data; any failure is reported and gives null.
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: Exception) {
        e.handleExecption()
        null
    }
}

@JvmName("checkAppPermissionOf")
fun checkAppPermission(context: Context, list: List<String>): Boolean = context.checkAppPermission(list)

fun Context.checkAppPermission(list: List<String>): Boolean {
    // Checks every permission before combining results; an empty list gives true.
    return list.map { checkCallingOrSelfPermission(it) }
        .all { it == PackageManager.PERMISSION_GRANTED }
}


/**
 * Zero-pads to numberOfDigit, e.g. 7 gives "07"; longer numbers are not cut, so 123 stays "123".
 */
fun Int.format(numberOfDigit: Int = 2): String = String.format("%0${numberOfDigit}d", this)


/**
 * Locale.ROOT keeps month and day names and digits the same on every device locale.
 */
fun Date.format(format: String = "dd-MM-yyyy"): String =
    SimpleDateFormat(format, Locale.ROOT).format(this)

fun Context.vibrator(patterns: Array<Long> = arrayOf(VIBRATION_DURATION)) {
    try {
        (this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).run {
            // VibrationEffect exists only from API 26, so older devices use the deprecated vibrate
            // overloads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // More than one entry plays as a waveform of alternating off and on timings; an
                // empty array vibrates nothing.
                if (patterns.size > 1) {
                    // This overload's second argument is the repeat index; DEFAULT_AMPLITUDE is
                    // -1, so the pattern plays once without repeating.
                    this.vibrate(
                        VibrationEffect.createWaveform(
                            patterns.toLongArray(),
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else if (patterns.size == 1) {
                    this.vibrate(
                        VibrationEffect.createOneShot(
                            patterns[0],
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                }
            } else {
                if (patterns.size > 1) {
                    this.vibrate(patterns.toLongArray(), VibrationEffect.DEFAULT_AMPLITUDE)
                } else if (patterns.size == 1) {
                    this.vibrate(patterns[0])
                }
            }
        }
    } catch (ignored: Exception) {
    }
}

/**
 * Does nothing while the fragment has no context.
 */
fun androidx.fragment.app.Fragment.vibrator(patterns: Array<Long> = arrayOf(VIBRATION_DURATION)) {
    context?.vibrator(patterns)
}

fun ViewPager.addPageChangedListener(
    listener: (Int) -> Unit,
    onPageScrolled: ((Int, Float, Int) -> Unit)? = null
) {
    // Each call adds another listener and none is removed here, so repeated calls fire the
    // callbacks once per registration.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        // Scroll state changes are ignored.
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            listener.invoke(position)
        }

    })
}


/**
 * Malformed input or JSON that is not an object gives an empty JsonObject instead of an exception.
 */
fun String.toJsonObject(): JsonObject {
    return try {
        JsonParser.parseString(this).asJsonObject
    } catch (e: Exception) {
        e.printStackTrace()
        JsonObject()
    }
}

/**
 * Unlike toJsonObject, bad input or JSON that is not an array throws.
 */
fun String.toJsonArray(): JsonArray {
    return JsonParser.parseString(this).asJsonArray
}

fun <T> JsonArray.mapToList(map: (JsonObject) -> T): List<T> {
    return (0 until this.size()).map {
        // asJsonObject throws IllegalStateException if any element is not an object; use toList
        // for mixed arrays.
        val jsonObj = this[it].asJsonObject
        map.invoke(jsonObj)
    }
}

fun <T> JsonArray.toList(map: (JsonElement) -> T): List<T> {
    return (0 until this.size()).map {
        val jsonObj = this[it]
        map.invoke(jsonObj)
    }
}

/**
 * Built on toJsonObject, so bad input gives an empty map; values stay as JsonElement.
 */
fun String.jsonToMap(): Map<String, JsonElement> {
    return this.toJsonObject().run {
        keySet().map {
            Pair(it, get(it))
        }.toMap().toMutableMap()
    }
}


@Throws(IOException::class)
fun pingToIpAddress(ip: String, timeout: Int = 500): Boolean {
    val inetAddress: InetAddress = InetAddress.getByName(ip)
    return inetAddress.isReachable(timeout)
}

/**
 * Legacy mode separates block elements with blank lines.
 */
fun String.fromHTML(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)


fun Context.getColorRessource(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)
@JvmName("getColorRessourceOf")
fun getColorRessource(context: Context, @ColorRes colorRes: Int) = context.getColorRessource(colorRes)
fun Context.getDrawableResource(@DrawableRes resId: Int) = ContextCompat.getDrawable(this, resId)

/**
 * The Crashlytics call is guarded, so reporting cannot throw out of a catch block that called
 * this.
 */
fun Exception.handleExecption() {
    ("Error: $message").showLog()
    printStackTrace()
    try {
        FirebaseCrashlytics.getInstance().recordException(this)
    } catch (e: Exception) {
        ("Error: ${e.message}").showLog()
    }
}


/**
 * Takes a Throwable, so it always calls the unguarded overload below; the overload is chosen by
 * static type, so values typed as Exception reach the guarded one.
 */
@JvmName("handleExecptionOf")
fun handleExecption(e: Throwable) = e.handleExecption()

/**
 * No guard here: a Crashlytics failure propagates to the caller.
 */
fun Throwable.handleExecption() {
    printStackTrace()
    FirebaseCrashlytics.getInstance().recordException(this)
}

fun handleCustomKey(key: String, value: String) {
    try {
        ("CustomKey: $key = $value").showLog()
        // Adds a log line to the next Crashlytics report rather than setting a custom key.
        FirebaseCrashlytics.getInstance().log("$key  = $value")
    } catch (e: Exception) {
        ("Error: ${e.message}").showLog()
    }
}

inline fun <reified T> Context.startActivityView(block: Intent.() -> Unit) {
    // The block configures the intent before it is started; any failure to start is reported, not
    // thrown.
    try {
        Intent(
            this,
            T::class.java
        ).apply(block = block).run {
            startActivity(this)
        }
    } catch (e: Exception) {
        e.handleExecption()
    }
}

/**
 * True only when the active network offers cellular or Wi-Fi transport; Ethernet or other
 * transports alone give false, and internet access is not checked.
 */
fun Application.isNetworkConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    connectivityManager.activeNetwork?.let { network ->
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities?.run {
            this.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || this.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            )
        }
            ?: false
    }
    return false
}

inline fun <T> Application.queryContentProvider(
    queryColumn: Array<String>,
    uri: Uri,
    crossinline queryCur: (Cursor) -> T
): List<T> {
    // use closes the cursor on every path, including the early return.
    contentResolver.query(uri, queryColumn, null, null, null)?.use { cur ->
        if ((cur.count > 0) && cur.moveToFirst()) {
            val data = mutableListOf<T>()
            do {
                try {
                    // A row whose mapping throws is logged and skipped, so the list can be shorter
                    // than the row count.
                    data.add(queryCur(cur))
                } catch (e: Exception) {
                    e.message?.showLog("ContentProvider")
                }
            } while (cur.moveToNext())
            return data
        }
    }
    return listOf()
}

/**
 * Tries the market scheme first; if no app handles it, falls back to the web page for the same
 * package.
 */
fun Context.showAppInPlayStore(url: String = "market://details?id=$packageName") {
    val uri = Uri.parse(url)
    openUri(uri) {
        openUri(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
    }
}

fun Context.openUri(uri: Uri, onFailed: (() -> Unit)? = null) {
    try {
        // onFailed runs only when starting the activity throws, e.g. with no handler for the
        // scheme.
        startActivity(
            Intent(
                Intent.ACTION_VIEW, uri
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        onFailed?.invoke()
    }
}

fun Context.showOtherApps() {
    try {
        // Failures are reported, and the caller gets no signal.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")
            ).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    } catch (e: Exception) {
        e.handleExecption()
    }
}

fun Context.getApplicationName(): String {
    applicationInfo.run {
        // labelRes 0 means the label is a literal string, not a resource; a null literal becomes
        // the text "null".
        return if (labelRes == 0) {
            nonLocalizedLabel.toString()
        } else {
            getString(labelRes)
        }
    }
}

private fun Context.buildDefaultEmailFooter(): String {
    val versionName = packageManager.getPackageInfo(packageName, 0).versionName
    val androidVersion = Build.VERSION.RELEASE
    val applicationName = getApplicationName()
    val appPackage = packageName
    // Falls back to the literal "IMEI" when no identifier is returned.
    val imei = IMEIUtils.getDeviceIMEI(this) ?: "IMEI"

    return getString(
        R.string.default_send_mail_footer_format,
        applicationName,
        versionName,
        appPackage,
        androidVersion,
        imei
    )
}

private fun Context.buildDefaultEmailSubject(): String {
    return getString(
        R.string.default_send_mail_subject_format,
        getApplicationName()
    )
}

/**
 * Default arguments are evaluated at call time in order, so the subject and footer are built only
 * when the caller does not pass them.
 */
fun Activity.startMailSupport(
    supportMail: String = getString(R.string.default_support_email),
    title: String? = getString(R.string.default_send_mail_title),
    subject: String? = buildDefaultEmailSubject(),
    footer: String = buildDefaultEmailFooter(),
    supportData: SupportData? = null
): Boolean {

    return try {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps.
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(supportMail))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // The leading blank lines leave room for the user's message above the footer.
            putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n" + footer)

            startActivity(Intent.createChooser(this, title))
            // Logged only after the chooser starts; it uses a plain Gson, so the annotation
            // exclusions of gsonInstance do not apply to supportData.
            handleCustomKey(
                "Support_data", "Support data : $subject ||| ${Gson().toJson(supportData)} ||| $footer"
            )
        }
        true
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException gives false; other exceptions reach the caller.
        false
    }
}

/**
 * Returns null for any text that is not a whole number in Long range, e.g. "12a" or "".
 */
fun String.toLongNumber() = try {
    this.toLong()
} catch (e: Exception) {
    null
}

fun <T> LiveData<T>.debounce(duration: Long = 1000L, coroutineScope: CoroutineScope) =
    MediatorLiveData<T>().also { mld ->
        var job: Job? = null

        // Each source change cancels the pending job and starts a new delay, so only a value that
        // stays unchanged for duration ms is published.
        mld.addSource(this) { _ ->
            job?.cancel()
            job = coroutineScope.launch {
                delay(duration)
                // Reads the source's value when the delay ends, not the value that started it;
                // setting LiveData.value needs the main thread, so the scope's dispatcher must be
                // main.
                mld.value = this@debounce.value
            }
        }
    }

fun String.isEventAdsTriggerTime(
    interstitialTriggerTime: Pair<Long, List<String>>?,
    lastShowTime: Long
): Boolean {
    return interstitialTriggerTime.let {
        // A null setting becomes zero time and no events, so the result is then always false.
        val (targetShowTime, onEvents) = it ?: Pair(0L, emptyList())
        // Strictly greater, e.g. with 60000 ms required, exactly 60000 ms since the last show is
        // still too soon.
        val isAccessTime = (System.currentTimeMillis() - lastShowTime) > targetShowTime
        val isAdsOnEvent = onEvents.contains(this)

        isAccessTime && isAdsOnEvent
    }
}

fun showDialogError(activity: Activity, onDismiss: (() -> Unit)? = null) {
    val alertDialogBuilder = AlertDialog.Builder(activity)
    alertDialogBuilder.setIcon(R.drawable.ic_warning)
    alertDialogBuilder.setTitle(activity.getString(R.string.string_title_oops))
    alertDialogBuilder.setMessage(activity.getString(R.string.string_content_error))
    // onDismiss runs once, on a button press or a cancel; dismissDialogError does not run it.
    alertDialogBuilder.setNegativeButton(activity.getString(R.string.string_close)) { _, _ ->
        onDismiss?.invoke()
    }
        .setOnCancelListener {
            onDismiss?.invoke()
        }
    // Replaces the shared reference, so dismissDialogError can reach only this latest dialog.
    alertDialog = alertDialogBuilder.create()
    alertDialog?.show()
}

fun dismissDialogError(activity: Activity) {
    // Dismissing is skipped while the activity is finishing or destroyed; the activity is only
    // checked, not matched to the dialog's own.
    if (activity.isFinishing || activity.isDestroyed) {

    } else {
        alertDialog?.dismiss()
    }
}

fun cancelNotificationWaring(context: Context) {
    // Exceptions are caught and not reported.
    try {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(WARING_NOTIFICATION_ID)
    } catch (e: Exception) {
        e.fillInStackTrace()
    }
}

fun <R> runException(block: () -> R, function: ((Throwable) -> Unit)? = null): R? {
    // Catches any Throwable; the optional handler runs before reporting, and null is returned on
    // failure as well as when the block returns null.
    return kotlin.runCatching(block).onFailure {
        function?.invoke(it)
        it.handleExecption()
    }.getOrNull()
}
fun runOnUiThread(callback: () -> Unit) {
    // Always posts, so the callback runs later even when called on the main thread.
    Handler(Looper.getMainLooper()).post {
        callback.invoke()
    }
}

fun Map<String, Any>.toBundle(): Bundle {
    // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold.
    return bundleOf(*this.toList().toTypedArray())
}

fun isVersionForceUpdate(
    data: ForceUpdateModel,
    version: Int
) = try {
    // An empty type defaults to "TO", and case is ignored; an unknown name makes valueOf throw,
    // which gives false.
    val type =
        TypeForceUpdate.valueOf(data.type.ifEmpty { "TO" }.uppercase(Locale.ROOT))
    when (type) {
        // TO: update when the app is older, e.g. data 10 and app 9 is true; FROM_TO excludes both
        // ends, so with 5 and 10 only 6 to 9 match; LIKE needs an exact match.
        TypeForceUpdate.TO -> data.version > version
        TypeForceUpdate.FROM_TO -> data.version < version && data.endVersion > version
        TypeForceUpdate.LIKE -> data.version == version
    }
} catch (e: Exception) {
    e.printStackTrace()
    false
}
fun checkNull(item: Any?) = item == null
/**
 * Erasure makes the cast unchecked here, so a wrong type shows up later as ClassCastException
 * where the value is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.convert(): T = this as T

@Suppress("UNCHECKED_CAST")
@JvmName("convertValue")
fun <T> convert(value: Any?): T = value as T
// Log output is switched off; messages are dropped.
fun String.showLog(tag: String = "CUSTOM_LOG") {
}

/**
 * Java-facing form; the JVM name keeps it apart from the extension's static signature.
 */
@JvmName("showLogOf")
fun showLog(message: String, tag: String = "CUSTOM_LOG") = message.showLog(tag)
