/*
 * Holds an optional Cling UPnP RemoteDevice, null unless given at construction.
 */
package ai.fenribex.universalremoteandroid.data

import org.fourthline.cling.model.meta.RemoteDevice

data class SamsungCastDevice(
        var upnpRemoteDevice: RemoteDevice? = null

)
