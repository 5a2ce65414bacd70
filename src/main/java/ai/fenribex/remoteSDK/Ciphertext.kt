/*
 * Holds one encryption result: the ciphertext bytes and the IV behind them.
 */
package ai.fenribex.remoteSDK

class Ciphertext(
    val ciphertext: ByteArray,
    val iv: ByteArray
)
