/*
 * Payload of a connect message: a client list, an id and a token, all nullable.
 */
package ai.fenribex.remoteSDK.samsung.socketObjects

data class SocketAuthenticationInfo(
    val clients: List<SocketClientInfo>?,
    val id: String?,
    val token: String?,
)
