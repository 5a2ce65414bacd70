/*
 * A Thrift enum whose getValue and findByValue are inverses for its one constant: ACTION_DOWN_UP
 * is written as 0, and 0 reads back as ACTION_DOWN_UP.
 */
package com.amazon.storm.lightning.services.v2;

import org.apache.thrift.orig.TEnum;

/**
 * The key action of an LKeyEvent. Only ACTION_DOWN_UP is named by LKeyEvent, which reads and writes it through
 * getValue and findByValue; its wire number 0 is not given by any caller.
 */
public enum KeyAction implements TEnum {
    ACTION_DOWN_UP(0);

    private final int value;

    private KeyAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for any value without a constant rather than throwing.
     */
    public static KeyAction findByValue(int value) {
        switch (value) {
            case 0:
                return ACTION_DOWN_UP;
            // Callers get null for an unknown number and must check for it.
            default:
                return null;
        }
    }
}
