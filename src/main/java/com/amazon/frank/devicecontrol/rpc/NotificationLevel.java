/*
 * As in the other numbered enums, each constant would carry an integer returned by getValue; with
 * no constants declared, values() is empty.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Level of a NotificationInfo. No caller names a level, so no constant is declared; the structs
 * only hash it through getValue().
 */
public enum NotificationLevel {
    ;

    private final int value;

    NotificationLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
