/*
 * Builds the channel-emit message that asks the host for one app's icon, found by the given icon
 * path.
 */
package ai.fenribex.remoteSDK.samsung.request

import co.solvaza.library.extension.toJson

/**
 * Event name placed in the message's event field.
 */
val APP_ICON_REQUEST = "ed.apps.icon"

class AppIconRequest(val iconPath: String) : ISocketRequest {
    override fun getJson(): String {
        return mapOf(
            "method" to "ms.channel.emit",
            "params" to mapOf(
                "to" to "host",
                "event" to APP_ICON_REQUEST,
                "data" to mapOf("iconPath" to iconPath)
            )
        ).toJson()
    }
}
