/*
 * Top-level connect message; connectionToken reads the token from data, giving null when data or
 * token is absent.
 */
package ai.fenribex.remoteSDK.samsung.socketObjects

data class SocketConnectionInfo(
    val data: SocketAuthenticationInfo?,
    val event: String?,
) {
    val connectionToken: String?
        get() {
            return this.data?.token
        }
}
