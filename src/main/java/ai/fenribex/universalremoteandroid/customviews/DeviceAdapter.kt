/*
 * Backs a RecyclerView list of discovered TV devices, each wrapped in a TVDevice. It tracks at
 * most one connected row by position. Callers add, replace, insert or remove devices and mark the
 * connected one through setSelection. The selectedPosition setter then rebinds the affected rows.
 * Each row reports a tap to the DevicePickerListener as a pick, and a tap on its cancel button as
 * a disconnect request.
 */
package ai.fenribex.universalremoteandroid.customviews

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.data.TVDevice
import ai.fenribex.universalremoteandroid.utils.isSamsungTV
import ai.fenribex.universalremoteandroid.utils.onDebounceClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.getColorRessource
import com.connectsdk.device.ConnectableDevice

class DeviceAdapter(private val context: Context,
                    private val listener: DevicePickerListener): RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {

    private val listDevices = ArrayList<TVDevice>()

    /**
     * Holds the index of the connected row, or NO_POSITION (-1) when there is none. The setter
     * ignores an unchanged value and otherwise rebinds both the old and new rows. For example,
     * moving from 2 to 5 notifies rows 2 and 5, so row 2 loses its connected styling.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
        set(value) {
            if (field == value) {
                return
            }

            val recentlySelectedItemPosition = field
            field = value

            if (recentlySelectedItemPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(recentlySelectedItemPosition)
            }

            if (field != RecyclerView.NO_POSITION) {
                notifyItemChanged(field)
            }
        }

    fun getSelectedItem(): Pair<Int, TVDevice>? {
        // getOrNull returns null for NO_POSITION or for an index past the end, so in those cases
        // no pair is returned.
        val item = listDevices.getOrNull(selectedPosition)
        return if (item != null) {
            Pair(selectedPosition, item)
        } else {
            null
        }
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var txtDeviceName: AppCompatTextView = itemView.findViewById(R.id.txtDeviceName)
        var imgDeviceIcon: AppCompatImageView = itemView.findViewById(R.id.imgDeviceIcon)
        var imgCancelConnection: AppCompatImageView = itemView.findViewById(R.id.btnCancelConnection)
        var txtConnectionStatus: AppCompatTextView = itemView.findViewById(R.id.txtConnectionStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_device, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = listDevices[position]
        val connectableDevice = device.device
        // Chromecast entries get the service names in brackets before the friendly name. Any entry
        // with service names also gets them in parentheses after it, so "Den" with names "X" on
        // another service shows "Den(X)".
        val indexString = if (connectableDevice.serviceId == "Chromecast"){
            connectableDevice.connectedServiceNames.let { "[$it]" }
        } else ""

        val deviceServices = if (connectableDevice.connectedServiceNames != null) {
            connectableDevice.connectedServiceNames.let { "($it)" }
        } else ""

        holder.txtDeviceName.text = "$indexString${connectableDevice.friendlyName}$deviceServices"

        // Listeners are set again on every bind because holders are reused for different devices.
        holder.itemView.onDebounceClickListener {
            listener.onPickDevice(device)
        }

        // The selected row shows green status, the connected icon, connected text and a visible
        // cancel button. Other rows show purple status, the not-connected icon, available text and
        // no button.
        val isSelected = selectedPosition == position

        holder.txtConnectionStatus.setTextColor(getColorRessource(context, if (isSelected) R.color.green_primary else R.color.purple_primary))

        holder.imgDeviceIcon.setImageResource(if (isSelected) R.drawable.ic_connected_device else R.drawable.ic_not_connected)

        holder.txtConnectionStatus.text = context.getString(if (isSelected) R.string.connected else R.string.available)
        holder.imgCancelConnection.visibility = if (isSelected) View.VISIBLE else  View.GONE
        holder.imgCancelConnection.onDebounceClickListener {
            listener.onDisconnectWithDevice()
        }
    }

    override fun getItemCount(): Int {
        return listDevices.size
    }

    // replace an entry with the same ip and services, otherwise append it
    fun addOrReplace(device: ConnectableDevice, isSamSungDevice: Boolean = false) {
        val mDevice = TVDevice(device, isSamSungDevice)
        // Entries match on ip address plus service names. So one device advertising different
        // service names gets a separate row for each.
        val indexOf = listDevices.indexOfFirst {
            it.device.ipAddress == mDevice.device.ipAddress &&
                    it.device.connectedServiceNames == mDevice.device.connectedServiceNames
        }

        if (indexOf == -1) {
            listDevices.add(mDevice)
            notifyItemInserted(listDevices.size - 1)
        } else {
            // A replacement keeps the same row index, so selectedPosition still points at this
            // device.
            listDevices[indexOf] = mDevice
            notifyItemChanged(indexOf)
        }
    }

    fun getItem(position: Int): TVDevice? {
        return if (listDevices.isNotEmpty()) {
            listDevices[position]
        } else {
            null
        }
    }

    fun clear() {
        // The selection is reset first, so the setter notifies the old row while it still exists.
        // notifyDataSetChanged then redraws the emptied list.
        selectedPosition = RecyclerView.NO_POSITION
        listDevices.clear()
        notifyDataSetChanged()
    }

    fun remove(item: ConnectableDevice, isSamSungDevice: Boolean = false) {
        val d = TVDevice(item, isSamSungDevice)
        // The lookup relies on TVDevice equality against a freshly built wrapper.
        val indexOf = listDevices.indexOf(d)
        if (indexOf == -1 || indexOf >= listDevices.size) {
            return
        }

        listDevices.removeAt(indexOf)
        notifyItemRemoved(indexOf)
        // Removing a row above the selection shifts the selected device up by one. The index is
        // decremented to stay on it: removing row 1 with selection 3 gives 2.
        if (indexOf < selectedPosition) {
            selectedPosition -= 1
        }
    }

    fun insert(device: ConnectableDevice, index: Int, isSamSungDevice: Boolean = false) {
        listDevices.add(index, TVDevice(device, isSamSungDevice))
        notifyItemInserted(index)
    }

    // Methods that allow for Selection
    fun setSelection(connectableDevice: ConnectableDevice) {
        if (listDevices.isEmpty()) {
            return
        }

        val d = TVDevice(connectableDevice, connectableDevice.isSamsungTV)
        // Matches on service names and friendly name, not on ip address. The first match wins.
        val indexOfFirst = listDevices.indexOfFirst {
            val sameServices = it.device.connectedServiceNames == d.device.connectedServiceNames
            val sameName = it.device.friendlyName == d.device.friendlyName
            sameServices && sameName
        }

        // No match gives -1, which equals NO_POSITION, so the selection is cleared and the old row
        // is rebound.
        selectedPosition = indexOfFirst
    }

    fun clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION
    }
}
