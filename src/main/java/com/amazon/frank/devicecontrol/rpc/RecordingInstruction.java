/*
 * Holds one recording instruction as a plain data record whose fields carry metadata ids 1 to 7,
 * with accessors, copying, equality, hashing, ordering and a text form. The reference fields
 * (version, id, postActions, recordingMetadata, epgMetadata) count as set whenever they are
 * non-null. The two primitives, isSynced and deletionReasonNumber, keep their set state in a
 * private two-slot boolean array indexed by the constants at the bottom of the class. The
 * primitive setters raise their slot, and the copy constructor, clear and the comparison methods
 * read or write that array, so the slot indexes must stay in step with the isSetIndex values in
 * the annotations.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordingInstruction {
    @TFieldMetadata(id=1)
    public String version;
    
    @TFieldMetadata(id=2)
    public String id;
    
    /**
     * isSetIndex 0 matches __ISSYNCED_ISSET_ID, so the annotation and the accessors address the
     * same slot of __isset_vector.
     */
    @TFieldMetadata(id=3, isSetIndex=0)
    public boolean isSynced;
    
    /**
     * Set means non-null, so an empty list still counts as set and differs from null in equals,
     * hashCode and compareTo.
     */
    @TFieldMetadata(id=4)
    public List<PostActionEnum> postActions;
    
    @TFieldMetadata(id=5)
    public RecordingMetadata recordingMetadata;
    
    @TFieldMetadata(id=6)
    public EPGMetadata epgMetadata;
    
    /**
     * Only taken into account (equals, hashCode, compareTo, toString) when its set flag is raised.
     */
    @TFieldMetadata(id=7, isSetIndex=1)
    public int deletionReasonNumber;

    /**
     * Leaves every field at its Java default and both set flags false, because __isset_vector is
     * initialised to a fresh all-false array at its declaration.
     */
    public RecordingInstruction() {
    }

    /**
     * Builds an independent copy. The set flags are copied slot by slot, and strings are shared
     * because String is immutable. postActions gets a new ArrayList holding the same enum
     * constants, and both metadata objects are copied through their own copy constructors, so
     * changing the copy's list or nested metadata leaves other untouched.
     */
    public RecordingInstruction(
            RecordingInstruction other) {
        // Allocates a new array instead of sharing other's, so later set or unset calls on one
        // object never change the other's flags.
        __isset_vector = new boolean[2];
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        if (other.version != null) {
            this.version = other.version;
        }
        if (other.id != null) {
            this.id = other.id;
        }
        this.isSynced = other.isSynced;
        if (other.postActions != null) {
            List<PostActionEnum> __this__postActions = new ArrayList<PostActionEnum>();
            for (PostActionEnum other_element : other.postActions) {
                __this__postActions.add(other_element);
            }
            this.postActions = __this__postActions;
        }
        if (other.recordingMetadata != null) {
            this.recordingMetadata = new RecordingMetadata(other.recordingMetadata);
        }
        if (other.epgMetadata != null) {
            this.epgMetadata = new EPGMetadata(other.epgMetadata);
        }
        // Copied even when its flag is down; the copied flag alone decides whether the value
        // counts.
        this.deletionReasonNumber = other.deletionReasonNumber;
    }

    /**
     * Stores the list and metadata references as given without copying, so the caller and this
     * object share them. Only isSynced is flagged as set; deletionReasonNumber stays unset at 0
     * until setDeletionReasonNumber is called.
     */
    public RecordingInstruction(
            String version,
            String id,
            boolean isSynced,
            List<PostActionEnum> postActions,
            RecordingMetadata recordingMetadata,
            EPGMetadata epgMetadata) {
        // Runs the no-argument constructor first. The flag array already exists from its field
        // initialiser, so the write to slot 0 below is valid.
        this();
        this.version = version;
        this.id = id;
        this.isSynced = isSynced;
        this.__isset_vector[__ISSYNCED_ISSET_ID] = true;
        this.postActions = postActions;
        this.recordingMetadata = recordingMetadata;
        this.epgMetadata = epgMetadata;
    }

    public RecordingInstruction deepCopy() {
        return new RecordingInstruction(this);
    }

    /**
     * Returns the object to the state of a freshly built one: every reference field null, both
     * flags down and the primitives back to false and 0.
     */
    public void clear() {
        this.version = null;
        this.id = null;
        setIsSyncedIsSet(false);
        this.isSynced = false;
        this.postActions = null;
        this.recordingMetadata = null;
        this.epgMetadata = null;
        setDeletionReasonNumberIsSet(false);
        this.deletionReasonNumber = 0;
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
     * Passing false clears the field, and passing true does nothing, because presence of a
     * reference field is just its non-null value; the other reference-field setXIsSet methods
     * behave the same way.
     */
    public void setVersionIsSet(boolean value) {
        if (!value) {
            this.version = null;
        }
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void unsetId() {
        this.id = null;
    }

    /** Returns true if field id is set (has been assigned a value) and false otherwise */
    public boolean isSetId() {
        return this.id != null;
    }

    public void setIdIsSet(boolean value) {
        if (!value) {
            this.id = null;
        }
    }

    public boolean isIsSynced() {
        return this.isSynced;
    }

    public void setIsSynced(boolean isSynced) {
        this.isSynced = isSynced;
        this.__isset_vector[__ISSYNCED_ISSET_ID] = true;
    }

    /**
     * Only lowers the flag; isSynced keeps its last value, which equals, hashCode and toString
     * still read because they do not consult this flag.
     */
    public void unsetIsSynced() {
        this.__isset_vector[__ISSYNCED_ISSET_ID] = false;
    }

    /** Returns true if field isSynced is set (has been assigned a value) and false otherwise */
    public boolean isSetIsSynced() {
        return this.__isset_vector[__ISSYNCED_ISSET_ID];
    }

    public void setIsSyncedIsSet(boolean value) {
        this.__isset_vector[__ISSYNCED_ISSET_ID] = value;
    }

    public int getPostActionsSize() {
        return (this.postActions == null) ? 0 : this.postActions.size();
    }

    public Iterator<PostActionEnum> getPostActionsIterator() {
        // Returns null rather than an empty iterator when the list is unset, so callers must check
        // before iterating; the size method above reports 0 in the same case.
        return (this.postActions == null) ? null : this.postActions.iterator();
    }

    /**
     * Creates the list on first use, which also makes postActions count as set; the ArrayList
     * accepts duplicates and null elements.
     */
    public void addToPostActions(PostActionEnum elem) {
        if (this.postActions == null) {
            this.postActions = new ArrayList<PostActionEnum>();
        }
        this.postActions.add(elem);
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in this object.
     */
    public List<PostActionEnum> getPostActions() {
        return this.postActions;
    }

    public void setPostActions(List<PostActionEnum> postActions) {
        this.postActions = postActions;
    }

    public void unsetPostActions() {
        this.postActions = null;
    }

    /** Returns true if field postActions is set (has been assigned a value) and false otherwise */
    public boolean isSetPostActions() {
        return this.postActions != null;
    }

    public void setPostActionsIsSet(boolean value) {
        if (!value) {
            this.postActions = null;
        }
    }

    public RecordingMetadata getRecordingMetadata() {
        return this.recordingMetadata;
    }

    public void setRecordingMetadata(RecordingMetadata recordingMetadata) {
        this.recordingMetadata = recordingMetadata;
    }

    public void unsetRecordingMetadata() {
        this.recordingMetadata = null;
    }

    /** Returns true if field recordingMetadata is set (has been assigned a value) and false otherwise */
    public boolean isSetRecordingMetadata() {
        return this.recordingMetadata != null;
    }

    public void setRecordingMetadataIsSet(boolean value) {
        if (!value) {
            this.recordingMetadata = null;
        }
    }

    public EPGMetadata getEpgMetadata() {
        return this.epgMetadata;
    }

    public void setEpgMetadata(EPGMetadata epgMetadata) {
        this.epgMetadata = epgMetadata;
    }

    public void unsetEpgMetadata() {
        this.epgMetadata = null;
    }

    /** Returns true if field epgMetadata is set (has been assigned a value) and false otherwise */
    public boolean isSetEpgMetadata() {
        return this.epgMetadata != null;
    }

    public void setEpgMetadataIsSet(boolean value) {
        if (!value) {
            this.epgMetadata = null;
        }
    }

    public int getDeletionReasonNumber() {
        return this.deletionReasonNumber;
    }

    public void setDeletionReasonNumber(int deletionReasonNumber) {
        this.deletionReasonNumber = deletionReasonNumber;
        this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID] = true;
    }

    /**
     * Like unsetIsSynced, this lowers the flag and keeps the stored number; from then on equals,
     * hashCode, compareTo and toString ignore it.
     */
    public void unsetDeletionReasonNumber() {
        this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID] = false;
    }

    /** Returns true if field deletionReasonNumber is set (has been assigned a value) and false otherwise */
    public boolean isSetDeletionReasonNumber() {
        return this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID];
    }

    public void setDeletionReasonNumberIsSet(boolean value) {
        this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID] = value;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof RecordingInstruction)
            return this.equals((RecordingInstruction)that);
        return false;
    }

    /**
     * Compares field by field and returns false at the first difference. For each reference field
     * and for deletionReasonNumber, a field set on one side only makes the objects unequal, and a
     * field unset on both sides is skipped. For example, two instances with deletionReasonNumber 3
     * and 7 but both flags down are equal. Nested metadata is compared with its own equals.
     */
    public boolean equals(RecordingInstruction that) {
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

        boolean this_present_id = true && this.isSetId();
        boolean that_present_id = true && that.isSetId();
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            if (!this.id.equals(that.id))
                return false;
        }

        // Both presence values are fixed true, so isSynced is compared on its value alone,
        // whatever its set flag says.
        boolean this_present_isSynced = true;
        boolean that_present_isSynced = true;
        if (this_present_isSynced || that_present_isSynced) {
            if (!(this_present_isSynced && that_present_isSynced))
                return false;
            if (this.isSynced != that.isSynced)
                return false;
        }

        boolean this_present_postActions = true && this.isSetPostActions();
        boolean that_present_postActions = true && that.isSetPostActions();
        if (this_present_postActions || that_present_postActions) {
            if (!(this_present_postActions && that_present_postActions))
                return false;
            if (!this.postActions.equals(that.postActions))
                return false;
        }

        boolean this_present_recordingMetadata = true && this.isSetRecordingMetadata();
        boolean that_present_recordingMetadata = true && that.isSetRecordingMetadata();
        if (this_present_recordingMetadata || that_present_recordingMetadata) {
            if (!(this_present_recordingMetadata && that_present_recordingMetadata))
                return false;
            if (!this.recordingMetadata.equals(that.recordingMetadata))
                return false;
        }

        boolean this_present_epgMetadata = true && this.isSetEpgMetadata();
        boolean that_present_epgMetadata = true && that.isSetEpgMetadata();
        if (this_present_epgMetadata || that_present_epgMetadata) {
            if (!(this_present_epgMetadata && that_present_epgMetadata))
                return false;
            if (!this.epgMetadata.equals(that.epgMetadata))
                return false;
        }

        boolean this_present_deletionReasonNumber = true && this.isSetDeletionReasonNumber();
        boolean that_present_deletionReasonNumber = true && that.isSetDeletionReasonNumber();
        if (this_present_deletionReasonNumber || that_present_deletionReasonNumber) {
            if (!(this_present_deletionReasonNumber && that_present_deletionReasonNumber))
                return false;
            if (this.deletionReasonNumber != that.deletionReasonNumber)
                return false;
        }

        return true;
    }

    /**
     * Mixes in each field's presence flag before its value, following the same presence rules as
     * equals: isSynced is always included, and deletionReasonNumber only when its flag is raised.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_version = true && (isSetVersion());
        builder.append(present_version);
        if (present_version)
            builder.append(version);

        boolean present_id = true && (isSetId());
        builder.append(present_id);
        if (present_id)
            builder.append(id);

        boolean present_isSynced = true;
        builder.append(present_isSynced);
        if (present_isSynced)
            builder.append(isSynced);

        boolean present_postActions = true && (isSetPostActions());
        builder.append(present_postActions);
        if (present_postActions)
            builder.append(postActions);

        boolean present_recordingMetadata = true && (isSetRecordingMetadata());
        builder.append(present_recordingMetadata);
        if (present_recordingMetadata)
            builder.append(recordingMetadata);

        boolean present_epgMetadata = true && (isSetEpgMetadata());
        builder.append(present_epgMetadata);
        if (present_epgMetadata)
            builder.append(epgMetadata);

        boolean present_deletionReasonNumber = true && (isSetDeletionReasonNumber());
        builder.append(present_deletionReasonNumber);
        if (present_deletionReasonNumber)
            builder.append(deletionReasonNumber);

        return builder.toHashCode();
    }

    /**
     * Orders by class name when the classes differ, otherwise field by field in id order. At each
     * field the set flags are compared first, and the values only when this side is set. Unlike
     * equals, isSynced here is guarded by its flag. A null argument throws NullPointerException
     * from other.getClass().
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        RecordingInstruction o = (RecordingInstruction)other;

        lastComparison = TBaseHelper.compareTo(isSetVersion(), o.isSetVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Checking only this side is enough, because reaching here means both flags match.
        if (isSetVersion()) {
            lastComparison = TBaseHelper.compareTo(this.version, o.version);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetId(), o.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, o.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetIsSynced(), o.isSetIsSynced());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsSynced()) {
            lastComparison = TBaseHelper.compareTo(this.isSynced, o.isSynced);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetPostActions(), o.isSetPostActions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPostActions()) {
            lastComparison = TBaseHelper.compareTo(this.postActions, o.postActions);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetRecordingMetadata(), o.isSetRecordingMetadata());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRecordingMetadata()) {
            // Delegates to RecordingMetadata.compareTo; both sides are non-null here because the
            // flags matched and this side is set.
            lastComparison = this.recordingMetadata.compareTo(o.recordingMetadata);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetEpgMetadata(), o.isSetEpgMetadata());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEpgMetadata()) {
            lastComparison = this.epgMetadata.compareTo(o.epgMetadata);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetDeletionReasonNumber(), o.isSetDeletionReasonNumber());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeletionReasonNumber()) {
            lastComparison = TBaseHelper.compareTo(this.deletionReasonNumber, o.deletionReasonNumber);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
    /**
     * Prints every field except deletionReasonNumber, which appears only when its flag is raised.
     * isSynced is printed regardless of its flag, and nested objects and the list use their own
     * toString.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("RecordingInstruction(");
        sb.append("version:");
        if (this.version == null) {
            sb.append("null");
        } else {
            sb.append(this.version);
        }
        sb.append(", ");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("isSynced:");
        sb.append(this.isSynced);
        sb.append(", ");
        sb.append("postActions:");
        if (this.postActions == null) {
            sb.append("null");
        } else {
            sb.append(this.postActions);
        }
        sb.append(", ");
        sb.append("recordingMetadata:");
        if (this.recordingMetadata == null) {
            sb.append("null");
        } else {
            sb.append(this.recordingMetadata);
        }
        sb.append(", ");
        sb.append("epgMetadata:");
        if (this.epgMetadata == null) {
            sb.append("null");
        } else {
            sb.append(this.epgMetadata);
        }
        if (this.isSetDeletionReasonNumber()) {
            sb.append(", ");
            sb.append("deletionReasonNumber:");
            sb.append(this.deletionReasonNumber);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Slot 0 tracks isSynced and slot 1 tracks deletionReasonNumber. The size 2 must grow if
     * another flagged primitive is added, because the setters index the array directly.
     */
    private boolean[] __isset_vector = new boolean[2];
    private static final int __ISSYNCED_ISSET_ID = 0;
    private static final int __DELETIONREASONNUMBER_ISSET_ID = 1;
}
