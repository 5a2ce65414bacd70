/*
 * The UUID is random and made when the class is first loaded, so a new process gets a different
 * id.
 */
package ai.fenribex.remoteSDK.sony;

import java.util.UUID;

/**
 * Helpers for the Sony service.
 */
public class Utils {
    private static final String UNIQUE_ID = UUID.randomUUID().toString();

    /**
     * The client id that this app registers with a Sony TV. It stays the same while the process
     * lives, as the pairing cookie does.
     */
    public static String uniqueID() {
        return UNIQUE_ID;
    }
}
