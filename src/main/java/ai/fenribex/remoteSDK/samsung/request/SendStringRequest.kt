/*
 * Builds the remote-control message that types text, sending it base64-encoded as DataOfCmd
 * declares.
 */
package ai.fenribex.remoteSDK.samsung.request

import android.util.Base64
import co.solvaza.library.extension.toJson

class SendStringRequest(val string: String) : ISocketRequest {
    override fun getJson(): String {
        // UTF-8 bytes keep non-ASCII text intact, and NO_WRAP keeps the result free of line
        // breaks, so "hi" becomes "aGk=".
        val base = Base64.encodeToString(string.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        return mapOf(
            "method" to "ms.remote.control",
            "params" to mapOf(
                "Cmd" to base,
                "DataOfCmd" to "base64",
                "TypeOfRemote" to "SendInputString"
            )
        ).toJson()
    }
}
