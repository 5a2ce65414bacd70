/*
 * A ConcurrentHashMap lets several threads add and look up devices at once without any locking
 * here.
 */
package ai.fenribex.remoteSDK

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceStore
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the devices that were connected in this run of the app, by device id.
 */
class TVDeviceConnectableStore(context: Context) : ConnectableDeviceStore {
    private val devices = ConcurrentHashMap<String, ConnectableDevice>()

    override fun addDevice(device: ConnectableDevice) {
        // A device added again under the same id replaces the earlier entry, and getDevice gives
        // null for an id never added.
        devices[device.id] = device
    }

    override fun getDevice(uuid: String): ConnectableDevice? = devices[uuid]
}
