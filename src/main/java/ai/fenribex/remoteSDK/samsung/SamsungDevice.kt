/*
 * A mutable holder: callers overwrite connectionStatus with each new outcome, while
 * connectableDevice stays fixed.
 */
package ai.fenribex.remoteSDK.samsung

import com.connectsdk.device.ConnectableDevice

/**
 * A Samsung TV being connected over its remote-control websocket. connectionStatus is the outcome
 * of the connect (CONNECT_ALLOW, CONNECT_DENY or an error), null until one is known.
 */
class SamsungDevice(val connectableDevice: ConnectableDevice) {
    var connectionStatus: String? = null
}
