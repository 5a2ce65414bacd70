/*
 * Builds the remote-control mouse message that moves the pointer, nesting x, y and Time under
 * Position.
 */
package ai.fenribex.remoteSDK.samsung.request

import co.solvaza.library.extension.toJson

/**
 * Values go into the JSON unchanged, since nothing here checks their ranges or scales them.
 */
class MouseMoveRequest(val x: Float, val y: Float, val time: Long) : ISocketRequest {
    override fun getJson(): String {
        return mapOf(
            "method" to "ms.remote.control",
            "params" to mapOf(
                "Cmd" to "Move",
                "Position" to mapOf(
                    "x" to x,
                    "y" to y,
                    "Time" to time
                ),
                "TypeOfRemote" to "ProcessMouseDevice"
            )
        ).toJson()
    }
}
