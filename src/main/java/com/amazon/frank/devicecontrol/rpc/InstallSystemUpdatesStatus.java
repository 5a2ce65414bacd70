/*
 * Carries the state of a system update install: two optional strings, updateState and otaFailure,
 * where null means absent, and an int progressPercent. Because an int cannot be null, its presence
 * is kept as a separate flag in slot 0 of __isset_vector, which every constructor allocates with
 * length one. The setters, clear, the copy constructor and compareTo read or write that flag.
 * equals and hashCode look only at the progressPercent value, while compareTo also orders by the
 * flag.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class InstallSystemUpdatesStatus {
    /**
     * Index into __isset_vector for progressPercent, matching isSetIndex = 0 on the field.
     */
    private static final int __PROGRESSPERCENT_ISSET_ID = 0;
    private boolean[] __isset_vector;
    @TFieldMetadata(id = 1)
    public String updateState;
    @TFieldMetadata(id = 2)
    public String otaFailure;
    @TFieldMetadata(id = 3, isSetIndex = 0)
    public int progressPercent;

    /**
     * A fresh instance reports progressPercent as unset, with value 0.
     */
    public InstallSystemUpdatesStatus() {
        this.__isset_vector = new boolean[1];
    }

    public InstallSystemUpdatesStatus(String updateState, String otaFailure, int progressPercent) {
        this();
        this.updateState = updateState;
        this.otaFailure = otaFailure;
        this.progressPercent = progressPercent;
        // The full constructor marks progressPercent as set even when it is passed 0, so zero
        // progress can be told apart from no progress.
        setProgressPercentIsSet(true);
    }

    public InstallSystemUpdatesStatus(InstallSystemUpdatesStatus other) {
        this.__isset_vector = new boolean[1];
        boolean[] otherIsset = other.__isset_vector;
        // Copies other's flags into a fresh array rather than sharing it, so later flag changes on
        // either object stay independent. This relies on other's vector having length one, as
        // every constructor here makes it.
        System.arraycopy(otherIsset, 0, this.__isset_vector, 0, otherIsset.length);
        if (other.updateState != null) {
            this.updateState = other.updateState;
        }
        if (other.otaFailure != null) {
            this.otaFailure = other.otaFailure;
        }
        this.progressPercent = other.progressPercent;
    }

    public InstallSystemUpdatesStatus deepCopy() {
        return new InstallSystemUpdatesStatus(this);
    }

    /**
     * Clearing resets both the flag and the value, unlike unsetProgressPercent, which leaves the
     * old number in place.
     */
    public void clear() {
        this.updateState = null;
        this.otaFailure = null;
        setProgressPercentIsSet(false);
        this.progressPercent = 0;
    }

    public String getUpdateState() {
        return this.updateState;
    }

    public void setUpdateState(String updateState) {
        this.updateState = updateState;
    }

    public void unsetUpdateState() {
        this.updateState = null;
    }

    public boolean isSetUpdateState() {
        return this.updateState != null;
    }

    public void setUpdateStateIsSet(boolean value) {
        if (!value) {
            this.updateState = null;
        }
    }

    public String getOtaFailure() {
        return this.otaFailure;
    }

    public void setOtaFailure(String otaFailure) {
        this.otaFailure = otaFailure;
    }

    public void unsetOtaFailure() {
        this.otaFailure = null;
    }

    public boolean isSetOtaFailure() {
        return this.otaFailure != null;
    }

    public void setOtaFailureIsSet(boolean value) {
        if (!value) {
            this.otaFailure = null;
        }
    }

    public int getProgressPercent() {
        return this.progressPercent;
    }

    /**
     * Setting always marks the field present, so a value can only be stored while unset by calling
     * unsetProgressPercent afterwards.
     */
    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
        setProgressPercentIsSet(true);
    }

    /**
     * Only the flag changes, so getProgressPercent keeps returning the previous value, for example
     * 40 after setProgressPercent(40) and then unset.
     */
    public void unsetProgressPercent() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetProgressPercent() {
        return this.__isset_vector[0];
    }

    public void setProgressPercentIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof InstallSystemUpdatesStatus) {
            return equals((InstallSystemUpdatesStatus) that);
        }
        return false;
    }

    public boolean equals(InstallSystemUpdatesStatus that) {
        if (that == null) {
            return false;
        }
        boolean this_present_updateState = this.updateState != null;
        boolean that_present_updateState = that.updateState != null;
        if ((this_present_updateState || that_present_updateState) && (!this_present_updateState || !that_present_updateState || !this.updateState.equals(that.updateState))) {
            return false;
        }
        boolean this_present_otaFailure = this.otaFailure != null;
        boolean that_present_otaFailure = that.otaFailure != null;
        if ((this_present_otaFailure || that_present_otaFailure) && (!this_present_otaFailure || !that_present_otaFailure || !this.otaFailure.equals(that.otaFailure))) {
            return false;
        }
        // progressPercent is compared by value alone, without the isset flag, so an unset 0 equals
        // a set 0.
        if (this.progressPercent != that.progressPercent) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_updateState = this.updateState != null;
        builder.append(present_updateState);
        if (present_updateState) {
            builder.append(this.updateState);
        }
        boolean present_otaFailure = this.otaFailure != null;
        builder.append(present_otaFailure);
        if (present_otaFailure) {
            builder.append(this.otaFailure);
        }
        // A constant true takes the place of the presence flag, keeping the hash in line with
        // equals, which ignores that flag.
        builder.append(true);
        builder.append(this.progressPercent);
        return builder.toHashCode();
    }

    public int compareTo(Object other) {
        int lastComparison;
        // Other classes are ordered by class name, and a null other throws NullPointerException.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        InstallSystemUpdatesStatus typedOther = (InstallSystemUpdatesStatus) other;
        int updateStatePresentComparison = TBaseHelper.compareTo(this.updateState != null, typedOther.updateState != null);
        if (updateStatePresentComparison != 0) {
            return updateStatePresentComparison;
        }
        if (this.updateState != null && (lastComparison = TBaseHelper.compareTo(this.updateState, typedOther.updateState)) != 0) {
            return lastComparison;
        }
        int otaFailurePresentComparison = TBaseHelper.compareTo(this.otaFailure != null, typedOther.otaFailure != null);
        if (otaFailurePresentComparison != 0) {
            return otaFailurePresentComparison;
        }
        if (this.otaFailure != null && (lastComparison = TBaseHelper.compareTo(this.otaFailure, typedOther.otaFailure)) != 0) {
            return lastComparison;
        }
        // Unlike equals, the ordering checks the progressPercent flag first and compares the
        // numbers only when both are set. Two unset values compare as 0 whatever their leftover
        // numbers are.
        int progressPercentSetComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
        if (progressPercentSetComparison != 0) {
            return progressPercentSetComparison;
        }
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.progressPercent, typedOther.progressPercent)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("InstallSystemUpdatesStatus(");
        sb.append("updateState:");
        if (this.updateState == null) {
            sb.append("null");
        } else {
            sb.append(this.updateState);
        }
        sb.append(", ");
        sb.append("otaFailure:");
        if (this.otaFailure == null) {
            sb.append("null");
        } else {
            sb.append(this.otaFailure);
        }
        sb.append(", ");
        sb.append("progressPercent:");
        // The number is printed even when unset, showing 0 or a leftover value.
        sb.append(this.progressPercent);
        sb.append(")");
        return sb.toString();
    }
}
