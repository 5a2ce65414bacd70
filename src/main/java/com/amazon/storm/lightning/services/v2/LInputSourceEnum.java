/*
 * Pairs each constant one-to-one with the LInputSource of the same name and maps an LInputSource
 * back to its constant. getInputSource gives the forward direction, and findByInputSource gives
 * the reverse.
 */
package com.amazon.storm.lightning.services.v2;

public enum LInputSourceEnum {
    JOYSTICK_1(LInputSource.JOYSTICK_1),
    JOYSTICK_2(LInputSource.JOYSTICK_2),
    DPAD(LInputSource.DPAD),
    TOUCHPAD(LInputSource.TOUCHPAD);
    
    private LInputSource inputSource;

    public LInputSource getInputSource() {
        return this.inputSource;
    }

    private LInputSourceEnum(LInputSource inputSource) {
        this.inputSource = inputSource;
    }

    /**
     * Matches by the integer code from getValue rather than by identity, checking the constants in
     * declaration order. A null argument returns null. For example, LInputSource.DPAD has code 2,
     * which equals DPAD's code, so DPAD is returned.
     */
    public static LInputSourceEnum findByInputSource(LInputSource inputSource) {
        if (inputSource != null) {
            if (JOYSTICK_1.getInputSource().getValue() == inputSource.getValue()) {
                return JOYSTICK_1;
            }
            if (JOYSTICK_2.getInputSource().getValue() == inputSource.getValue()) {
                return JOYSTICK_2;
            }
            if (DPAD.getInputSource().getValue() == inputSource.getValue()) {
                return DPAD;
            }
            if (TOUCHPAD.getInputSource().getValue() == inputSource.getValue()) {
                return TOUCHPAD;
            }
        }
        return null;
    }
}
