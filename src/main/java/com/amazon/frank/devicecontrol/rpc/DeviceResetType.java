/*
 * Names the two reset kinds with fixed integer codes and converts codes or exact constant names
 * back to constants.
 */
package com.amazon.frank.devicecontrol.rpc;

public enum DeviceResetType {
    FACTORY_RESET(1),
    SOFTWARE_RESET(2);
    
    private final int value;

    private DeviceResetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps 1 and 2; any other code returns null, which callers must handle.
     */
    public static DeviceResetType findByValue(int value) {
        if (value == 1) {
            return FACTORY_RESET;
        }
        if (value != 2) {
            return null;
        }
        return SOFTWARE_RESET;
    }

    /**
     * Case-sensitive exact match; a null or unknown name returns null.
     */
    public static DeviceResetType findByName(String name) {
        if ("FACTORY_RESET".equals(name)) {
            return FACTORY_RESET;
        }
        if ("SOFTWARE_RESET".equals(name)) {
            return SOFTWARE_RESET;
        }
        return null;
    }
}
