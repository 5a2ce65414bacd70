// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: time formatting.
package org.fourthline.cling.model;

public final class ModelUtil {
    private ModelUtil() {
    }

    /** Seconds as H:MM:SS. */
    public static String toTimeString(long seconds) {
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** H:MM:SS (fractions dropped) as seconds; 0 for anything else, e.g. NOT_IMPLEMENTED. */
    public static long fromTimeString(String time) {
        if (time == null || !time.matches("\\d+:\\d{1,2}:\\d{1,2}(\\.\\d+)?")) {
            return 0;
        }
        String[] parts = time.split("[:.]");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }
}
