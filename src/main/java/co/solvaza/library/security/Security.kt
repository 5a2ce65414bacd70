/*
 * Checks purchase data against a signature using an RSA public key given as Base64 X.509 bytes and
 * SHA1withRSA. verifyPurchase rejects empty inputs, builds the key with generatePublicKey and
 * hands off to verify. Every failure path, whether empty input, a bad key, bad Base64 or a
 * mismatched signature, ends as false.
 */
package co.solvaza.library.security

import android.text.TextUtils
import android.util.Base64
import android.util.Log

import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

class Security constructor(publicKey: String) {
    private val TAG: String = "Security"
    private val KEY_FACTORY_ALGORITHM: String = "RSA"
    private val SIGNATURE_ALGORITHM: String = "SHA1withRSA"
    /**
     * Public and mutable, and read again on each verifyPurchase call, so a new key applies from
     * the next call.
     */
    var BASE_64_ENCODED_PUBLIC_KEY: String = publicKey

    fun verifyPurchase(signedData: String?, signature: String?): Boolean {
        try {
            // TextUtils.isEmpty is true for both null and "", so a null or empty value in any of
            // the three fails here.
            val isNotEmpty =
                !TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(BASE_64_ENCODED_PUBLIC_KEY) && !TextUtils.isEmpty(
                    signature
                )
            if (!isNotEmpty) {
                Log.e(TAG, "Purchase verification failed: missing data.")
                return false
            }
            return verify(generatePublicKey(BASE_64_ENCODED_PUBLIC_KEY), signedData, signature)
        } catch (ex: Exception) {
            return false
        }
    }

    /**
     * Turns a missing algorithm into RuntimeException, a bad key spec into
     * IllegalArgumentException and anything else into a wrapped Exception; verifyPurchase catches
     * all three.
     */
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey = android.util.Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            Log.e(TAG, "Invalid key specification.")
            throw IllegalArgumentException(e)
        } catch (e: Exception) {
            Log.e(TAG, "Invalid key Exception.")
            throw Exception(e)
        }
    }

    private fun verify(
        publicKey: PublicKey,
        signedData: String?,
        signature: String?
    ): Boolean {
        val signatureBytes: ByteArray
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is reported
            // as failure.
            signatureBytes = android.util.Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Base64 decoding failed.")
            return false
        }
        try {
            val signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM)
            signatureAlgorithm.initVerify(publicKey)
            // The signed text is hashed as bytes in the platform default charset, so it must match
            // the exact bytes that were signed.
            signatureAlgorithm.update(signedData?.toByteArray())
            if (!signatureAlgorithm.verify(signatureBytes)) {
                Log.e(TAG, "Signature verification failed.")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "NoSuchAlgorithmException.")
        } catch (e: InvalidKeyException) {
            Log.e(TAG, "Invalid key specification.")
        } catch (e: SignatureException) {
            Log.e(TAG, "Signature exception.")
        }
        // Reached only after one of the caught exceptions above.
        return false
    }
}
