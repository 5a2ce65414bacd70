// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: time formatting.
package org.fourthline.cling.model;

public final class ModelUtil {
    private ModelUtil() {
    }

    /** Seconds as H:MM:SS. */
    public static String toTimeString(long seconds) {
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
