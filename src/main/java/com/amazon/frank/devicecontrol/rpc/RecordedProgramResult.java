/*
 * Pairs an int result code with one optional RecordedProgram, shaped like the list result type but
 * holding a single program. A one-element boolean array marks whether resultCode was assigned,
 * since an int has no null; the program's presence is its nullness. setResultCode and the
 * two-argument constructor raise the flag, and unsetResultCode, clear and
 * setResultCodeIsSet(false) lower it. equals and hashCode use the raw code and skip the flag,
 * while compareTo orders by flag, then code, then program presence, then the program.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class RecordedProgramResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Slot 0 holds the assigned flag for resultCode, matching the isSetIndex of 0 in its metadata.
     */
    private boolean[] __isset_vector;
    @TFieldMetadata(id = 2)
    public RecordedProgram recordedProgram;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    public RecordedProgramResult() {
        this.__isset_vector = new boolean[1];
    }

    public RecordedProgramResult(RecordedProgramResult recordedProgramResult) {
        this.__isset_vector = new boolean[1];
        // The flag carries over, so an unset code stays unset in the copy. The program goes
        // through RecordedProgram's copy constructor when present and stays null otherwise.
        System.arraycopy(recordedProgramResult.__isset_vector, 0, this.__isset_vector, 0, recordedProgramResult.__isset_vector.length);
        this.resultCode = recordedProgramResult.resultCode;
        if (recordedProgramResult.recordedProgram != null) {
            this.recordedProgram = new RecordedProgram(recordedProgramResult.recordedProgram);
        }
    }

    public RecordedProgramResult(int resultCode, RecordedProgram recordedProgram) {
        this();
        this.resultCode = resultCode;
        // Sets the flag even for a code of 0, so isSetResultCode returns true afterwards.
        this.__isset_vector[0] = true;
        this.recordedProgram = recordedProgram;
    }

    public RecordedProgramResult deepCopy() {
        return new RecordedProgramResult(this);
    }

    public void clear() {
        setResultCodeIsSet(false);
        // Both the flag and the value are reset, leaving the same state a no-argument construction
        // gives.
        this.resultCode = 0;
        this.recordedProgram = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    public void unsetResultCode() {
        // Only the flag drops. The previous code remains readable through getResultCode.
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean isSet) {
        this.__isset_vector[0] = isSet;
    }

    public RecordedProgram getRecordedProgram() {
        return this.recordedProgram;
    }

    public void setRecordedProgram(RecordedProgram recordedProgram) {
        this.recordedProgram = recordedProgram;
    }

    public void unsetRecordedProgram() {
        this.recordedProgram = null;
    }

    public boolean isSetRecordedProgram() {
        return this.recordedProgram != null;
    }

    public void setRecordedProgramIsSet(boolean isSet) {
        // Passing true has no effect, because there is no separate flag for the program.
        if (!isSet) {
            this.recordedProgram = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof RecordedProgramResult ? equals((RecordedProgramResult) obj) : false;
    }

    public boolean equals(RecordedProgramResult recordedProgramResult) {
        if (recordedProgramResult == null) {
            return false;
        }
        // The flag is ignored here. A set code of 5 and an unset code of 5 are treated as equal.
        if (this.resultCode != recordedProgramResult.resultCode) {
            return false;
        }
        boolean thisPresent = this.recordedProgram != null;
        boolean thatPresent = recordedProgramResult.recordedProgram != null;
        if (thisPresent || thatPresent) {
            return thisPresent && thatPresent && this.recordedProgram.equals(recordedProgramResult.recordedProgram);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        // A fixed true stands where a presence flag would go, so the hash ignores the flag just as
        // equals does.
        hashCodeBuilder.append(true);
        hashCodeBuilder.append(this.resultCode);
        boolean present = this.recordedProgram != null;
        hashCodeBuilder.append(present);
        if (present) {
            hashCodeBuilder.append(this.recordedProgram);
        }
        return hashCodeBuilder.toHashCode();
    }

    public int compareTo(Object obj) {
        // A different class orders by class name, and a null argument throws NullPointerException
        // from getClass.
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        RecordedProgramResult recordedProgramResult = (RecordedProgramResult) obj;
        // A set code and an unset code order by this flag alone. Two unset codes are never
        // compared by value.
        int compareTo = TBaseHelper.compareTo(this.__isset_vector[0], recordedProgramResult.__isset_vector[0]);
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.__isset_vector[0]) {
            compareTo = TBaseHelper.compareTo(this.resultCode, recordedProgramResult.resultCode);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(this.recordedProgram != null, recordedProgramResult.recordedProgram != null);
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.recordedProgram != null) {
            // Runs only when both programs are present, since differing presence has already
            // returned.
            compareTo = this.recordedProgram.compareTo(recordedProgramResult.recordedProgram);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("RecordedProgramResult(");
        stringBuffer.append("resultCode:");
        // Printed regardless of the flag, so an unset code looks the same as a set one.
        stringBuffer.append(this.resultCode);
        stringBuffer.append(", ");
        stringBuffer.append("recordedProgram:");
        if (this.recordedProgram == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.recordedProgram);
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
