/*
 * Holds a result record of a current timestamp, a time zone id, nested device and storage result
 * objects and a string-to-string map of extra information, with Thrift-style field metadata on
 * each field. Only the timestamp, being a primitive long, has an explicit presence flag in a
 * one-slot boolean array; every other field counts as set when it is non-null. Copying, equality,
 * hashing, ordering and printing all walk the fields in the same order: timestamp, time zone id,
 * device info, storage info, extended info. Nested objects are copied and compared through their
 * own copy constructors, equals and compareTo.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

public class DeviceInformationResult {
    /**
     * Slot in __isset_vector that tracks currentTimestamp; it matches isSetIndex = 0 in the
     * field's metadata.
     */
    private static final int __CURRENTTIMESTAMP_ISSET_ID = 0;
    /**
     * A long cannot be null, so this flag is the only way to tell an unset timestamp from one
     * explicitly set to 0.
     */
    private boolean[] __isset_vector = new boolean[1];

    @TFieldMetadata(id = 1, isSetIndex = 0)
    public long currentTimestamp;
    @TFieldMetadata(id = 2)
    public String timeZoneId;
    @TFieldMetadata(id = 3)
    public DeviceInfoResult deviceInfoResult;
    @TFieldMetadata(id = 4)
    public StorageInfoResult storageInfoResult;
    @TFieldMetadata(id = 5)
    public Map<String, String> extendedInfo;

    public DeviceInformationResult() {
    }

    /**
     * Marks the timestamp as set even when it is 0; a null timeZoneId leaves that field unset, and
     * the three remaining fields stay null.
     */
    public DeviceInformationResult(long currentTimestamp, String timeZoneId) {
        this();
        this.currentTimestamp = currentTimestamp;
        this.__isset_vector[0] = true;
        this.timeZoneId = timeZoneId;
    }

    /**
     * Builds an independent copy: null fields stay null, and each non-null nested object or map is
     * replaced by a new instance, so later setters on the copy do not touch the source.
     */
    public DeviceInformationResult(DeviceInformationResult other) {
        boolean[] otherIsset = other.__isset_vector;
        // Copies the presence flag as well as the value, so the copy reports the same
        // isSetCurrentTimestamp() as the source.
        System.arraycopy(otherIsset, 0, this.__isset_vector, 0, otherIsset.length);
        this.currentTimestamp = other.currentTimestamp;
        String otherTimeZoneId = other.timeZoneId;
        if (otherTimeZoneId != null) {
            this.timeZoneId = otherTimeZoneId;
        }
        // A new object from the nested type's copy constructor is stored rather than the source's
        // reference.
        if (other.deviceInfoResult != null) {
            this.deviceInfoResult = new DeviceInfoResult(other.deviceInfoResult);
        }
        if (other.storageInfoResult != null) {
            this.storageInfoResult = new StorageInfoResult(other.storageInfoResult);
        }
        if (other.extendedInfo != null) {
            // A fresh HashMap receives every entry; keys and values are Strings, so sharing them
            // between the two maps is harmless.
            HashMap<String, String> copiedInfo = new HashMap<>();
            for (Map.Entry<String, String> entry : other.extendedInfo.entrySet()) {
                copiedInfo.put(entry.getKey(), entry.getValue());
            }
            this.extendedInfo = copiedInfo;
        }
    }

    public DeviceInformationResult deepCopy() {
        return new DeviceInformationResult(this);
    }

    /**
     * Resets the flag and zeroes the timestamp, then nulls every object field, so all isSet checks
     * return false afterwards.
     */
    public void clear() {
        setCurrentTimestampIsSet(false);
        this.currentTimestamp = 0;
        this.timeZoneId = null;
        this.deviceInfoResult = null;
        this.storageInfoResult = null;
        this.extendedInfo = null;
    }

    public long getCurrentTimestamp() {
        return this.currentTimestamp;
    }

    public void setCurrentTimestamp(long currentTimestamp) {
        this.currentTimestamp = currentTimestamp;
        this.__isset_vector[0] = true;
    }

    /**
     * Only clears the flag; getCurrentTimestamp() still returns the previous value until it is
     * overwritten.
     */
    public void unsetCurrentTimestamp() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetCurrentTimestamp() {
        return this.__isset_vector[0];
    }

    public void setCurrentTimestampIsSet(boolean isSet) {
        this.__isset_vector[0] = isSet;
    }

    public String getTimeZoneId() {
        return this.timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public void unsetTimeZoneId() {
        this.timeZoneId = null;
    }

    public boolean isSetTimeZoneId() {
        return this.timeZoneId != null;
    }

    /**
     * Passing true does nothing, because presence here is just non-null; only false has an effect,
     * by nulling the field. The same holds for the matching methods of the other three object
     * fields.
     */
    public void setTimeZoneIdIsSet(boolean isSet) {
        if (!isSet) {
            this.timeZoneId = null;
        }
    }

    public DeviceInfoResult getDeviceInfoResult() {
        return this.deviceInfoResult;
    }

    public void setDeviceInfoResult(DeviceInfoResult deviceInfoResult) {
        this.deviceInfoResult = deviceInfoResult;
    }

    public void unsetDeviceInfoResult() {
        this.deviceInfoResult = null;
    }

    public boolean isSetDeviceInfoResult() {
        return this.deviceInfoResult != null;
    }

    public void setDeviceInfoResultIsSet(boolean isSet) {
        if (!isSet) {
            this.deviceInfoResult = null;
        }
    }

    public StorageInfoResult getStorageInfoResult() {
        return this.storageInfoResult;
    }

    public void setStorageInfoResult(StorageInfoResult storageInfoResult) {
        this.storageInfoResult = storageInfoResult;
    }

    public void unsetStorageInfoResult() {
        this.storageInfoResult = null;
    }

    public boolean isSetStorageInfoResult() {
        return this.storageInfoResult != null;
    }

    public void setStorageInfoResultIsSet(boolean isSet) {
        if (!isSet) {
            this.storageInfoResult = null;
        }
    }

    /**
     * A null map and an empty map both report 0.
     */
    public int getExtendedInfoSize() {
        Map<String, String> info = this.extendedInfo;
        return info == null ? 0 : info.size();
    }

    /**
     * Creates the map on first use, so callers can add entries without first calling
     * setExtendedInfo.
     */
    public void putToExtendedInfo(String key, String value) {
        if (this.extendedInfo == null) {
            this.extendedInfo = new HashMap<>();
        }
        this.extendedInfo.put(key, value);
    }

    /**
     * Returns the stored map itself, so changes made through it change this object;
     * setExtendedInfo likewise keeps the caller's map without copying it.
     */
    public Map<String, String> getExtendedInfo() {
        return this.extendedInfo;
    }

    public void setExtendedInfo(Map<String, String> extendedInfo) {
        this.extendedInfo = extendedInfo;
    }

    public void unsetExtendedInfo() {
        this.extendedInfo = null;
    }

    public boolean isSetExtendedInfo() {
        return this.extendedInfo != null;
    }

    public void setExtendedInfoIsSet(boolean isSet) {
        if (!isSet) {
            this.extendedInfo = null;
        }
    }

    /**
     * Routes any DeviceInformationResult to the typed overload; null and other types are unequal.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof DeviceInformationResult) {
            return equals((DeviceInformationResult) obj);
        }
        return false;
    }

    /**
     * Two fields match when both are null or both are non-null and equal; the first mismatch in
     * field order returns false.
     */
    public boolean equals(DeviceInformationResult other) {
        if (other == null) {
            return false;
        }
        // The timestamp is compared by value alone, its flag takes no part: a default-constructed
        // object (0, unset) equals one built with (0L, null).
        if (this.currentTimestamp != other.currentTimestamp) {
            return false;
        }
        String thisTimeZoneId = this.timeZoneId;
        boolean thisHasTimeZoneId = thisTimeZoneId != null;
        String otherTimeZoneId = other.timeZoneId;
        boolean otherHasTimeZoneId = otherTimeZoneId != null;
        if (thisHasTimeZoneId || otherHasTimeZoneId) {
            if (!thisHasTimeZoneId || !otherHasTimeZoneId || !thisTimeZoneId.equals(otherTimeZoneId)) {
                return false;
            }
        }
        DeviceInfoResult thisDeviceInfo = this.deviceInfoResult;
        boolean thisHasDeviceInfo = thisDeviceInfo != null;
        DeviceInfoResult otherDeviceInfo = other.deviceInfoResult;
        boolean otherHasDeviceInfo = otherDeviceInfo != null;
        if (thisHasDeviceInfo || otherHasDeviceInfo) {
            if (!thisHasDeviceInfo || !otherHasDeviceInfo || !thisDeviceInfo.equals(otherDeviceInfo)) {
                return false;
            }
        }
        StorageInfoResult thisStorageInfo = this.storageInfoResult;
        boolean thisHasStorageInfo = thisStorageInfo != null;
        StorageInfoResult otherStorageInfo = other.storageInfoResult;
        boolean otherHasStorageInfo = otherStorageInfo != null;
        if (thisHasStorageInfo || otherHasStorageInfo) {
            if (!thisHasStorageInfo || !otherHasStorageInfo || !thisStorageInfo.equals(otherStorageInfo)) {
                return false;
            }
        }
        Map<String, String> thisExtendedInfo = this.extendedInfo;
        boolean thisHasExtendedInfo = thisExtendedInfo != null;
        Map<String, String> otherExtendedInfo = other.extendedInfo;
        boolean otherHasExtendedInfo = otherExtendedInfo != null;
        if (thisHasExtendedInfo || otherHasExtendedInfo) {
            // Map.equals compares the entries, not insertion order or the map class.
            if (!thisHasExtendedInfo || !otherHasExtendedInfo || !thisExtendedInfo.equals(otherExtendedInfo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mixes in the same fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        // A constant first value, so the result does not depend only on the field values appended
        // after it.
        hashCodeBuilder.append(true);
        hashCodeBuilder.append(this.currentTimestamp);
        boolean hasTimeZoneId = this.timeZoneId != null;
        // The presence flag is appended before each optional value, so a null field and a present
        // one change the hash differently.
        hashCodeBuilder.append(hasTimeZoneId);
        if (hasTimeZoneId) {
            hashCodeBuilder.append(this.timeZoneId);
        }
        boolean hasDeviceInfo = this.deviceInfoResult != null;
        hashCodeBuilder.append(hasDeviceInfo);
        if (hasDeviceInfo) {
            hashCodeBuilder.append(this.deviceInfoResult);
        }
        boolean hasStorageInfo = this.storageInfoResult != null;
        hashCodeBuilder.append(hasStorageInfo);
        if (hasStorageInfo) {
            hashCodeBuilder.append(this.storageInfoResult);
        }
        boolean hasExtendedInfo = this.extendedInfo != null;
        hashCodeBuilder.append(hasExtendedInfo);
        if (hasExtendedInfo) {
            hashCodeBuilder.append(this.extendedInfo);
        }
        return hashCodeBuilder.toHashCode();
    }

    /**
     * Orders first by class name when the classes differ; a null argument throws
     * NullPointerException at obj.getClass().
     */
    public int compareTo(Object obj) {
        int extendedInfoCompare;
        int storageInfoCompare;
        int deviceInfoCompare;
        int timeZoneIdCompare;
        int timestampCompare;
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        DeviceInformationResult other = (DeviceInformationResult) obj;
        // For each field, whether it is set is compared before its value, so a set field and an
        // unset one are ordered by presence alone.
        int timestampSetCompare = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (timestampSetCompare != 0) {
            return timestampSetCompare;
        }
        // Reaching here means both flags agree, so the values are compared only when both
        // timestamps are set; two unset timestamps tie whatever their stored values.
        if (this.__isset_vector[0] && (timestampCompare = TBaseHelper.compareTo(this.currentTimestamp, other.currentTimestamp)) != 0) {
            return timestampCompare;
        }
        int timeZoneIdSetCompare = TBaseHelper.compareTo(this.timeZoneId != null, other.timeZoneId != null);
        if (timeZoneIdSetCompare != 0) {
            return timeZoneIdSetCompare;
        }
        String thisTimeZoneId = this.timeZoneId;
        if (thisTimeZoneId != null && (timeZoneIdCompare = TBaseHelper.compareTo(thisTimeZoneId, other.timeZoneId)) != 0) {
            return timeZoneIdCompare;
        }
        int deviceInfoSetCompare = TBaseHelper.compareTo(this.deviceInfoResult != null, other.deviceInfoResult != null);
        if (deviceInfoSetCompare != 0) {
            return deviceInfoSetCompare;
        }
        DeviceInfoResult thisDeviceInfo = this.deviceInfoResult;
        // Delegates to the nested type's compareTo once both sides are known to be non-null.
        if (thisDeviceInfo != null && (deviceInfoCompare = thisDeviceInfo.compareTo(other.deviceInfoResult)) != 0) {
            return deviceInfoCompare;
        }
        int storageInfoSetCompare = TBaseHelper.compareTo(this.storageInfoResult != null, other.storageInfoResult != null);
        if (storageInfoSetCompare != 0) {
            return storageInfoSetCompare;
        }
        StorageInfoResult thisStorageInfo = this.storageInfoResult;
        if (thisStorageInfo != null && (storageInfoCompare = thisStorageInfo.compareTo(other.storageInfoResult)) != 0) {
            return storageInfoCompare;
        }
        int extendedInfoSetCompare = TBaseHelper.compareTo(this.extendedInfo != null, other.extendedInfo != null);
        if (extendedInfoSetCompare != 0) {
            return extendedInfoSetCompare;
        }
        Map<String, String> thisExtendedInfo = this.extendedInfo;
        // Both maps null, or maps that compare equal, end the walk with 0, meaning every field
        // tied.
        if (thisExtendedInfo == null || (extendedInfoCompare = TBaseHelper.compareTo(thisExtendedInfo, other.extendedInfo)) == 0) {
            return 0;
        }
        return extendedInfoCompare;
    }

    /**
     * The timestamp and time zone id are always printed, the timestamp even when its flag is
     * unset; the three remaining fields appear only when non-null.
     */
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("DeviceInformationResult(");
        stringBuffer.append("currentTimestamp:");
        stringBuffer.append(this.currentTimestamp);
        stringBuffer.append(", ");
        stringBuffer.append("timeZoneId:");
        String thisTimeZoneId = this.timeZoneId;
        if (thisTimeZoneId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(thisTimeZoneId);
        }
        if (this.deviceInfoResult != null) {
            stringBuffer.append(", ");
            stringBuffer.append("deviceInfoResult:");
            DeviceInfoResult thisDeviceInfo = this.deviceInfoResult;
            if (thisDeviceInfo == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(thisDeviceInfo);
            }
        }
        if (this.storageInfoResult != null) {
            stringBuffer.append(", ");
            stringBuffer.append("storageInfoResult:");
            StorageInfoResult thisStorageInfo = this.storageInfoResult;
            if (thisStorageInfo == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(thisStorageInfo);
            }
        }
        if (this.extendedInfo != null) {
            stringBuffer.append(", ");
            stringBuffer.append("extendedInfo:");
            Map<String, String> thisExtendedInfo = this.extendedInfo;
            if (thisExtendedInfo == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(thisExtendedInfo);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    /**
     * Performs no checks and throws nothing, so no field is enforced as required.
     */
    public void validate() throws TException {
    }
}
