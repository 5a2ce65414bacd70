/*
 * Maps three update-install outcomes to fixed integer codes 0, 1 and 2 and back, with lookups by
 * code or by exact constant name.
 */
package com.amazon.frank.devicecontrol.rpc;

public enum InstallSystemUpdatesResult {
    STARTED(0),
    OTA_UNAVAILABLE_EXCEPTION(1),
    NO_MATCH_FOR_MANIFEST_ID(2);
    
    private final int value;

    private InstallSystemUpdatesResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Unknown codes yield null rather than throwing, so callers must check the result.
     */
    public static InstallSystemUpdatesResult findByValue(int value) {
        switch (value) {
            case 0:
                return STARTED;
            case 1:
                return OTA_UNAVAILABLE_EXCEPTION;
            case 2:
                return NO_MATCH_FOR_MANIFEST_ID;
            default:
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive, and a null or unrecognized name returns null.
     */
    public static InstallSystemUpdatesResult findByName(String name) {
        if ("STARTED".equals(name)) {
            return STARTED;
        }
        if ("OTA_UNAVAILABLE_EXCEPTION".equals(name)) {
            return OTA_UNAVAILABLE_EXCEPTION;
        }
        if ("NO_MATCH_FOR_MANIFEST_ID".equals(name)) {
            return NO_MATCH_FOR_MANIFEST_ID;
        }
        return null;
    }
}
