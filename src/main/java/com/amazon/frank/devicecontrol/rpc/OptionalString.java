/*
 * Wraps one optional string tagged with field id 1, where presence means non-null, and keeps no
 * flag array. Copying, clearing, equality, hashing, ordering and printing all reduce to handling
 * that single value and its null state.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

/**
 * A wrapper class for a container that may or may not have something inside.
 */
public class OptionalString {
    @TFieldMetadata(id = 1)
    public String value;

    public OptionalString() {
    }

    public OptionalString(
            String value) {
        this();
        this.value = value;

    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public OptionalString(OptionalString other) {
        // Strings are immutable, so copying the reference gives an independent copy; a null value
        // simply stays null.
        if (other.value != null) {
            this.value = other.value;
        }
    }

    public OptionalString deepCopy() {
        return new OptionalString(this);
    }

    public void clear() {
        this.value = null;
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

    /**
     * Returns true if field value is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetValue() {
        return this.value != null;
    }

    public void setValueIsSet(boolean value) {
        // true is ignored; false nulls value, which is the only way this class records absence.
        if (!value) {
            this.value = null;
        }
    }

    /**
     * Performs a deep equality check on <code>that</code>.
     */
    @Override
    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that instanceof OptionalString)
            return equals((OptionalString) _that);
        return false;
    }

    /**
     * Two wrappers are equal when both hold null or both hold equal strings, so new
     * OptionalString() equals new OptionalString(null).
     */
    public boolean equals(OptionalString that) {
        if (that == null) {
            return false;
        }

        boolean this_present_value = true && this.isSetValue();
        boolean that_present_value = true && that.isSetValue();
        if (this_present_value || that_present_value) {
            if (!(this_present_value && that_present_value)) {
                return false;
            }

            if (!this.value.equals(that.value)) {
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

        // Presence is hashed before the value, so an empty wrapper hashes from a single false
        // entry.
        boolean present_value = true && (isSetValue());
        builder.append(present_value);
        if (present_value)
            builder.append(value);

        return builder.toHashCode();
    }

    /**
     * Orders first by the presence booleans via TBaseHelper.compareTo, then compares two present
     * values as strings; another class is ordered by class name, and a null other throws
     * NullPointerException from getClass.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        OptionalString typedOther = (OptionalString) other;

        lastComparison = TBaseHelper.compareTo(isSetValue(), typedOther.isSetValue());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetValue()) {
            lastComparison = TBaseHelper.compareTo(this.value, typedOther.value);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("OptionalString(");

        ret.append("value:");
        // An absent value prints as value:null, which looks the same as a value holding the text
        // "null".
        if (this.value == null) {
            ret.append("null");
        } else {
            ret.append(this.value);
        }
        ret.append(")");

        return ret.toString();
    }

    /**
     * Has nothing to check, since the single field is optional.
     */
    public void validate() throws TException {
    }
}
