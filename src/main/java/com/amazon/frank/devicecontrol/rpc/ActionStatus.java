/*
 * Each constant carries the integer written for it, and getValue returns that integer: 0 for
 * DID_NOT_ATTEMPT.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Status of one step of a system-update check. Only DID_NOT_ATTEMPT is named by the structs
 * that use it (SystemUpdatesInfo); its wire number 0 is not given by any caller.
 */
public enum ActionStatus {
    DID_NOT_ATTEMPT(0);

    private final int value;

    ActionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
