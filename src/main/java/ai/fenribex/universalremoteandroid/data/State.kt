/*
 * Sealed set of connection states, so a when over State can be exhaustive; only Loading carries no
 * ConnectableDevice.
 */
package ai.fenribex.universalremoteandroid.data

import com.connectsdk.device.ConnectableDevice

sealed class State {
    object Loading : State()
    class Success(val device: ConnectableDevice) : State()
    class ConnectionDenied(val device: ConnectableDevice) : State()
    class WaitForAllow(val device: ConnectableDevice) : State()

}
