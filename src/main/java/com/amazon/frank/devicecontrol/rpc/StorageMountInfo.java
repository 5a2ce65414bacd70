/*
 * Carries one storage mount record as a Thrift-style struct: two string fields that count as
 * present when non-null, and two long fields whose presence is kept in a private flag array,
 * because a primitive cannot be null. Setters for the longs raise their flag, the unset methods
 * lower it without touching the value, and clear lowers both flags and zeroes both values. equals
 * and hashCode look at string presence and at the raw long values, while compareTo also weighs the
 * long fields' flags, walking the fields in id order and stopping at the first difference. The
 * copy constructor and deepCopy duplicate the flags and the field values, sharing the immutable
 * strings.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class StorageMountInfo {
    private static final int __TOTALSPACE_ISSET_ID = 0;
    private static final int __FREESPACE_ISSET_ID = 1;
    /**
     * Slot 0 records whether totalSpace is set and slot 1 whether freeSpace is set, matching the
     * isSetIndex values in the field annotations; the string fields need no slot.
     */
    private boolean[] __isset_vector = new boolean[2];

    @TFieldMetadata(id = 1)
    public String storageNodeId;

    @TFieldMetadata(id = 2)
    public String mountPoint;

    @TFieldMetadata(id = 3, isSetIndex = 0)
    public long totalSpace;

    @TFieldMetadata(id = 4, isSetIndex = 1)
    public long freeSpace;

    public StorageMountInfo() {
    }

    /**
     * Copies the flag array first so the copy reports the same set or unset state; String is
     * immutable, so sharing the reference is enough, and a null source field leaves this field
     * null.
     */
    public StorageMountInfo(StorageMountInfo other) {
        boolean[] otherIssetVector = other.__isset_vector;
        System.arraycopy(otherIssetVector, 0, this.__isset_vector, 0, otherIssetVector.length);
        String otherStorageNodeId = other.storageNodeId;
        if (otherStorageNodeId != null) {
            this.storageNodeId = otherStorageNodeId;
        }
        String otherMountPoint = other.mountPoint;
        if (otherMountPoint != null) {
            this.mountPoint = otherMountPoint;
        }
        this.totalSpace = other.totalSpace;
        this.freeSpace = other.freeSpace;
    }

    /**
     * Marks both long fields as set even when 0 is passed, so isSetTotalSpace and isSetFreeSpace
     * return true afterwards; the strings are stored as given and count as absent if null.
     */
    public StorageMountInfo(String storageNodeId, String mountPoint, long totalSpace, long freeSpace) {
        this();
        this.storageNodeId = storageNodeId;
        this.mountPoint = mountPoint;
        this.totalSpace = totalSpace;
        this.__isset_vector[0] = true;
        this.freeSpace = freeSpace;
        this.__isset_vector[1] = true;
    }

    public StorageMountInfo deepCopy() {
        return new StorageMountInfo(this);
    }

    /**
     * Lowers each flag and zeroes its value, which leaves the object equal to one built with the
     * no-argument constructor.
     */
    public void clear() {
        this.storageNodeId = null;
        this.mountPoint = null;
        setTotalSpaceIsSet(false);
        this.totalSpace = 0L;
        setFreeSpaceIsSet(false);
        this.freeSpace = 0L;
    }

    public String getStorageNodeId() {
        return this.storageNodeId;
    }

    public void setStorageNodeId(String storageNodeId) {
        this.storageNodeId = storageNodeId;
    }

    public void unsetStorageNodeId() {
        this.storageNodeId = null;
    }

    public boolean isSetStorageNodeId() {
        return this.storageNodeId != null;
    }

    /**
     * Only false has an effect, and it nulls the field; true cannot mark a string present without
     * a value.
     */
    public void setStorageNodeIdIsSet(boolean value) {
        if (!value) {
            this.storageNodeId = null;
        }
    }

    public String getMountPoint() {
        return this.mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public void unsetMountPoint() {
        this.mountPoint = null;
    }

    public boolean isSetMountPoint() {
        return this.mountPoint != null;
    }

    public void setMountPointIsSet(boolean value) {
        if (!value) {
            this.mountPoint = null;
        }
    }

    public long getTotalSpace() {
        return this.totalSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
        this.__isset_vector[0] = true;
    }

    /**
     * Lowers the flag but keeps the stored number, so getTotalSpace still returns it and equals,
     * hashCode and toString still use it; only isSetTotalSpace and compareTo see the change.
     */
    public void unsetTotalSpace() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetTotalSpace() {
        return this.__isset_vector[0];
    }

    public void setTotalSpaceIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public long getFreeSpace() {
        return this.freeSpace;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
        this.__isset_vector[1] = true;
    }

    /**
     * As with totalSpace, only the flag changes; the old freeSpace value stays readable and still
     * counts in equals and hashCode.
     */
    public void unsetFreeSpace() {
        this.__isset_vector[1] = false;
    }

    public boolean isSetFreeSpace() {
        return this.__isset_vector[1];
    }

    public void setFreeSpaceIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    /**
     * Returns false for null or for any object of another type, otherwise defers to the typed
     * overload.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof StorageMountInfo) {
            return equals((StorageMountInfo) that);
        }
        return false;
    }

    public boolean equals(StorageMountInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_storageNodeId = this.storageNodeId != null;
        boolean that_present_storageNodeId = that.storageNodeId != null;
        // Two null ids match, a null id against a non-null one fails, and two non-null ids must be
        // equal strings; for example null against "n1" returns false before the mount point is
        // checked.
        if ((this_present_storageNodeId || that_present_storageNodeId) && (!this_present_storageNodeId || !that_present_storageNodeId || !this.storageNodeId.equals(that.storageNodeId))) {
            return false;
        }
        boolean this_present_mountPoint = this.mountPoint != null;
        boolean that_present_mountPoint = that.mountPoint != null;
        if (this_present_mountPoint || that_present_mountPoint) {
            if (!this_present_mountPoint || !that_present_mountPoint) {
                return false;
            }
            if (!this.mountPoint.equals(that.mountPoint)) {
                return false;
            }
        }
        // The long fields are compared by value whatever their set flags say, so an unset
        // totalSpace of 5 differs from a set one of 7 but matches a set one of 5.
        if (this.totalSpace != that.totalSpace || this.freeSpace != that.freeSpace) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: for each string a presence flag and, if present, the value; for each
        // long a constant true and the raw value. Objects that equals accepts therefore feed the
        // same sequence and get the same hash.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_storageNodeId = this.storageNodeId != null;
        builder.append(present_storageNodeId);
        if (present_storageNodeId) {
            builder.append(this.storageNodeId);
        }
        boolean present_mountPoint = this.mountPoint != null;
        builder.append(present_mountPoint);
        if (present_mountPoint) {
            builder.append(this.mountPoint);
        }
        builder.append(true);
        builder.append(this.totalSpace);
        builder.append(true);
        builder.append(this.freeSpace);
        return builder.toHashCode();
    }

    /**
     * Orders by class name when the classes differ, then field by field in id order, comparing
     * presence before value and returning at the first non-zero result. obj must not be null,
     * because obj.getClass() is called on it.
     */
    public int compareTo(Object obj) {
        int lastComparison;
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        StorageMountInfo other = (StorageMountInfo) obj;
        int lastComparison2 = TBaseHelper.compareTo(this.storageNodeId != null, other.storageNodeId != null);
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        String thisStorageNodeId = this.storageNodeId;
        if (thisStorageNodeId != null && (lastComparison = TBaseHelper.compareTo(thisStorageNodeId, other.storageNodeId)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = TBaseHelper.compareTo(this.mountPoint != null, other.mountPoint != null);
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        String thisMountPoint = this.mountPoint;
        if (thisMountPoint != null && (lastComparison = TBaseHelper.compareTo(thisMountPoint, other.mountPoint)) != 0) {
            return lastComparison;
        }
        // For the long fields, presence means the set flag, not the value. Values are compared
        // only when this object's flag is set, and the flags already agree at that point, so two
        // unset fields tie whatever numbers they hold.
        int lastComparison4 = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.totalSpace, other.totalSpace)) != 0) {
            return lastComparison;
        }
        int lastComparison5 = TBaseHelper.compareTo(this.__isset_vector[1], other.__isset_vector[1]);
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (this.__isset_vector[1] && (lastComparison = TBaseHelper.compareTo(this.freeSpace, other.freeSpace)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    @Override
    public String toString() {
        // Prints the long values whatever their set flags say, and prints null strings as the text
        // null.
        StringBuffer ret = new StringBuffer("StorageMountInfo(");
        ret.append("storageNodeId:");
        String thisStorageNodeId = this.storageNodeId;
        if (thisStorageNodeId == null) {
            ret.append("null");
        } else {
            ret.append(thisStorageNodeId);
        }
        ret.append(", ");
        ret.append("mountPoint:");
        String thisMountPoint = this.mountPoint;
        if (thisMountPoint == null) {
            ret.append("null");
        } else {
            ret.append(thisMountPoint);
        }
        ret.append(", ");
        ret.append("totalSpace:");
        ret.append(this.totalSpace);
        ret.append(", ");
        ret.append("freeSpace:");
        ret.append(this.freeSpace);
        ret.append(")");
        return ret.toString();
    }

    public void validate() throws TException {
    }
}
