/*
 * One entry in the connect payload's client list, with every field nullable, including its
 * attributes.
 */
package ai.fenribex.remoteSDK.samsung.socketObjects

data class SocketClientInfo(
    val attributes: SocketDeviceAttributes?,
    val connectTime: Long?,
    val deviceName: String?,
    val id: String?,
    val isHost: Boolean?,
)
