/*
 * A Thrift enum whose getValue and findByValue are inverses for its one constant: EV_BTN is
 * written as 0, and 0 reads back as EV_BTN.
 */
package com.amazon.storm.lightning.services.v2;

import org.apache.thrift.orig.TEnum;

/**
 * The input type of an LKeyEvent. Only EV_BTN is named by LKeyEvent, which reads and writes it through
 * getValue and findByValue; its wire number 0 is not given by any caller.
 */
public enum LInputType implements TEnum {
    EV_BTN(0);

    private final int value;

    private LInputType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for any value without a constant rather than throwing.
     */
    public static LInputType findByValue(int value) {
        switch (value) {
            case 0:
                return EV_BTN;
            // Callers get null for an unknown number and must check for it.
            default:
                return null;
        }
    }
}
