/*
 * Builds the remote-control message that ends text input, carrying only the input-end type and no
 * command.
 */
package ai.fenribex.remoteSDK.samsung.request

import co.solvaza.library.extension.toJson

class FinishSendTextRequest : ISocketRequest {
    override fun getJson(): String =
        mapOf(
            "method" to "ms.remote.control",
            "params" to mapOf(
                "TypeOfRemote" to "SendInputEnd"
            )
        ).toJson()
}
