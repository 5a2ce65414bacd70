/*
 * Defines connection status strings; ConnectionStatusReport compares a device's status against
 * CONNECT_DENY.
 */
package ai.fenribex.remoteSDK.samsung

val CONNECT_ALLOW = "ms.channel.connect"
val CONNECT_DENY = "ms.channel.unauthorized"
val CONNECT_ERROR = "CONNECTION_ERROR"
