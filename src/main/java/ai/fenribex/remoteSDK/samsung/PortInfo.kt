/*
 * Pairs a port and domain with an optional, mutable connection status.
 */
package ai.fenribex.remoteSDK.samsung

data class PortInfo(
    val port: Int,
    val domain: String,
    var connectionStatus: String?=null
)
