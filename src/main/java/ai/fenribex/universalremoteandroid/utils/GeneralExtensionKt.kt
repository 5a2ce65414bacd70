/*
 * Extension helpers shared across the app: permission checks, navigation guards, date, duration
 * and price formatting, null-guarded lets, RxJava and coroutine wrappers, and small file,
 * content-provider and dialog utilities. The direct store launcher reads the discount timer fields
 * in UniversalSharePref first and consults the remote store config only when no valid timer is
 * active. Device helpers build host and identity strings for UPnP RemoteDevice and multiscreen
 * Service objects. Most helpers catch failures and return a fallback (null, an empty string or the
 * partial result) instead of throwing.
 */
package ai.fenribex.universalremoteandroid.utils

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.management.PopUpThirdPartyPermission
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.ui.directstore.DirectStoreOneActivity
import ai.fenribex.universalremoteandroid.ui.directstore.discount.DirectStoreADiscountActivity
import ai.fenribex.universalremoteandroid.ui.directstore.discount.DirectStoreBDiscountActivity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.logEventTracking
import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import co.solvaza.library.utils.IMEIUtils
import co.solvaza.library.utils.getPrice
import co.solvaza.library.utils.getPriceCurrencyCode
import co.solvaza.library.views.directStore.CommonDirectStoreActivity.Companion.setupTracking

import com.android.billingclient.api.ProductDetails
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.samsung.multiscreen.Service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.LinkedList
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.fourthline.cling.model.meta.RemoteDevice

import unnamed.BuildOption

/**
 * Counts permissions that are not granted and returns true only when there are none, so an empty
 * list also returns true.
 */
fun Context.checkAppPermission(list: List<String>): Boolean {
    return if (list.map { checkCallingOrSelfPermission(it) }.filter { it != PackageManager.PERMISSION_GRANTED }.any()) false else true
}

/**
 * findNavController throws when the view has no NavController attached; that case becomes null
 * here.
 */
fun Activity.findNavControllerSafe(viewId: Int): NavController? {
    return try {
        this.findNavController(viewId)
    } catch (e: Exception) {
        null
    }
}

fun Fragment.findNavControllerSafe(): NavController? {
    return try {
        this.findNavController()
    } catch (e: Exception) {
        null
    }
}

/**
 * Navigates only when the current destination defines this action id; otherwise nothing happens,
 * where NavController.navigate would throw for an action unknown to the current destination, such
 * as after a repeated tap.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}

/**
 * Any occurrence of "ly" drops the last two characters, for example "Monthly" becomes "month" and
 * "Weekly" becomes "week"; other strings are only lowercased.
 */
fun String.simplyName(): String {
    return if (contains("ly")) {
        dropLast(2).lowercase(Locale.ROOT)
    } else {
        lowercase(Locale.ROOT)
    }
}

/**
 * Receiver is epoch milliseconds, formatted as two-digit day, short month name and year in the US
 * locale and the default time zone; any failure yields an empty string.
 */
fun Long.toddMMMMyyyy(): String {
    try {
        val date = Date(this)
        val pattern = "dd MMM yyyy"

        val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
        return simpleDateFormat.format(date)
    } catch (e: Exception) {

    }
    return ""
}

fun Context.openDirectStore(
    appPref: UniversalSharePref,
    isAtLaunch: Boolean = false,
    isAutoShow: Boolean = false,
    dsCondition: String
) {
    // An active discount timer takes precedence: timer name "DirectStoreVA" opens discount variant
    // A, any other name opens variant B, and the method returns without reading remote config.
    if (appPref.dsTimerType.isNotEmpty() && appPref.isValidTime()) {
        if (appPref.dsTimerName == "DirectStoreVA") {
            try {
                val intent = Intent(this, DirectStoreADiscountActivity::class.java)
                intent.setupTracking(
                    isAtLaunch,
                    isAutoShow,
                    dsCondition
                )
                startActivity(intent)
            } catch (e: Exception) {
                // A failure to start the activity is handed to handleExecption instead of
                // propagating to the caller.
                e.handleExecption()
            }
        } else {
            try {
                val intent = Intent(this, DirectStoreBDiscountActivity::class.java)
                intent.setupTracking(
                    isAtLaunch,
                    isAutoShow,
                    dsCondition
                )
                startActivity(intent)
            } catch (e: Exception) {
                e.handleExecption()
            }
        }
        return
    }


    // Without a valid timer, the store config parsed from remote config chooses the screen; a null
    // config or an unrecognized name falls back to DirectStoreOneActivity, the same as
    // "DirectStore1".
    when (StoreConfigItem.getDirectStoreConfig(RemoteConfigValues.STORE_CONFIG.second.convert())?.name) {
        "DirectStoreVA" -> {
            try {
                val intent = Intent(this, DirectStoreADiscountActivity::class.java)
                intent.setupTracking(
                    isAtLaunch,
                    isAutoShow,
                    dsCondition
                )
                startActivity(intent)
            } catch (e: Exception) {
                e.handleExecption()
            }
        }

        "DirectStoreVB" -> {
            try {
                val intent = Intent(this, DirectStoreBDiscountActivity::class.java)
                intent.setupTracking(
                    isAtLaunch,
                    isAutoShow,
                    dsCondition
                )
                startActivity(intent)
            } catch (e: Exception) {
                e.handleExecption()
            }
        }

        "DirectStore1" -> {
            try {
                val intent = Intent(this, DirectStoreOneActivity::class.java)
                intent.setupTracking(
                    isAtLaunch,
                    isAutoShow,
                    dsCondition
                )
                startActivity(intent)
            } catch (e: Exception) {
                e.handleExecption()
            }
        }

        else -> {
            try {
                val intent = Intent(this, DirectStoreOneActivity::class.java)
                intent.setupTracking(
                    isAtLaunch,
                    isAutoShow,
                    dsCondition
                )
                startActivity(intent)
            } catch (e: Exception) {
                e.handleExecption()
            }
        }
    }
}

