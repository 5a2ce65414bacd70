/*
 * Null fallbacks, visibility setters and a one-line device description; a null part of that
 * description prints as the text null.
 */
package ai.fenribex.universalremoteandroid.utils

import android.view.View
import com.connectsdk.device.ConnectableDevice

/**
 * Fallbacks for nullable values, view visibility shortcuts and the device description that the
 * pick-device events carry.
 */
fun Boolean?.defaultFalse(): Boolean = this ?: false

/**
 * On the JVM this function and the extension above would share one static signature, so this name
 * keeps them apart.
 */
@JvmName("defaultFalseOf")
fun defaultFalse(value: Boolean?): Boolean = value ?: false

fun String?.defaultEmpty(): String = this ?: ""

fun <T> List<T>?.defaultEmpty(): List<T> = this ?: emptyList()

fun String?.default(value: String): String = this ?: value

fun <T> T?.orDefault(value: T): T = this ?: value

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun ConnectableDevice.getDeviceInfo(): String =
    "$friendlyName ($modelName) $ipAddress: $connectedServiceNames"
