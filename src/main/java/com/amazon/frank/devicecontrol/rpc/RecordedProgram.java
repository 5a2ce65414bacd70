/*
 * The copy constructor has nothing to copy, and compareTo separates objects only by class, so
 * every RecordedProgram ties with every other.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * A recorded show, element of RecordedProgramList, RecordedProgramResult, OngoingRecordingsResult
 * and UpdatedRecord_RP. No field of it is named by those structs, so it holds none; they copy it and
 * order it.
 */
public class RecordedProgram {

    public RecordedProgram(RecordedProgram other) {
    }

    /**
     * An object of another class orders by class name; two instances compare as equal.
     */
    public int compareTo(Object o) {
        // o must not be null; a null argument throws NullPointerException at getClass.
        if (!getClass().equals(o.getClass())) {
            return getClass().getName().compareTo(o.getClass().getName());
        }
        return 0;
    }
}
