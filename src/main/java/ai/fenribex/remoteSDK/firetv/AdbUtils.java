/*
 * readCryptoConfig and writeNewCryptoConfig both return null instead of throwing, so a caller can
 * fall back from reading a saved pair to generating a new one. Both hand getBase64Impl to the ADB
 * library for its Base64 encoding, and both use the same two file names under the folder they are
 * given.
 */
package ai.fenribex.remoteSDK.firetv;

import android.util.Base64;

import com.cgutman.adblib.AdbBase64;
import com.cgutman.adblib.AdbCrypto;

import java.io.File;

/**
 * Keeps the RSA key pair that the ADB connection to a Fire TV signs with, as two files in the
 * app's data folder.
 */
public class AdbUtils {
    public static final String PUBLIC_KEY_NAME = "public.key";
    public static final String PRIVATE_KEY_NAME = "private.key";

    /**
     * Null when either file is missing or cannot be read.
     */
    public static AdbCrypto readCryptoConfig(File dataDir) {
        File pubKey = new File(dataDir, PUBLIC_KEY_NAME);
        File privKey = new File(dataDir, PRIVATE_KEY_NAME);
        // Both files must exist; with only one of them present, the pair counts as absent.
        if (!pubKey.exists() || !privKey.exists()) {
            return null;
        }
        try {
            return AdbCrypto.loadAdbKeyPair(getBase64Impl(), privKey, pubKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Generates a new key pair and saves it over any old one; null when that fails.
     */
    public static AdbCrypto writeNewCryptoConfig(File dataDir) {
        try {
            AdbCrypto crypto = AdbCrypto.generateAdbKeyPair(getBase64Impl());
            crypto.saveAdbKeyPair(new File(dataDir, PRIVATE_KEY_NAME), new File(dataDir, PUBLIC_KEY_NAME));
            return crypto;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AdbBase64 getBase64Impl() {
        // NO_WRAP keeps the encoded text on a single line, without the line breaks that Android's
        // default Base64 flags insert every 76 characters.
        return data -> Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
