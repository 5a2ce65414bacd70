/*
 * Wraps a version string and a list of RecordingInstruction records into one message, with the
 * same accessor, copy, equality, hash, ordering and text-form pattern as its element type. Both
 * fields are references, so presence is simply non-null and the class needs no set-flag array.
 * Equality and the text form of the list reach each element through RecordingInstruction's own
 * equals and toString, so element rules such as the flag-guarded deletionReasonNumber carry
 * through to the list.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordingInstructionList {
    @TFieldMetadata(id=1)
    public String version;
    
    @TFieldMetadata(id=2)
    public List<RecordingInstruction> recordingInstructions;

    public RecordingInstructionList() {
    }

    /**
     * Keeps the caller's list itself, so later changes to that list or its elements are visible
     * here; deepCopy gives an independent object.
     */
    public RecordingInstructionList(
            String version,
            List<RecordingInstruction> recordingInstructions) {
        this();
        this.version = version;
        this.recordingInstructions = recordingInstructions;
    }

    /**
     * Unlike the two-argument constructor, this one copies each element through the
     * RecordingInstruction copy constructor into a new ArrayList, so the copy shares no
     * instruction with other; only the immutable version string is shared. A null element in
     * other's list throws NullPointerException inside that copy constructor.
     */
    public RecordingInstructionList(RecordingInstructionList other) {
        if (other.version != null) {
            this.version = other.version;
        }
        if (other.recordingInstructions != null) {
            List<RecordingInstruction> __this__recordingInstructions = new ArrayList<RecordingInstruction>();
            for (RecordingInstruction other_element : other.recordingInstructions) {
                __this__recordingInstructions.add(new RecordingInstruction(other_element));
            }
            this.recordingInstructions = __this__recordingInstructions;
        }
    }

    public RecordingInstructionList deepCopy() {
        return new RecordingInstructionList(this);
    }

    /**
     * Resets both fields to null, which makes both count as unset.
     */
    public void clear() {
        this.version = null;
        this.recordingInstructions = null;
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

    /** Returns true if field version is set (has been assigned a value) and false otherwise */
    public boolean isSetVersion() {
        return this.version != null;
    }

    /**
     * Passing false clears version; passing true has no effect, because presence is just a
     * non-null value.
     */
    public void setVersionIsSet(boolean value) {
        if (!value) {
            this.version = null;
        }
    }

    public int getRecordingInstructionsSize() {
        return (this.recordingInstructions == null) ? 0 : this.recordingInstructions.size();
    }

    /**
     * Yields null, not an empty iterator, when the list is unset, whereas the size method returns
     * 0 in that case.
     */
    public Iterator<RecordingInstruction> getRecordingInstructionsIterator() {
        return (this.recordingInstructions == null) ? null : this.recordingInstructions.iterator();
    }

    /**
     * Creates the list on the first add, so an object with no list gains one holding just elem;
     * the element is stored as given, not copied.
     */
    public void addToRecordingInstructions(RecordingInstruction elem) {
        if (this.recordingInstructions == null) {
            this.recordingInstructions = new ArrayList<RecordingInstruction>();
        }
        this.recordingInstructions.add(elem);
    }

    /**
     * Hands out the live list, so edits made through it change this object.
     */
    public List<RecordingInstruction> getRecordingInstructions() {
        return this.recordingInstructions;
    }

    public void setRecordingInstructions(List<RecordingInstruction> recordingInstructions) {
        this.recordingInstructions = recordingInstructions;
    }

    public void unsetRecordingInstructions() {
        this.recordingInstructions = null;
    }

    /** Returns true if field recordingInstructions is set (has been assigned a value) and false otherwise */
    public boolean isSetRecordingInstructions() {
        return this.recordingInstructions != null;
    }

    public void setRecordingInstructionsIsSet(boolean value) {
        if (!value) {
            this.recordingInstructions = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof RecordingInstructionList)
            return this.equals((RecordingInstructionList)that);
        return false;
    }

    /**
     * A field present on only one side makes the objects unequal. When both are present,
     * List.equals compares elements in order, so the same instructions in a different order are
     * unequal.
     */
    public boolean equals(RecordingInstructionList that) {
        if (that == null)
            return false;

        boolean this_present_version = true && this.isSetVersion();
        boolean that_present_version = true && that.isSetVersion();
        if (this_present_version || that_present_version) {
            if (!(this_present_version && that_present_version))
                return false;
            if (!this.version.equals(that.version))
                return false;
        }

        boolean this_present_recordingInstructions = true && this.isSetRecordingInstructions();
        boolean that_present_recordingInstructions = true && that.isSetRecordingInstructions();
        if (this_present_recordingInstructions || that_present_recordingInstructions) {
            if (!(this_present_recordingInstructions && that_present_recordingInstructions))
                return false;
            if (!this.recordingInstructions.equals(that.recordingInstructions))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Appends each presence flag before the value, so an unset list and an empty list feed
        // different input to the builder.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_version = true && (isSetVersion());
        builder.append(present_version);
        if (present_version)
            builder.append(version);

        boolean present_recordingInstructions = true && (isSetRecordingInstructions());
        builder.append(present_recordingInstructions);
        if (present_recordingInstructions)
            builder.append(recordingInstructions);

        return builder.toHashCode();
    }

    /**
     * Orders by class name for a different class, otherwise by version and then by the list, each
     * time comparing set flags before values. The list comparison itself is left to TBaseHelper. A
     * null argument throws NullPointerException.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        RecordingInstructionList o = (RecordingInstructionList)other;

        lastComparison = TBaseHelper.compareTo(isSetVersion(), o.isSetVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersion()) {
            lastComparison = TBaseHelper.compareTo(this.version, o.version);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetRecordingInstructions(), o.isSetRecordingInstructions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRecordingInstructions()) {
            lastComparison = TBaseHelper.compareTo(this.recordingInstructions, o.recordingInstructions);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
    /**
     * Writes null for an unset field; a set list prints through its own toString, which includes
     * each instruction's text form.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("RecordingInstructionList(");
        sb.append("version:");
        if (this.version == null) {
            sb.append("null");
        } else {
            sb.append(this.version);
        }
        sb.append(", ");
        sb.append("recordingInstructions:");
        if (this.recordingInstructions == null) {
            sb.append("null");
        } else {
            sb.append(this.recordingInstructions);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

}
