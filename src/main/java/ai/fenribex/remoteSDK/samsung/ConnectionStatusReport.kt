/*
 * Reports a Samsung connection result as either a Connect attempt carrying a success flag or a
 * Disconnected event.
 */
package ai.fenribex.remoteSDK.samsung

sealed class ConnectionStatusReport(val device: SamsungDevice?) {
    class Connect(val isSuccess: Boolean, device: SamsungDevice): ConnectionStatusReport(device) {
    }
    class Disconnected(device: SamsungDevice?) : ConnectionStatusReport(device)

    val isConnectSuccess get() = (this as? Connect)?.isSuccess ?: false
    /**
     * True only for a Connect report whose device status equals CONNECT_DENY; a Disconnected
     * report is never counted as denied.
     */
    val isConnectDenied: Boolean get() {
        if ((this as? Connect) != null) {
            if (this.device?.connectionStatus == CONNECT_DENY) {
                return true
            }
        }
        return false
    }
}
