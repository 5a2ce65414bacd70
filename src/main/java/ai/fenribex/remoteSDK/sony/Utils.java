package ai.fenribex.remoteSDK.sony;

import java.util.UUID;

public class Utils {
    private static final String CLIENT_ID = UUID.randomUUID().toString();

    /** The client id this app registers with the TV; the same for every request of one run. */
    public static String uniqueID() {
        return CLIENT_ID;
    }
}
