/*
 * Attributes of a client entry, with a name and token both declared non-null.
 */
package ai.fenribex.remoteSDK.samsung.socketObjects

data class SocketDeviceAttributes(
    val name: String,
    val token: String,
)
