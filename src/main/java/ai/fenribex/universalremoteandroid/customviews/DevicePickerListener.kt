/*
 * Callbacks for a device picker host; DeviceAdapter calls onPickDevice and onDisconnectWithDevice.
 */
package ai.fenribex.universalremoteandroid.customviews

import ai.fenribex.universalremoteandroid.data.TVDevice

interface DevicePickerListener {
    fun onPickDevice(device: TVDevice)
    fun onEndlessSearchDeviceChanged()
    fun onDisconnectWithDevice()
}
