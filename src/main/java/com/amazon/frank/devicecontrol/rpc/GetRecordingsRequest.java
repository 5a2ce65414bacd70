/*
 * Holds a callId string together with an int resultCode whose assignment is tracked in a one-slot
 * flag vector, and provides copying, clearing, equality, hashing, ordering and printing for them.
 * callId counts as present exactly when it is non-null. The resultCode setters and the
 * two-argument constructor raise the flag, clear and unsetResultCode lower it, and compareTo
 * consults it before comparing values.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class GetRecordingsRequest {
    /**
     * Slot in __isset_vector that records whether resultCode was assigned, matching isSetIndex on
     * resultCode.
     */
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Allocated at declaration, so every constructor, including the copy constructor, has it
     * before use.
     */
    private boolean[] __isset_vector = new boolean[1];
    /**
     * Declared ahead of resultCode but carries id 2; compareTo and toString follow id order, with
     * resultCode first.
     */
    @TFieldMetadata(id = 2)
    public String callId;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    public GetRecordingsRequest() {
    }

    /**
     * Strings are immutable, so sharing the callId reference is enough for an independent copy;
     * the flag and resultCode are copied by value.
     */
    public GetRecordingsRequest(GetRecordingsRequest other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.callId != null) {
            this.callId = other.callId;
        }
    }

    /**
     * Raises the flag even for 0, so new GetRecordingsRequest(0, null) reports isSetResultCode
     * true while a default instance reports false.
     */
    public GetRecordingsRequest(int resultCode, String callId) {
        this();
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
        this.callId = callId;
    }

    public GetRecordingsRequest deepCopy() {
        return new GetRecordingsRequest(this);
    }

    /**
     * Resets both fields to their default state; setting resultCode to 0 keeps equals and toString
     * in line with a fresh instance.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.callId = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    /**
     * Lowers only the flag; the old resultCode value stays in place and is still read by
     * getResultCode and toString.
     */
    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public String getCallId() {
        return this.callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void unsetCallId() {
        this.callId = null;
    }

    public boolean isSetCallId() {
        return this.callId != null;
    }

    /**
     * Passing true has no effect, because presence of callId is defined by it being non-null.
     */
    public void setCallIdIsSet(boolean value) {
        if (!value) {
            this.callId = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetRecordingsRequest) {
            return equals((GetRecordingsRequest) that);
        }
        return false;
    }

    /**
     * Both callIds must be null, or both non-null and equal as strings; the resultCode flag plays
     * no part here.
     */
    public boolean equals(GetRecordingsRequest that) {
        if (that == null) {
            return false;
        }
        if (this.resultCode != that.resultCode) {
            return false;
        }
        boolean this_present_callId = this.callId != null;
        boolean that_present_callId = that.callId != null;
        if (this_present_callId || that_present_callId) {
            if (!this_present_callId || !that_present_callId) {
                return false;
            }
            if (!this.callId.equals(that.callId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mixes in a presence flag before callId, so a null callId and an empty one hash from
     * different inputs.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(true);
        builder.append(this.resultCode);
        boolean present_callId = this.callId != null;
        builder.append(present_callId);
        if (present_callId) {
            builder.append(this.callId);
        }
        return builder.toHashCode();
    }

    /**
     * Throws NullPointerException for a null argument, since getClass is called on it. For two
     * instances with flags set and resultCode 3 and 5, the result is decided at the resultCode
     * step and callId is never read.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        GetRecordingsRequest typedOther = (GetRecordingsRequest) other;
        int lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = TBaseHelper.compareTo(this.callId != null, typedOther.callId != null);
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // Reached only when both callIds are null or both non-null; with both null, lastComparison
        // is still 0 and is returned.
        if (this.callId == null || (lastComparison = TBaseHelper.compareTo(this.callId, typedOther.callId)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Performs no checks, so any combination of set and unset fields is accepted.
     */
    public void validate() throws TException {
    }

    /**
     * Prints resultCode even when its flag is unset, and the literal null for a missing callId.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("GetRecordingsRequest(");
        ret.append("resultCode:");
        ret.append(this.resultCode);
        ret.append(", ");
        ret.append("callId:");
        if (this.callId == null) {
            ret.append("null");
        } else {
            ret.append(this.callId);
        }
        ret.append(")");
        return ret.toString();
    }
}
