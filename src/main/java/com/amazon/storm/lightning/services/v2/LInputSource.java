/*
 * Lists four input sources with fixed integer codes 0 to 3 and converts between codes, names and
 * constants. Both lookups return null for anything not listed rather than throwing, so callers
 * must handle null.
 */
package com.amazon.storm.lightning.services.v2;

public enum LInputSource {
    JOYSTICK_1(0),
    JOYSTICK_2(1),
    DPAD(2),
    TOUCHPAD(3);
    
    private final int value;

    public int getValue() {
        return this.value;
    }

    private LInputSource(int value) {
        this.value = value;
    }

    public static LInputSource findByValue(int value) {
        switch (value) {
            case 0:
                return JOYSTICK_1;
            case 1:
                return JOYSTICK_2;
            case 2:
                return DPAD;
            case 3:
                return TOUCHPAD;
            default:
                return null;
        }
    }

    /**
     * Matches the exact, case-sensitive constant name, because toString is not overridden here.
     * For example, "DPAD" gives DPAD, while "dpad" and null give null.
     */
    public static LInputSource findByName(String name) {
        if (JOYSTICK_1.toString().equals(name)) {
            return JOYSTICK_1;
        }
        if (JOYSTICK_2.toString().equals(name)) {
            return JOYSTICK_2;
        }
        if (DPAD.toString().equals(name)) {
            return DPAD;
        }
        if (TOUCHPAD.toString().equals(name)) {
            return TOUCHPAD;
        }
        return null;
    }
}
