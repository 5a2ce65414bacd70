/*
 * The copy constructor has nothing to copy, and compareTo separates objects only by class, so
 * every ConflictDescription ties with every other.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * The conflict in ScheduleRecordingResult2 and TryToResolveConflictResult. No field of it is
 * named by those structs, so it holds none; they copy it and order it.
 */
public class ConflictDescription {

    public ConflictDescription(ConflictDescription other) {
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
