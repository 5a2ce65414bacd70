/*
 * Pairs an int result code with an optional recording id string. The result code's presence is
 * kept in a one-slot flag array. The two-argument constructor and setResultCode turn that flag on,
 * and clear and unsetResultCode turn it off. recordingId counts as present when non-null. equals
 * and hashCode compare resultCode by value whatever its flag, while compareTo checks the flag
 * before the value.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

/**
 * Struct containing the FRANK specific result code, and a String representation of the FRANK
 * specific recording id.
 */
public class RecordNowResult {
    /**
     * isSetIndex 0 matches __RESULTCODE_ISSET_ID; without that flag, a resultCode of 0 can't be
     * told apart from one never assigned.
     */
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    @TFieldMetadata(id = 2)
    public String recordingId;

    private static final int __RESULTCODE_ISSET_ID = 0;

    /**
     * Holds a single presence flag for resultCode, initially false; recordingId needs none because
     * null marks it absent.
     */
    private boolean[] __isset_vector = new boolean[1];

    public RecordNowResult() {
    }


    public RecordNowResult(RecordNowResult other) {
        // The flag is copied first so the copy keeps resultCode's presence; the recordingId
        // reference can be shared because strings are immutable.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);

        this.resultCode = other.resultCode;

        if (other.recordingId != null) {
            this.recordingId = other.recordingId;
        }
    }

    public RecordNowResult(
            int resultCode,
            String recordingId) {
        this();
        // resultCode is marked set even when passed 0, while a null recordingId stays unset.
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
        this.recordingId = recordingId;

    }

    public RecordNowResult deepCopy() {
        return new RecordNowResult(this);
    }

    public void clear() {
        // Afterwards isSetResultCode and isSetRecordingId both return false, and the object equals
        // a new RecordNowResult().
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.recordingId = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    public void unsetResultCode() {
        // Clears only the flag: resultCode keeps its value, and equals, hashCode and toString
        // still use that value.
        __isset_vector[__RESULTCODE_ISSET_ID] = false;
    }

    /**
     * Returns true if field resultCode is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetResultCode() {
        return __isset_vector[__RESULTCODE_ISSET_ID];
    }

    public void setResultCodeIsSet(boolean value) {
        __isset_vector[__RESULTCODE_ISSET_ID] = value;
    }

    public String getRecordingId() {
        return this.recordingId;
    }

    public void setRecordingId(String recordingId) {
        this.recordingId = recordingId;
    }

    public void unsetRecordingId() {
        this.recordingId = null;
    }

    /**
     * Returns true if field recordingId is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetRecordingId() {
        return this.recordingId != null;
    }

    public void setRecordingIdIsSet(boolean value) {
        // true has no effect; false nulls recordingId.
        if (!value) {
            this.recordingId = null;
        }
    }

    /**
     * Performs a deep equality check on <code>that</code>.
     */
    @Override
    public boolean equals(Object _that) {
        // Null or any other type gives false; a RecordNowResult is handed to the typed overload.
        if (_that == null) {
            return false;
        }
        if (_that instanceof RecordNowResult)
            return equals((RecordNowResult) _that);
        return false;
    }

    /**
     * resultCode is compared by value regardless of its flag, so new RecordNowResult() equals an
     * instance with resultCode set to 0 and a null recordingId. recordingId must be null on both
     * sides or equal as strings.
     */
    public boolean equals(RecordNowResult that) {
        if (that == null) {
            return false;
        }

        boolean this_present_resultCode = true;
        boolean that_present_resultCode = true;
        if (this_present_resultCode || that_present_resultCode) {
            if (!(this_present_resultCode && that_present_resultCode)) {
                return false;
            }

            if (this.resultCode != that.resultCode) {
                return false;
            }

        }

        boolean this_present_recordingId = true && this.isSetRecordingId();
        boolean that_present_recordingId = true && that.isSetRecordingId();
        if (this_present_recordingId || that_present_recordingId) {
            if (!(this_present_recordingId && that_present_recordingId)) {
                return false;
            }

            if (!this.recordingId.equals(that.recordingId)) {
                return false;
            }

        }

        return true;
    }

    /**
     * Returns a hash code value for this object.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // resultCode's presence is constant true, so its value is always hashed; recordingId adds
        // its presence and, if set, the string, matching what equals compares.
        boolean present_resultCode = true;
        builder.append(present_resultCode);
        if (present_resultCode)
            builder.append(resultCode);

        boolean present_recordingId = true && (isSetRecordingId());
        builder.append(present_recordingId);
        if (present_recordingId)
            builder.append(recordingId);

        return builder.toHashCode();
    }

    /**
     * Orders by the resultCode flag, then by resultCode if set, then by recordingId presence and
     * text. Example: an unset resultCode and one set to 0 already differ at the flag step, so the
     * result is nonzero.
     */
    public int compareTo(Object other) {
        // A different class is ordered by class name; a null other throws NullPointerException
        // from getClass.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        RecordNowResult typedOther = (RecordNowResult) other;

        // Slot 0 is the resultCode flag (__RESULTCODE_ISSET_ID).
        lastComparison = TBaseHelper.compareTo(__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[0]) {
            lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetRecordingId(), typedOther.isSetRecordingId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRecordingId()) {
            lastComparison = TBaseHelper.compareTo(this.recordingId, typedOther.recordingId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("RecordNowResult(");

        ret.append("resultCode:");
        // resultCode prints its stored value even when its flag is clear.
        ret.append(this.resultCode);
        ret.append(", ");
        ret.append("recordingId:");
        if (this.recordingId == null) {
            ret.append("null");
        } else {
            ret.append(this.recordingId);
        }
        ret.append(")");

        return ret.toString();
    }

    /**
     * Has nothing to check, since neither field is required.
     */
    public void validate() throws TException {
    }
}
