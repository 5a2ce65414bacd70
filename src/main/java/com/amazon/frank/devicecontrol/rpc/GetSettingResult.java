/*
 * Holds an int resultCode and an optional string value, with the assignment of resultCode tracked
 * in a one-slot flag vector and value counted as present exactly when non-null. It provides
 * copying, clearing, equality, hashing, ordering and printing over those two fields. The
 * resultCode setters and the two-argument constructor raise the flag, while clear and
 * unsetResultCode lower it; compareTo reads the flag before the number.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class GetSettingResult {
    /**
     * Slot in __isset_vector for resultCode's assigned flag, matching isSetIndex on that field.
     */
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Allocated at declaration, so the copy constructor can write into it without chaining to
     * this().
     */
    private boolean[] __isset_vector = new boolean[1];
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;
    @TFieldMetadata(id = 2)
    public String value;

    public GetSettingResult() {
    }

    /**
     * The flag and resultCode are copied by value and value shares the same immutable String, so
     * the copy is independent of the source.
     */
    public GetSettingResult(GetSettingResult other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.value != null) {
            this.value = other.value;
        }
    }

    /**
     * Marks resultCode as set even for 0, unlike the no-argument constructor, which leaves the
     * flag false.
     */
    public GetSettingResult(int resultCode, String value) {
        this();
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
        this.value = value;
    }

    public GetSettingResult deepCopy() {
        return new GetSettingResult(this);
    }

    /**
     * Leaves both fields absent; resultCode is zeroed as well so stale values are not printed or
     * compared.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.value = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    /**
     * The stored number survives; only isSetResultCode and compareTo see the change.
     */
    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean isSet) {
        this.__isset_vector[0] = isSet;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void unsetValue() {
        this.value = null;
    }

    public boolean isSetValue() {
        return this.value != null;
    }

    /**
     * A true argument does nothing; value only becomes present when a non-null string is assigned.
     */
    public void setValueIsSet(boolean isSet) {
        if (!isSet) {
            this.value = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetSettingResult) {
            return equals((GetSettingResult) that);
        }
        return false;
    }

    /**
     * Compares resultCode by number only, then requires value to be null on both sides or equal
     * strings on both sides.
     */
    public boolean equals(GetSettingResult that) {
        if (that == null) {
            return false;
        }
        if (this.resultCode != that.resultCode) {
            return false;
        }
        boolean this_present_value = this.value != null;
        boolean that_present_value = that.value != null;
        if (this_present_value || that_present_value) {
            if (!this_present_value || !that_present_value) {
                return false;
            }
            if (!this.value.equals(that.value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A presence flag is appended before value, so a missing value and an empty string give
     * different builder inputs.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(true);
        builder.append(this.resultCode);
        boolean present_value = this.value != null;
        builder.append(present_value);
        if (present_value) {
            builder.append(this.value);
        }
        return builder.toHashCode();
    }

    /**
     * A null argument raises NullPointerException at the getClass call; objects of another class
     * are ordered by class name. Otherwise the order is the resultCode flag, resultCode when set,
     * value presence, then value.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        GetSettingResult typedOther = (GetSettingResult) other;
        int lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = TBaseHelper.compareTo(this.value != null, typedOther.value != null);
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // With both values null, lastComparison is still 0 from the resultCode steps, so the
        // instances compare as 0.
        if (this.value == null || (lastComparison = TBaseHelper.compareTo(this.value, typedOther.value)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Does not require any field, so an instance with nothing set is accepted.
     */
    public void validate() throws TException {
    }

    /**
     * resultCode appears even when unset, and a missing value prints as the word null.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("GetSettingResult(");
        ret.append("resultCode:");
        ret.append(this.resultCode);
        ret.append(", ");
        ret.append("value:");
        if (this.value == null) {
            ret.append("null");
        } else {
            ret.append(this.value);
        }
        ret.append(")");
        return ret.toString();
    }
}