/**
 * The block runs only when every argument is non-null; the block itself may still return null.
 */
fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> safeLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null
}

/**
 * On API 31 and above the default vibrator comes from VibratorManager, below that from the
 * deprecated VIBRATOR_SERVICE; a null receiver makes the non-null cast fail, so callers need a
 * live activity.
 */
fun Activity?.getVibrator(): Vibrator {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            this?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        this?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

}

fun AdsManager.showInterAdsWithScope(
    activity: Activity,
    event: String,
    showNow: Boolean = false,
    interstitialAdCallback: InterstitialAdCallback? = null,
    impressionExtraTrackingInfo: Map<String, String> = emptyMap(),
    scope: CoroutineScope,
) {
    // Showing the interstitial is launched on the Main dispatcher, so it does not run if the scope
    // is cancelled before the coroutine starts.
    scope.launch(Dispatchers.Main) {
        showInterstitialAd(
            activity = activity,
            eventType = event,
            showNow = showNow,
            interstitialAdCallback = interstitialAdCallback,
            impressionExtraTrackingInfo = impressionExtraTrackingInfo
        )
    }
}

/**
 * Host part of the UPnP device description URL.
 */
fun RemoteDevice.getHost(): String {
    return this.identity.descriptorURL.host
}

/**
 * Empty string when the service URI has no host.
 */
fun Service.getHost(): String {
    return uri.host ?: ""
}

/**
 * The UDN identifier is joined with the host, so the same device seen at a different address
 * yields a different key.
 */
fun RemoteDevice.uuid(): String {
    return this.identity.udn.identifierString + getHost()
}

fun <T : Any> Observable<T>.lazySubscribe(
    startWith: (() -> Unit)? = null,
    onNext: ((T) -> Unit),
    onError: ((String) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
): Disposable {
    // startWith runs synchronously on the caller's thread before the subscription is made.
    startWith?.invoke()
    // Work is subscribed on the io scheduler and delivered on the main thread. onComplete runs
    // after every onNext, for example three times for three items, and once before onError on
    // failure; the stream's own completion event is not handled.
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                onNext(it)
                onComplete?.invoke()
            },
            {
                onComplete?.invoke()
                onError?.invoke(it.message ?: "")
            })
}

/**
 * Receiver is a count of seconds: 3725 gives minutes 62 and hours 1, so "01:02:05". Hours wrap at
 * 24, so 90000 seconds (25 hours) prints "01:00:00".
 */
fun Long.durationFormat(): String {
    val seconds: Long = this % 60
    val minutes: Long = this / 60
    val hours: Long = minutes / 60
    return String.format("%02d:%02d:%02d", hours % 24, minutes % 60, seconds)
}

/**
 * Writes the bitmap as PNG into an "outputs" folder under the app's external files directory;
 * createTempFile adds generated characters to the name, so the saved name differs from
 * fileNameToSave.
 */
fun bitmapToFile(context: Context?, bitmap: Bitmap, fileNameToSave: String): File? {
    var file: File? = null
    return try {
        val outputDir = File(context?.getExternalFilesDir(null), "outputs")
        // mkdir creates only the last folder and its result is ignored, so an existing folder is
        // fine.
        outputDir.mkdir();
        file = File.createTempFile(fileNameToSave, ".png", outputDir);
        val bos = ByteArrayOutputStream()
        // The quality argument is ignored for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0 , bos)
        val bitmapdata = bos.toByteArray()

        //write the bytes in file
        val fos = FileOutputStream(file)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
        file
    } catch (e: Exception) {
        e.printStackTrace()
        // Returns null if the failure happened before the file was created, otherwise the created
        // file, which may be empty or partly written.
        file
    }
}

