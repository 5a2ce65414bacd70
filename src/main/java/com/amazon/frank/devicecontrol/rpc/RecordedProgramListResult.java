/*
 * Pairs an int result code with an optional RecordedProgramList. An int cannot be null, so a
 * one-slot boolean array records whether the code was assigned, while the list's presence is its
 * nullness. setResultCode and the two-argument constructor raise that flag; unsetResultCode, clear
 * and setResultCodeIsSet(false) lower it. equals and hashCode look at the raw code and ignore the
 * flag, whereas compareTo orders by the flag first and compares codes only when both sides are
 * set.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class RecordedProgramListResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Slot 0 is the assigned flag for resultCode, matching the isSetIndex of 0 in its metadata.
     */
    private boolean[] __isset_vector;
    @TFieldMetadata(id = 2)
    public RecordedProgramList recordedProgramList;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    public RecordedProgramListResult() {
        this.__isset_vector = new boolean[1];
    }

    public RecordedProgramListResult(RecordedProgramListResult recordedProgramListResult) {
        this.__isset_vector = new boolean[1];
        // Copies the flag so the copy keeps the source's set or unset state for resultCode. The
        // nested list is rebuilt through its own copy constructor rather than shared.
        System.arraycopy(recordedProgramListResult.__isset_vector, 0, this.__isset_vector, 0, recordedProgramListResult.__isset_vector.length);
        this.resultCode = recordedProgramListResult.resultCode;
        if (recordedProgramListResult.recordedProgramList != null) {
            this.recordedProgramList = new RecordedProgramList(recordedProgramListResult.recordedProgramList);
        }
    }

    public RecordedProgramListResult(int resultCode, RecordedProgramList recordedProgramList) {
        this();
        this.resultCode = resultCode;
        // Marks the code as set even when it is 0, so isSetResultCode returns true afterwards.
        this.__isset_vector[0] = true;
        this.recordedProgramList = recordedProgramList;
    }

    public RecordedProgramListResult deepCopy() {
        return new RecordedProgramListResult(this);
    }

    public void clear() {
        // Lowers the flag and zeroes the code, so a cleared object matches a freshly constructed
        // one in every field and in the flag.
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.recordedProgramList = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    public void unsetResultCode() {
        // Lowers only the flag. getResultCode still returns the old value, and toString still
        // prints it.
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean isSet) {
        this.__isset_vector[0] = isSet;
    }

    public RecordedProgramList getRecordedProgramList() {
        return this.recordedProgramList;
    }

    public void setRecordedProgramList(RecordedProgramList recordedProgramList) {
        this.recordedProgramList = recordedProgramList;
    }

    public void unsetRecordedProgramList() {
        this.recordedProgramList = null;
    }

    public boolean isSetRecordedProgramList() {
        return this.recordedProgramList != null;
    }

    /**
     * Passing true does nothing, because the list's presence is only its nullness.
     */
    public void setRecordedProgramListIsSet(boolean isSet) {
        if (!isSet) {
            this.recordedProgramList = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof RecordedProgramListResult ? equals((RecordedProgramListResult) obj) : false;
    }

    public boolean equals(RecordedProgramListResult recordedProgramListResult) {
        if (recordedProgramListResult == null) {
            return false;
        }
        // Codes are compared whatever the flag says. An unset code of 7 and a set code of 7 pass
        // this test.
        if (this.resultCode != recordedProgramListResult.resultCode) {
            return false;
        }
        boolean thisPresent = this.recordedProgramList != null;
        boolean thatPresent = recordedProgramListResult.recordedProgramList != null;
        if (thisPresent || thatPresent) {
            return thisPresent && thatPresent && this.recordedProgramList.equals(recordedProgramListResult.recordedProgramList);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        // A constant true takes the place of a presence flag, so the hash, like equals, does not
        // depend on the flag.
        hashCodeBuilder.append(true);
        hashCodeBuilder.append(this.resultCode);
        boolean present = this.recordedProgramList != null;
        hashCodeBuilder.append(present);
        if (present) {
            hashCodeBuilder.append(this.recordedProgramList);
        }
        return hashCodeBuilder.toHashCode();
    }

    public int compareTo(Object obj) {
        // Objects of another class are ordered by class name. A null argument throws
        // NullPointerException.
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        RecordedProgramListResult recordedProgramListResult = (RecordedProgramListResult) obj;
        // If exactly one side has the code set, that alone decides the order. If neither does, the
        // codes are skipped even when they differ.
        int compareTo = TBaseHelper.compareTo(this.__isset_vector[0], recordedProgramListResult.__isset_vector[0]);
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.__isset_vector[0]) {
            compareTo = TBaseHelper.compareTo(this.resultCode, recordedProgramListResult.resultCode);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(this.recordedProgramList != null, recordedProgramListResult.recordedProgramList != null);
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.recordedProgramList != null) {
            // Reached only when both lists are present, because differing presence returned above.
            // Ordering follows RecordedProgramList.compareTo, which checks presence before value
            // for each field.
            compareTo = this.recordedProgramList.compareTo(recordedProgramListResult.recordedProgramList);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("RecordedProgramListResult(");
        stringBuffer.append("resultCode:");
        // The code is printed even when unset, so the output cannot distinguish an unset code from
        // a code of 0.
        stringBuffer.append(this.resultCode);
        stringBuffer.append(", ");
        stringBuffer.append("recordedProgramList:");
        if (this.recordedProgramList == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.recordedProgramList);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    /**
     * Performs no checks and never throws.
     */
    public void validate() throws TException {
    }
}
