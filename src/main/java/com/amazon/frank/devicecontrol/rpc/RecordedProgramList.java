/*
 * Holds a version string and a list of recorded programs as two optional fields, where null means
 * absent and no separate flag exists. Constructors, deepCopy and the set, unset and isSet
 * accessors build and edit that state. equals, hashCode and compareTo each examine a field's
 * presence before its value, so an absent field never matches a present one. The copy constructor
 * rebuilds the list one element at a time through RecordedProgram's copy constructor, while the
 * setters and the two-argument constructor keep the caller's references.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordedProgramList {
    @TFieldMetadata(id = 1)
    public String version;
    /**
     * Null means unset, which is not the same as an empty list: equals treats a null list and an
     * empty one as unequal.
     */
    @TFieldMetadata(id = 2)
    public List<RecordedProgram> recordedPrograms;

    public RecordedProgramList() {
    }

    /**
     * Stores both references as given, without copying, so later changes to the caller's list show
     * up in this object.
     */
    public RecordedProgramList(String version, List<RecordedProgram> list) {
        this();
        this.version = version;
        this.recordedPrograms = list;
    }

    /**
     * A null source throws NullPointerException. Fields absent in the source stay null here. A
     * present list becomes a new ArrayList holding one copied element per source element, in the
     * same order.
     */
    public RecordedProgramList(RecordedProgramList recordedProgramList) {
        if (recordedProgramList.version != null) {
            this.version = recordedProgramList.version;
        }
        if (recordedProgramList.recordedPrograms != null) {
            List<RecordedProgram> copiedPrograms = new ArrayList<>();
            for (RecordedProgram program : recordedProgramList.recordedPrograms) {
                copiedPrograms.add(new RecordedProgram(program));
            }
            this.recordedPrograms = copiedPrograms;
        }
    }

    public RecordedProgramList deepCopy() {
        return new RecordedProgramList(this);
    }

    public void clear() {
        this.version = null;
        this.recordedPrograms = null;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void unsetVersion() {
        this.version = null;
    }

    public boolean isSetVersion() {
        return this.version != null;
    }

    /**
     * Passing true changes nothing, because presence is only non-nullness and there is no value to
     * mark present.
     */
    public void setVersionIsSet(boolean isSet) {
        if (!isSet) {
            this.version = null;
        }
    }

    public int getRecordedProgramsSize() {
        // Returns 0 both when the list is unset and when it is empty, so this cannot tell the two
        // apart.
        return this.recordedPrograms == null ? 0 : this.recordedPrograms.size();
    }

    public Iterator<RecordedProgram> getRecordedProgramsIterator() {
        // Returns null, not an empty iterator, when the list is unset, so callers must check
        // before iterating.
        return this.recordedPrograms == null ? null : this.recordedPrograms.iterator();
    }

    public void addToRecordedPrograms(RecordedProgram recordedProgram) {
        // The list is created on the first add, so on a fresh object one call leaves
        // getRecordedProgramsSize at 1.
        if (this.recordedPrograms == null) {
            this.recordedPrograms = new ArrayList<>();
        }
        this.recordedPrograms.add(recordedProgram);
    }

    public List<RecordedProgram> getRecordedPrograms() {
        // Returns the stored list itself, so changes made through it alter this object.
        return this.recordedPrograms;
    }

    public void setRecordedPrograms(List<RecordedProgram> list) {
        this.recordedPrograms = list;
    }

    public void unsetRecordedPrograms() {
        this.recordedPrograms = null;
    }

    public boolean isSetRecordedPrograms() {
        return this.recordedPrograms != null;
    }

    public void setRecordedProgramsIsSet(boolean isSet) {
        if (!isSet) {
            this.recordedPrograms = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof RecordedProgramList ? equals((RecordedProgramList) obj) : false;
    }

    /**
     * A field matches only if both sides lack it, or both have it and the values are equal. For
     * example, version null against "" fails at the presence test.
     */
    public boolean equals(RecordedProgramList recordedProgramList) {
        if (recordedProgramList == null) {
            return false;
        }
        boolean thisPresent = this.version != null;
        boolean thatPresent = recordedProgramList.version != null;
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (!this.version.equals(recordedProgramList.version)) {
                return false;
            }
        }
        thisPresent = this.recordedPrograms != null;
        thatPresent = recordedProgramList.recordedPrograms != null;
        if (thisPresent || thatPresent) {
            return thisPresent && thatPresent && this.recordedPrograms.equals(recordedProgramList.recordedPrograms);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        // Each presence flag is appended before its value, so an absent field and a present one
        // feed different input to the builder.
        boolean present = this.version != null;
        hashCodeBuilder.append(present);
        if (present) {
            hashCodeBuilder.append(this.version);
        }
        present = this.recordedPrograms != null;
        hashCodeBuilder.append(present);
        if (present) {
            hashCodeBuilder.append(this.recordedPrograms);
        }
        return hashCodeBuilder.toHashCode();
    }

    public int compareTo(Object obj) {
        // Objects of another class are ordered by class name. A null argument throws
        // NullPointerException from getClass.
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        RecordedProgramList recordedProgramList = (RecordedProgramList) obj;
        // Presence decides first. A value is compared only when both sides have it, because
        // differing presence has already returned.
        int compareTo = TBaseHelper.compareTo(this.version != null, recordedProgramList.version != null);
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.version != null) {
            compareTo = TBaseHelper.compareTo(this.version, recordedProgramList.version);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(this.recordedPrograms != null, recordedProgramList.recordedPrograms != null);
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.recordedPrograms != null) {
            compareTo = TBaseHelper.compareTo(this.recordedPrograms, recordedProgramList.recordedPrograms);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Absent fields print as null. After clear the result is RecordedProgramList(version:null,
        // recordedPrograms:null).
        StringBuffer stringBuffer = new StringBuffer("RecordedProgramList(");
        stringBuffer.append("version:");
        if (this.version == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.version);
        }
        stringBuffer.append(", ");
        stringBuffer.append("recordedPrograms:");
        if (this.recordedPrograms == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.recordedPrograms);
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
