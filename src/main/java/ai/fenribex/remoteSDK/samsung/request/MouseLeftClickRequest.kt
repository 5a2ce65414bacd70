/*
 * Builds a fixed remote-control message for a mouse left click; it has no fields, so every
 * instance yields the same JSON.
 */
package ai.fenribex.remoteSDK.samsung.request

import co.solvaza.library.extension.toJson

class MouseLeftClickRequest : ISocketRequest {
    override fun getJson(): String {
        return mapOf(
            "method" to "ms.remote.control",
            "params" to mapOf(
                "Cmd" to "LeftClick",
                "TypeOfRemote" to "ProcessMouseDevice"
            )
        ).toJson()
    }
}
