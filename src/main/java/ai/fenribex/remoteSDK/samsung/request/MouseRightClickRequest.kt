/*
 * Builds a fixed remote-control message for a mouse right click, differing from the left-click
 * message only in its Cmd value.
 */
package ai.fenribex.remoteSDK.samsung.request

import co.solvaza.library.extension.toJson

class MouseRightClickRequest : ISocketRequest {
    override fun getJson(): String {
        return mapOf(
            "method" to "ms.remote.control",
            "params" to mapOf(
                "Cmd" to "RightClick",
                "TypeOfRemote" to "ProcessMouseDevice"
            )
        ).toJson()
    }
}
