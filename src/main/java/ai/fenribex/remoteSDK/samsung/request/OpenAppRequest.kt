/*
 * Builds the channel-emit message that launches an app on the host, choosing the launch action
 * from the app type.
 */
package ai.fenribex.remoteSDK.samsung.request

import co.solvaza.library.extension.toJson

val OPEN_APP_REQUEST_EVENT = "ed.apps.launch"

class OpenAppRequest(val appId: String, val appType: Int) : ISocketRequest {
    override fun getJson(): String {
        return mapOf(
            "method" to "ms.channel.emit",
            "params" to mapOf(
                "event" to OPEN_APP_REQUEST_EVENT,
                "to" to "host",
                "data" to mapOf(
                    "action_type" to when (appType) {
                        // Only type 4 maps to NATIVE_LAUNCH, and every other value, such as 2 or
                        // 0, is sent as DEEP_LINK.
                        4 -> "NATIVE_LAUNCH"
                        else -> "DEEP_LINK"
                    },
                    "appId" to appId
                )
            )
        ).toJson()
    }
}
