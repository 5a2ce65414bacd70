/*
 * Message body pairing a fixed remote-control method string with key-command parameters.
 */
package ai.fenribex.remoteSDK.samsung.socketObjects

data class RemoteControlInfo(
    val method: String = "ms.remote.control",
    val params: RemoteControlParams,
)
