/*
 * Wraps a ConnectableDevice with a Samsung flag that defaults to false.
 */
package ai.fenribex.universalremoteandroid.data

import com.connectsdk.device.ConnectableDevice

data class TVDevice(
        val device: ConnectableDevice,
        val isSamSungDevice: Boolean = false
)
