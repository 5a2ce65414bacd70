/*
 * Builds the channel-emit message that asks the host for installed apps, using the shared
 * REQUEST_APP_EVENT name and no data payload.
 */
package ai.fenribex.remoteSDK.samsung.request

import co.solvaza.library.extension.toJson

class RequestAppList : ISocketRequest {
    override fun getJson(): String {
        return mapOf(
            "method" to "ms.channel.emit",
            "params" to mapOf(
                "event" to REQUEST_APP_EVENT,
                "to" to "host"
            )
        ).toJson()
    }
}
