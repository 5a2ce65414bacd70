/*
 * Parses a JSON string into SocketConnectionInfo and keeps the result only when it is the
 * channel-connect event.
 */
@file:JvmName("SocketConnectionInfoKt")

package ai.fenribex.remoteSDK.samsung.socketObjects

import co.solvaza.library.extension.gsonInstance

fun String.jsonToSocketConnectionInfo(): SocketConnectionInfo? {
    val ret = gsonInstance.fromJson(this, SocketConnectionInfo::class.java)
    // Any other or absent event yields null.
    return if (ret.event == "ms.channel.connect") ret else null
}
