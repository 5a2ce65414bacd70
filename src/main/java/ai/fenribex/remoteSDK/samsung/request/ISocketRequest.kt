/*
 * Common contract for outgoing messages, where each implementer renders itself as a JSON string.
 */
package ai.fenribex.remoteSDK.samsung.request

interface ISocketRequest {
    fun getJson(): String
}
