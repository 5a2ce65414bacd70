/*
 * A device picker list that receives both Connect SDK discovery events and Samsung multiscreen
 * search results and merges them into one DeviceAdapter. Every discovery callback posts its
 * adapter change to the UI thread through Util.runOnUI. Fire TV devices are added separately
 * through addFireTVDeviceList.
 */
package ai.fenribex.universalremoteandroid.customviews

import ai.fenribex.remoteSDK.firetv.data.FireTVDevice

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.connectsdk.core.Util
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import com.samsung.multiscreen.Search
import com.samsung.multiscreen.Service

class RecyclerDeviceView(context: Context, val listener: DevicePickerListener) : RecyclerView(context),
    DiscoveryManagerListener, Search.OnServiceFoundListener, Search.OnServiceLostListener {
    var pickerAdapter = DeviceAdapter(context, listener)

    init {
        adapter = pickerAdapter
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) {
        // A failed discovery empties the whole list.
        Util.runOnUI { pickerAdapter.clear() }
    }

    override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
        Util.runOnUI {
            // DIAL, FireTV and AirPlay entries from Connect SDK are dropped; Fire TV devices reach
            // the list through addFireTVDeviceList instead.
            if (
                device.serviceId != "DIAL"
                && device.serviceId != "FireTV"
                && device.serviceId != "AirPlay"
            ) {
                pickerAdapter.addOrReplace(device)
            }
        }
    }

    override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {
        // Refreshes the whole list rather than only the changed row.
        Util.runOnUI { pickerAdapter.notifyDataSetChanged() }
    }

    override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {
        Util.runOnUI { pickerAdapter.remove(device) }
    }

    override fun onFound(samsungService: Service?) {
        if (samsungService != null) {
            Util.runOnUI {
                // Samsung services are rebuilt as ConnectableDevice entries, and the listener is
                // told after each addition or loss.
                pickerAdapter.addOrReplace(samsungService.convertToTVDevice(), true)
                listener.onEndlessSearchDeviceChanged()
            }
        }
    }

    override fun onLost(samsungService: Service?) {
        if (samsungService != null) {
            Util.runOnUI {
                pickerAdapter.remove(samsungService.convertToTVDevice(), true)
                listener.onEndlessSearchDeviceChanged()
            }
        }
    }

    fun addFireTVDeviceList(deviceList: List<FireTVDevice>) {
        // Unlike the callbacks, this updates the adapter on the caller's thread.
        deviceList.forEach {
            pickerAdapter.addOrReplace(it)
        }
    }
}
