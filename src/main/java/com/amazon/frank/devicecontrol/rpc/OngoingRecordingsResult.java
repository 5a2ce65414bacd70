/*
 * Carries an integer result code together with a list of RecordedProgram entries. The int
 * resultCode keeps its set state in slot 0 of __isset_vector, whereas the list counts as set
 * whenever it is non-null. Callers can build the list in place with addToOngoingRecordings or hand
 * over a whole list through the constructor or setter; only the copy constructor and deepCopy
 * duplicate the entries. equals, hashCode, compareTo and toString each consider the code first and
 * the list second.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OngoingRecordingsResult {

    public OngoingRecordingsResult() {
    }

    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;

    @TFieldMetadata(id=2)
    public List<RecordedProgram> ongoingRecordings;

    /**
     * Builds a fresh ArrayList holding new RecordedProgram(element) for each entry, so the copy's
     * list can be changed without touching other's. A null list stays null, and an empty list
     * yields a new empty list.
     */
    public OngoingRecordingsResult( OngoingRecordingsResult other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.ongoingRecordings != null) {
            List<RecordedProgram> __this__ongoingRecordings = new ArrayList<RecordedProgram>();
            for (RecordedProgram other_element : other.ongoingRecordings) {
                __this__ongoingRecordings.add(new RecordedProgram(other_element));
            }
            this.ongoingRecordings = __this__ongoingRecordings;
        }
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * here; resultCode is marked set even when it is 0.
     */
    public OngoingRecordingsResult(int resultCode, List<RecordedProgram> ongoingRecordings) {
        this();
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
        this.ongoingRecordings = ongoingRecordings;
    }

    public OngoingRecordingsResult deepCopy() {
        return new OngoingRecordingsResult(this);
    }

    /**
     * Leaves both fields unset, with the code reading 0.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.ongoingRecordings = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    /**
     * Lowers only the flag; getResultCode still returns the old number.
     */
    public void unsetResultCode() {
        __isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return __isset_vector[0];
    }

    public void setResultCodeIsSet(boolean value) {
        __isset_vector[0] = value;
    }

    /**
     * Treats a missing list as size 0, whereas getOngoingRecordingsIterator returns null in that
     * case, so iterator callers need a null check.
     */
    public int getOngoingRecordingsSize() {
        return (this.ongoingRecordings == null) ? 0 : this.ongoingRecordings.size();
    }

    public Iterator<RecordedProgram> getOngoingRecordingsIterator() {
        return (this.ongoingRecordings == null) ? null : this.ongoingRecordings.iterator();
    }

    /**
     * Creates the list on first use, so adding to a fresh result turns isSetOngoingRecordings from
     * false to true; e.g. two calls on a new object leave a list of size 2.
     */
    public void addToOngoingRecordings(RecordedProgram elem) {
        if (this.ongoingRecordings == null) {
            this.ongoingRecordings = new ArrayList<RecordedProgram>();
        }
        this.ongoingRecordings.add(elem);
    }

    /**
     * Returns the live list, so changes made through it affect this object.
     */
    public List<RecordedProgram> getOngoingRecordings() {
        return this.ongoingRecordings;
    }

    public void setOngoingRecordings(List<RecordedProgram> ongoingRecordings) {
        this.ongoingRecordings = ongoingRecordings;
    }

    public void unsetOngoingRecordings() {
        this.ongoingRecordings = null;
    }

    public boolean isSetOngoingRecordings() {
        return this.ongoingRecordings != null;
    }

    /**
     * Passing true does nothing; only false has an effect, dropping the list.
     */
    public void setOngoingRecordingsIsSet(boolean value) {
        if (!value) {
            this.ongoingRecordings = null;
        }
    }

    public void validate() throws TException {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof OngoingRecordingsResult) {
            return this.equals((OngoingRecordingsResult)that);
        }
        return false;
    }

    /**
     * resultCode is compared by value alone, with its set flag ignored. The lists must be null on
     * both sides or equal under List.equals, which compares elements pairwise in order.
     */
    public boolean equals(OngoingRecordingsResult that) {
        if (that == null) {
            return false;
        }

        boolean this_present_resultCode = true;
        boolean that_present_resultCode = true;
        if (this_present_resultCode || that_present_resultCode) {
            if (!(this_present_resultCode && that_present_resultCode))
                return false;
            if (this.resultCode != that.resultCode)
                return false;
        }

        boolean this_present_ongoingRecordings = this.ongoingRecordings != null;
        boolean that_present_ongoingRecordings = that.ongoingRecordings != null;
        if (this_present_ongoingRecordings || that_present_ongoingRecordings) {
            if (!(this_present_ongoingRecordings && that_present_ongoingRecordings))
                return false;
            if (!this.ongoingRecordings.equals(that.ongoingRecordings))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field adds a presence flag and then, if present, its value; the whole list is
        // appended, matching how equals compares it.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_resultCode = true;
        builder.append(present_resultCode);
        if (present_resultCode)
            builder.append(resultCode);

        boolean present_ongoingRecordings = true && (ongoingRecordings != null);
        builder.append(present_ongoingRecordings);
        if (present_ongoingRecordings)
            builder.append(ongoingRecordings);

        return builder.toHashCode();
    }

    /**
     * An object of another class is ordered by class name, and a null argument throws
     * NullPointerException. Otherwise set state decides before value, first for resultCode and
     * then for the list, and the first non-zero result is returned.
     */
    public int compareTo(Object otherObject) {
        if (!getClass().equals(otherObject.getClass())) {
            return getClass().getName().compareTo(otherObject.getClass().getName());
        }

        OngoingRecordingsResult other = (OngoingRecordingsResult)otherObject;

        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(__isset_vector[0], other.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResultCode()) {
            lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetOngoingRecordings(), other.isSetOngoingRecordings());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOngoingRecordings()) {
            lastComparison = TBaseHelper.compareTo(this.ongoingRecordings, other.ongoingRecordings);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Prints the code even when unset, and the list through its own toString or as null; e.g.
        // code 0 with no list gives OngoingRecordingsResult(resultCode:0, ongoingRecordings:null).
        StringBuffer buffer = new StringBuffer("OngoingRecordingsResult(");

        buffer.append("resultCode:");
        buffer.append(this.resultCode);

        buffer.append(", ");
        buffer.append("ongoingRecordings:");
        if (this.ongoingRecordings == null) {
            buffer.append("null");
        } else {
            buffer.append(this.ongoingRecordings);
        }

        buffer.append(")");
        return buffer.toString();
    }

    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Sized for the single primitive field, resultCode, at index 0.
     */
    private boolean[] __isset_vector = new boolean[1];
}
