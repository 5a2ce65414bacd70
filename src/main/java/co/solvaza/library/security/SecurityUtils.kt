/*
 * Checks whether the running app's signing certificates match a list of allowed fingerprints
 * carried in a JSON payload, then posts a verdict to the application's security LiveData.
 * checkSecurity parses the JSON, decrypts each allowed entry with AES/CBC using a key and IV both
 * cut from keyRaw, and compares the entries case-insensitively against Base64 digests of the
 * package's certificates. A match posts NO_ACTION; no match posts the payload's process type with
 * a title and content. Parse, decryption and package lookup failures are caught and become null or
 * empty results.
 */
package co.solvaza.library.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import co.solvaza.library.common.R
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.utils.IMEIUtils
import co.solvaza.library.views.BaseApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * keyRaw needs at least 16 characters, since its first 16 form the key and its last 16 the IV;
 * with 32 characters they are disjoint, and with 20 they share characters 4 to 15.
 */
class SecurityUtils(val context: Context, val keyRaw: String) {
    val TEXT_TYPE_AES = "AES"
    val TEXT_TYPE_AES_CBC = "AES/CBC/PKCS7Padding"
    val TEXT_TYPE_SHA = "SHA"

    /**
     * If the JSON cannot be parsed or isActive is false, nothing is posted, so observers receive
     * no result for this call.
     */
    fun checkSecurity(rawValue: String) {
        val securityData = readJsonData(rawValue)

        securityData?.let { data ->
            if (!data.isActive) return
            val packageName = context.packageName
            val currentSha256List = getApplicationSignature(packageName)
            // decrypt returns null for an entry it cannot decrypt, and a null entry never equals a
            // digest, so it simply never matches.
            val securityList = data.security.map { base64Encoded ->
                val encodedByte = decrypt(Base64.decode(base64Encoded, Base64.DEFAULT))
                encodedByte
            }

            // First app signature that matches one of the decrypted allowed signatures
            val isMatched = currentSha256List.firstNotNullOfOrNull { current ->
                securityList.firstNotNullOfOrNull { security ->
                    if (security?.lowercase() == current.lowercase()) current else null
                }
            }

            // Only the presence of a match matters here; the matched digest itself is not used.
            isMatched?.let {
                val deviceIMEI = IMEIUtils.getDeviceIMEI(context)
                // The tracking user id is set only when an IMEI is available, but NO_ACTION is
                // posted either way.
                deviceIMEI?.let {
                    BaseEventTrackingManager.Instance?.setUserId(deviceIMEI)
                }
                BaseApplication.instance.liveDataResultSecurity
                    .postValue(SecurityResult(SecurityType.NO_ACTION))
            } ?: let {
                // Any exception from forValue falls back to NO_ACTION, so an unknown type still
                // posts NO_ACTION, but with a title and content attached.
                val processType = try {
                    SecurityType.forValue(data.typeProcess.lowercase())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    SecurityType.NO_ACTION
                }

                // A missing title or content falls back to the library's string resources.
                val title = data.title ?: context.getString(R.string.string_warning)
                val content = data.content ?: context.getString(R.string.string_content_update)
                BaseApplication.instance.liveDataResultSecurity
                    .postValue(SecurityResult(processType, title, content))
            }
        }
    }

    private fun readJsonData(data: String): SecurityData? =
        try {
            val type = object : TypeToken<SecurityData>() {}.type
            // A parse error is caught and yields null, which checkSecurity treats the same as an
            // inactive payload.
            Gson().fromJson(data, type)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

    private fun getApplicationSignature(
        packageName: String = context.packageName
    ): List<String> = try {
        val sha256List = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val signingInfo = context.packageManager
                .getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo
            // With multiple signers, the current APK signers are hashed; otherwise
            // signingCertificateHistory is hashed, which on Android includes earlier certificates
            // after key rotation, so any of them can match.
            if (signingInfo?.hasMultipleSigners() == true) {
                signingInfo.let {
                    it.apkContentsSigners.map { item ->
                        val messageDigest = MessageDigest.getInstance(TEXT_TYPE_SHA)
                        // Each certificate's encoded bytes are hashed with the "SHA" digest and
                        // Base64-encoded. trim removes the trailing newline that Base64.DEFAULT
                        // appends, which would otherwise stop any comparison from succeeding.
                        messageDigest.update(item.toByteArray())
                        val digest2 = messageDigest.digest()
                        val encode = Base64.encode(digest2, Base64.DEFAULT)
                        return@map String(encode, StandardCharsets.UTF_8).trim()
                    }
                }
            } else {
                signingInfo?.let {
                    it.signingCertificateHistory.map { item ->
                        val messageDigest = MessageDigest.getInstance(TEXT_TYPE_SHA)
                        messageDigest.update(item.toByteArray())
                        val digest2 = messageDigest.digest()
                        val encode = Base64.encode(digest2, Base64.DEFAULT)
                        return@map String(encode, StandardCharsets.UTF_8).trim()
                    }
                }
            }
        } else {
            // Before API 28, the platform exposes signatures only through GET_SIGNATURES.
            val signatures = context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

            signatures?.map { item ->
                val messageDigest = MessageDigest.getInstance(TEXT_TYPE_SHA)
                messageDigest.update(item.toByteArray())
                val digest2 = messageDigest.digest()
                val encode = Base64.encode(digest2, Base64.DEFAULT)

                return@map String(bytes = encode, charset = StandardCharsets.UTF_8).trim()
            }
        }

        // A null signingInfo or signatures array becomes an empty list. A lookup exception also
        // yields an empty list, which never matches, so the no-match branch is posted.
        sha256List ?: listOf()
    } catch (ex: Exception) {
        listOf()
    }

    /**
     * encrypt uses the same key and IV as decrypt, so its output is what decrypt accepts.
     */
    private fun encrypt(plaintext: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TEXT_TYPE_AES_CBC)
        val iv = IvParameterSpec(getIvSpecRaw().toByteArray(StandardCharsets.UTF_8))
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(getKey16()), iv)
        return cipher.doFinal(plaintext)
    }

    private fun decrypt(cipherText: ByteArray): String? =
        try {
            val cipher = Cipher.getInstance(TEXT_TYPE_AES_CBC)
            val iv = IvParameterSpec(getIvSpecRaw().toByteArray(StandardCharsets.UTF_8))
            // If keyRaw is too short to yield a key or IV, initialisation fails inside this try
            // and decrypt returns null.
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(getKey16()), iv)
            val decoded = cipher.doFinal(cipherText)
            String(decoded, StandardCharsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

    private fun getSecretKey(key16: String): SecretKeySpec? =
        try {
            SecretKeySpec(
                key16.toByteArray(StandardCharsets.UTF_8),
                TEXT_TYPE_AES
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

    // Key is the first 16 characters of keyRaw
    private fun getKey16(): String =
        try {
            // substring throws when keyRaw has fewer than 16 characters, and the catch takes over.
            keyRaw.substring(0, 16)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }

    // IV is the last 16 characters of keyRaw
    private fun getIvSpecRaw(): String =
        try {
            // With a 32-character keyRaw this takes indices 16 to 31.
            keyRaw.substring(keyRaw.length - 16, keyRaw.length)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
}
