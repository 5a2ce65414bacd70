/*
 * Carries the result of a conflict resolution attempt: an int result code with a separate set
 * flag, and a nested ConflictDescription that counts as present when non-null. Setting the code
 * raises its flag, unsetting it lowers the flag without clearing the number, and clear resets both
 * fields. equals and compareTo check the nested object's presence first and then defer to
 * ConflictDescription's own equals and compareTo, while hashCode passes it to the hash builder.
 * The copy constructor copies the flag array and builds a new ConflictDescription from the
 * source's, whereas the all-fields constructor and the setter keep the reference they are given.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class TryToResolveConflictResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Slot 0 records whether resultCode is set; the nested object shows absence by being null.
     */
    private boolean[] __isset_vector = new boolean[1];

    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    @TFieldMetadata(id = 2)
    public ConflictDescription conflictResolution;

    public TryToResolveConflictResult() {
    }

    /**
     * Builds a new ConflictDescription through its copy constructor, so the copy never holds the
     * same instance as the source; a null source field stays null here.
     */
    public TryToResolveConflictResult(TryToResolveConflictResult other) {
        boolean[] otherIssetVector = other.__isset_vector;
        System.arraycopy(otherIssetVector, 0, this.__isset_vector, 0, otherIssetVector.length);
        this.resultCode = other.resultCode;
        if (other.conflictResolution != null) {
            this.conflictResolution = new ConflictDescription(other.conflictResolution);
        }
    }

    /**
     * Keeps the passed ConflictDescription by reference, so changes the caller later makes to it
     * show up here; the code is marked as set even for 0.
     */
    public TryToResolveConflictResult(int resultCode, ConflictDescription conflictResolution) {
        this();
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
        this.conflictResolution = conflictResolution;
    }

    public TryToResolveConflictResult deepCopy() {
        return new TryToResolveConflictResult(this);
    }

    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.conflictResolution = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    /**
     * Lowers the flag only; the stored code still reads back and still counts in equals and
     * hashCode.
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

    public ConflictDescription getConflictResolution() {
        return this.conflictResolution;
    }

    public void setConflictResolution(ConflictDescription conflictResolution) {
        this.conflictResolution = conflictResolution;
    }

    public void unsetConflictResolution() {
        this.conflictResolution = null;
    }

    public boolean isSetConflictResolution() {
        return this.conflictResolution != null;
    }

    public void setConflictResolutionIsSet(boolean value) {
        if (!value) {
            this.conflictResolution = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof TryToResolveConflictResult) {
            return equals((TryToResolveConflictResult) that);
        }
        return false;
    }

    public boolean equals(TryToResolveConflictResult that) {
        if (that == null) {
            return false;
        }
        // Codes are compared by value alone; their set flags play no part in equality.
        if (this.resultCode != that.resultCode) {
            return false;
        }
        boolean this_present_conflictResolution = this.conflictResolution != null;
        boolean that_present_conflictResolution = that.conflictResolution != null;
        // Two absent objects match, one absent object fails, and two present ones must satisfy
        // ConflictDescription.equals.
        if ((this_present_conflictResolution || that_present_conflictResolution) && (!this_present_conflictResolution || !that_present_conflictResolution || !this.conflictResolution.equals(that.conflictResolution))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // The constant true keeps the presence-then-value shape for the code, whose flag equality
        // ignores, so equal objects feed the builder the same sequence.
        builder.append(true);
        builder.append(this.resultCode);
        boolean present_conflictResolution = this.conflictResolution != null;
        builder.append(present_conflictResolution);
        if (present_conflictResolution) {
            builder.append(this.conflictResolution);
        }
        return builder.toHashCode();
    }

    public int compareTo(Object obj) {
        int lastComparison;
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        TryToResolveConflictResult other = (TryToResolveConflictResult) obj;
        int lastComparison2 = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // The codes are compared only when both flags are set; two unset codes tie regardless of
        // their values.
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = TBaseHelper.compareTo(this.conflictResolution != null, other.conflictResolution != null);
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        ConflictDescription conflictDescription = this.conflictResolution;
        // Both nested objects are present or both are absent here. If this one is null, so is the
        // other and the results tie; otherwise the order comes from ConflictDescription.compareTo.
        if (conflictDescription == null || (lastComparison = conflictDescription.compareTo(other.conflictResolution)) == 0) {
            return 0;
        }
        return lastComparison;
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("TryToResolveConflictResult(");
        ret.append("resultCode:");
        ret.append(this.resultCode);
        ret.append(", ");
        ret.append("conflictResolution:");
        ConflictDescription conflictDescription = this.conflictResolution;
        // An absent nested object prints as null; otherwise StringBuffer.append uses the object's
        // own toString.
        if (conflictDescription == null) {
            ret.append("null");
        } else {
            ret.append(conflictDescription);
        }
        ret.append(")");
        return ret.toString();
    }

    public void validate() throws TException {
    }
}
