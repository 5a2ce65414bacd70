/*
 * Adapts a Samsung multiscreen service into a Connect SDK device so that both kinds share one
 * list.
 */
@file:JvmName("RecyclerDeviceViewKt")

package ai.fenribex.universalremoteandroid.customviews

import com.connectsdk.device.ConnectableDevice
import com.samsung.multiscreen.Service

internal fun Service.convertToTVDevice(): ConnectableDevice {
    val connectableDevice =
        ConnectableDevice(uri.host ?: "", name ?: "", "", version ?: "")
    connectableDevice.serviceId = "Samsung TV"
    connectableDevice.featuresReady = true
    return connectableDevice
}