/**
 * Rows are sorted descending by the given column. A null cursor or zero rows gives an empty list;
 * queryCur is called once per row with the cursor already positioned on it.
 */
fun <T> Application.queryContentProvider(
    queryColumn: Array<String>,
    uri: Uri,
    columnAscOrder: String,
    queryCur: (Cursor) -> T,
): List<T> {

    val result = LinkedList<T>()
    val cursor = contentResolver.query(
        uri,
        queryColumn,
        null,
        null,
        "$columnAscOrder DESC"
    )
    if (cursor != null && cursor.count > 0) {
        if (cursor.moveToFirst()) {
            do {
                result.add(queryCur(cursor))
            } while (cursor.moveToNext())
        }
    }
    cursor?.close()

    return result
}

/**
 * Reads the whole asset as UTF-8 text, and use closes the reader even when reading fails.
 */
fun AssetManager.readAssetsFile(fileName: String): String = open(fileName).bufferedReader().use{
    it.readText()
}

/**
 * The OK button is looked up in the show listener because the custom layout is inflated only when
 * the dialog is shown. onPermissionGranted runs only on that button tap, not when the dialog is
 * cancelled by back or an outside touch.
 */
fun Context.showAskOSPermission(onPermissionGranted:() -> Unit = {}) {
    val builder = MaterialAlertDialogBuilder(this, R.style.DialogOverlay)
    builder.setCancelable(true)
    builder.setView(R.layout.dialog_ask_third_party_permission)
    val dialog = builder.create()

    dialog.setOnShowListener {
        val button = dialog.findViewById<View>(R.id.btn_os_ok_got_it)
        button?.setOnClickListener {
            dialog.cancel()
            onPermissionGranted()
        }
    }
    logEventTracking(PopUpThirdPartyPermission())
    dialog.show()
}

fun Context.getApplicationName(): String {
    val applicationInfo = applicationInfo
    val stringId = applicationInfo.labelRes
    // A labelRes of 0 means the manifest label is a literal string, so nonLocalizedLabel is used
    // instead of a resource lookup.
    return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else getString(stringId)
}

fun Context.buildCSEmailFooter() : String {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)

    // If IMEIUtils returns null, the literal text "IMEI" takes its place in the footer.
    return getString(
        R.string.cs_send_mail_footer_format,
        getApplicationName(),
        packageInfo.versionName,
        packageName,
        Build.VERSION.RELEASE,
        IMEIUtils.getDeviceIMEI(this) ?: "IMEI",
        BuildOption.ADJUST_TOKEN
    )
}

/**
 * Receiver is a past timestamp in milliseconds. True only while the elapsed whole hours fall
 * within the day-th 24-hour window: for day 1, 30 hours gives 24 <= 30 <= 47, which is true, and
 * 50 hours is false. Partial hours are truncated, and day <= 0 is always false.
 */
fun Long.isAfterDay(day: Int): Boolean {

    if (day<=0){
        return false
    }
    val curTime = System.currentTimeMillis()
    val diffTimeInHour = (curTime - this) / (60 * 60 * 1000)

    return  (day*24 <= diffTimeInHour) && (diffTimeInHour <= (day+1)*24-1)
}

fun String.isDayOne() : Boolean{
    return this == "dsday1"
}

fun String.isDayTwo() : Boolean{
    return this == "dsday2"
}



fun ProductDetails.dividePriceBy(time : Int): String {
    // A time of zero or less is treated as 1, so the full price is shown. A price of 24 over 12
    // gives "2.00" after the currency symbol, with grouping and two decimals.
    val priceAverage = this.getPrice() / ( if (time>0 ) time else 1)
    return  try {
        val currency = Currency.getInstance(this.getPriceCurrencyCode())
        "${currency.symbol ?: "$"}${DecimalFormat("#,##0.00").format(priceAverage)}"
    }catch (e : Exception){
        e.handleExecption()

        // The fallback uses the device locale's currency symbol and the unformatted average.
        val currencyDefault = Currency.getInstance(Locale.getDefault())
        "${currencyDefault.symbol}${priceAverage}"
    }

}

fun Int.minutesToMillis() : Long{
    // The Long literal makes the multiplication run in Long, so 5 gives 300000 and large minute
    // counts do not overflow Int.
    return this * 60000L
}
