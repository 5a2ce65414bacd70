/*
 * Holds a timestamp plus six version strings as a record whose field ids come from the
 * TFieldMetadata annotations read by the thrift helper classes. Presence works two ways. The
 * primitive timestamp has a flag in a one-slot boolean array, while each string counts as present
 * exactly when it is non-null. Setters, unsetters and clear keep these presence markers in step
 * with the values, and equals, hashCode, compareTo and toString read them. Objects are built
 * empty, with all fields at once, or as a copy of another instance.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class DeviceStatus {
    /**
     * A long cannot be null, so whether the timestamp was assigned is held apart from the value,
     * in slot 0 of __isset_vector; the isSetIndex of 0 points at that slot.
     */
    @TFieldMetadata(id=1, isSetIndex=0)
    public long currentTimestamp;
    private static final int __CURRENTTIMESTAMP_ISSET_ID = 0;
    /**
     * The six string fields have no separate flag: null means absent, and any non-null value means
     * present.
     */
    @TFieldMetadata(id=2)
    public String deviceInfoVersion;
    @TFieldMetadata(id=3)
    public String channelListVersion;
    @TFieldMetadata(id=4)
    public String recordedProgramListVersion;
    @TFieldMetadata(id=5)
    public String storageInfoVersion;
    @TFieldMetadata(id=6)
    public String recordingSettingsVersion;
    @TFieldMetadata(id=7)
    public String recordingInstructionListVersion;
    /**
     * One flag per primitive field; this class has one such field, so the array has length 1 and
     * only index 0 is read or written.
     */
    private boolean[] __isset_vector;

    public DeviceStatus() {
        // Starts with the flag false, so a fresh object reports the timestamp as unset even though
        // the field holds 0.
        this.__isset_vector = new boolean[1];
    }

    /**
     * Copy constructor used by deepCopy. Strings are shared by reference, which suffices because
     * Java strings are immutable; the null checks only skip assigning values that are already
     * null.
     */
    public DeviceStatus(DeviceStatus that) {
        this.__isset_vector = new boolean[1];
        // Copies the source's flags so the copy reports the same presence; copying
        // that.__isset_vector.length elements requires the source array to be no longer than this
        // one's single slot.
        System.arraycopy(that.__isset_vector, 0, this.__isset_vector, 0, that.__isset_vector.length);
        this.currentTimestamp = that.currentTimestamp;
        if (null != that.deviceInfoVersion) {
            this.deviceInfoVersion = that.deviceInfoVersion;
        }
        if (null != that.channelListVersion) {
            this.channelListVersion = that.channelListVersion;
        }
        if (null != that.recordedProgramListVersion) {
            this.recordedProgramListVersion = that.recordedProgramListVersion;
        }
        if (null != that.storageInfoVersion) {
            this.storageInfoVersion = that.storageInfoVersion;
        }
        if (null != that.recordingSettingsVersion) {
            this.recordingSettingsVersion = that.recordingSettingsVersion;
        }
        if (null != that.recordingInstructionListVersion) {
            this.recordingInstructionListVersion = that.recordingInstructionListVersion;
        }
    }

    /**
     * Sets every field in one call and marks the timestamp present; strings passed as null stay
     * absent.
     */
    public DeviceStatus(long currentTimestamp, String deviceInfoVersion, String channelListVersion, String recordedProgramListVersion, String storageInfoVersion, String recordingSettingsVersion, String recordingInstructionListVersion) {
        // Runs the no-argument constructor first so __isset_vector exists before
        // setCurrentTimestampIsSet writes into it; without this call that write would throw
        // NullPointerException.
        this();
        this.currentTimestamp = currentTimestamp;
        this.setCurrentTimestampIsSet(true);
        this.deviceInfoVersion = deviceInfoVersion;
        this.channelListVersion = channelListVersion;
        this.recordedProgramListVersion = recordedProgramListVersion;
        this.storageInfoVersion = storageInfoVersion;
        this.recordingSettingsVersion = recordingSettingsVersion;
        this.recordingInstructionListVersion = recordingInstructionListVersion;
    }

    /**
     * Returns an object with its own flag array, so later set or unset calls on either object do
     * not affect the other.
     */
    public DeviceStatus deepCopy() {
        return new DeviceStatus(this);
    }

    /**
     * Returns the object to the state of a freshly built one: timestamp flag false, timestamp 0,
     * and every string null and therefore absent.
     */
    public void clear() {
        this.setCurrentTimestampIsSet(false);
        this.currentTimestamp = 0;
        this.deviceInfoVersion = null;
        this.channelListVersion = null;
        this.recordedProgramListVersion = null;
        this.storageInfoVersion = null;
        this.recordingSettingsVersion = null;
        this.recordingInstructionListVersion = null;
    }

    public long getCurrentTimestamp() {
        return this.currentTimestamp;
    }

    /**
     * Assigning through this setter also marks the field present; writing the public field
     * directly leaves the flag as it was.
     */
    public void setCurrentTimestamp(long currentTimestamp) {
        this.currentTimestamp = currentTimestamp;
        this.setCurrentTimestampIsSet(true);
    }

    /**
     * Clears only the flag; the stored number stays, so getCurrentTimestamp still returns it and
     * equals, hashCode and toString still use it.
     */
    public void unsetCurrentTimestamp() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetCurrentTimestamp() {
        return this.__isset_vector[0];
    }

    public void setCurrentTimestampIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public String getDeviceInfoVersion() {
        return this.deviceInfoVersion;
    }

    public void setDeviceInfoVersion(String deviceInfoVersion) {
        this.deviceInfoVersion = deviceInfoVersion;
    }

    public void unsetDeviceInfoVersion() {
        this.deviceInfoVersion = null;
    }

    /**
     * Each string's presence follows from its value, so isSet and a null assignment always agree;
     * the same holds for the other five strings.
     */
    public boolean isSetDeviceInfoVersion() {
        return null != this.deviceInfoVersion;
    }

    /**
     * Passing true does nothing, since a string becomes present only by being given a value;
     * passing false discards the value. The other five string fields follow the same pattern.
     */
    public void setDeviceInfoVersionIsSet(boolean value) {
        if (!value) {
            this.deviceInfoVersion = null;
        }
    }

    public String getChannelListVersion() {
        return this.channelListVersion;
    }

    public void setChannelListVersion(String channelListVersion) {
        this.channelListVersion = channelListVersion;
    }

    public void unsetChannelListVersion() {
        this.channelListVersion = null;
    }

    public boolean isSetChannelListVersion() {
        return null != this.channelListVersion;
    }

    public void setChannelListVersionIsSet(boolean value) {
        if (!value) {
            this.channelListVersion = null;
        }
    }

    public String getRecordedProgramListVersion() {
        return this.recordedProgramListVersion;
    }

    public void setRecordedProgramListVersion(String recordedProgramListVersion) {
        this.recordedProgramListVersion = recordedProgramListVersion;
    }

    public void unsetRecordedProgramListVersion() {
        this.recordedProgramListVersion = null;
    }

    public boolean isSetRecordedProgramListVersion() {
        return null != this.recordedProgramListVersion;
    }

    public void setRecordedProgramListVersionIsSet(boolean value) {
        if (!value) {
            this.recordedProgramListVersion = null;
        }
    }

    public String getStorageInfoVersion() {
        return this.storageInfoVersion;
    }

    public void setStorageInfoVersion(String storageInfoVersion) {
        this.storageInfoVersion = storageInfoVersion;
    }

    public void unsetStorageInfoVersion() {
        this.storageInfoVersion = null;
    }

    public boolean isSetStorageInfoVersion() {
        return null != this.storageInfoVersion;
    }

    public void setStorageInfoVersionIsSet(boolean value) {
        if (!value) {
            this.storageInfoVersion = null;
        }
    }

    public String getRecordingSettingsVersion() {
        return this.recordingSettingsVersion;
    }

    public void setRecordingSettingsVersion(String recordingSettingsVersion) {
        this.recordingSettingsVersion = recordingSettingsVersion;
    }

    public void unsetRecordingSettingsVersion() {
        this.recordingSettingsVersion = null;
    }

    public boolean isSetRecordingSettingsVersion() {
        return null != this.recordingSettingsVersion;
    }

    public void setRecordingSettingsVersionIsSet(boolean value) {
        if (!value) {
            this.recordingSettingsVersion = null;
        }
    }

    public String getRecordingInstructionListVersion() {
        return this.recordingInstructionListVersion;
    }

    public void setRecordingInstructionListVersion(String recordingInstructionListVersion) {
        this.recordingInstructionListVersion = recordingInstructionListVersion;
    }

    public void unsetRecordingInstructionListVersion() {
        this.recordingInstructionListVersion = null;
    }

    public boolean isSetRecordingInstructionListVersion() {
        return null != this.recordingInstructionListVersion;
    }

    public void setRecordingInstructionListVersionIsSet(boolean value) {
        if (!value) {
            this.recordingInstructionListVersion = null;
        }
    }

    /**
     * Non-null instances of this class or a subclass go to the typed overload; any other argument
     * is unequal.
     */
    public boolean equals(Object that) {
        if (null == that) {
            return false;
        }
        if (that instanceof DeviceStatus) {
            return this.equals((DeviceStatus)that);
        }
        return false;
    }

    /**
     * Compares field by field and returns false at the first difference. The timestamp is compared
     * by value alone, without its flag, so an unset timestamp of 0 equals one set to 0.
     */
    public boolean equals(DeviceStatus that) {
        if (null == that) {
            return false;
        }
        if (this.currentTimestamp != that.currentTimestamp) {
            return false;
        }
        boolean this_present_deviceInfoVersion = null != this.deviceInfoVersion;
        boolean that_present_deviceInfoVersion = null != that.deviceInfoVersion;
        // For each string, both null counts as equal and exactly one null as unequal; otherwise
        // String.equals decides. For example, "1" against null returns false at the inner check,
        // before equals would be called on null.
        if (this_present_deviceInfoVersion || that_present_deviceInfoVersion) {
            if (!this_present_deviceInfoVersion || !that_present_deviceInfoVersion) {
                return false;
            }
            if (!this.deviceInfoVersion.equals(that.deviceInfoVersion)) {
                return false;
            }
        }
        boolean this_present_channelListVersion = null != this.channelListVersion;
        boolean that_present_channelListVersion = null != that.channelListVersion;
        if (this_present_channelListVersion || that_present_channelListVersion) {
            if (!this_present_channelListVersion || !that_present_channelListVersion) {
                return false;
            }
            if (!this.channelListVersion.equals(that.channelListVersion)) {
                return false;
            }
        }
        boolean this_present_recordedProgramListVersion = null != this.recordedProgramListVersion;
        boolean that_present_recordedProgramListVersion = null != that.recordedProgramListVersion;
        if (this_present_recordedProgramListVersion || that_present_recordedProgramListVersion) {
            if (!this_present_recordedProgramListVersion || !that_present_recordedProgramListVersion) {
                return false;
            }
            if (!this.recordedProgramListVersion.equals(that.recordedProgramListVersion)) {
                return false;
            }
        }
        boolean this_present_storageInfoVersion = null != this.storageInfoVersion;
        boolean that_present_storageInfoVersion = null != that.storageInfoVersion;
        if (this_present_storageInfoVersion || that_present_storageInfoVersion) {
            if (!this_present_storageInfoVersion || !that_present_storageInfoVersion) {
                return false;
            }
            if (!this.storageInfoVersion.equals(that.storageInfoVersion)) {
                return false;
            }
        }
        boolean this_present_recordingSettingsVersion = null != this.recordingSettingsVersion;
        boolean that_present_recordingSettingsVersion = null != that.recordingSettingsVersion;
        if (this_present_recordingSettingsVersion || that_present_recordingSettingsVersion) {
            if (!this_present_recordingSettingsVersion || !that_present_recordingSettingsVersion) {
                return false;
            }
            if (!this.recordingSettingsVersion.equals(that.recordingSettingsVersion)) {
                return false;
            }
        }
        boolean this_present_recordingInstructionListVersion = null != this.recordingInstructionListVersion;
        boolean that_present_recordingInstructionListVersion = null != that.recordingInstructionListVersion;
        if (this_present_recordingInstructionListVersion || that_present_recordingInstructionListVersion) {
            if (!this_present_recordingInstructionListVersion || !that_present_recordingInstructionListVersion) {
                return false;
            }
            if (!this.recordingInstructionListVersion.equals(that.recordingInstructionListVersion)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Feeds the builder the same fields equals compares and mixes in each string's presence bit
     * before its value, so equal objects give equal hashes.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // The constant true stands in for the timestamp's presence. Like equals, the hash ignores
        // the real flag and always includes the value.
        builder.append(true);
        builder.append(this.currentTimestamp);
        boolean present_deviceInfoVersion = null != this.deviceInfoVersion;
        // The presence bit keeps an absent string distinct in the hash from any present value.
        builder.append(present_deviceInfoVersion);
        if (present_deviceInfoVersion) {
            builder.append(this.deviceInfoVersion);
        }
        boolean present_channelListVersion = null != this.channelListVersion;
        builder.append(present_channelListVersion);
        if (present_channelListVersion) {
            builder.append(this.channelListVersion);
        }
        boolean present_recordedProgramListVersion = null != this.recordedProgramListVersion;
        builder.append(present_recordedProgramListVersion);
        if (present_recordedProgramListVersion) {
            builder.append(this.recordedProgramListVersion);
        }
        boolean present_storageInfoVersion = null != this.storageInfoVersion;
        builder.append(present_storageInfoVersion);
        if (present_storageInfoVersion) {
            builder.append(this.storageInfoVersion);
        }
        boolean present_recordingSettingsVersion = null != this.recordingSettingsVersion;
        builder.append(present_recordingSettingsVersion);
        if (present_recordingSettingsVersion) {
            builder.append(this.recordingSettingsVersion);
        }
        boolean present_recordingInstructionListVersion = null != this.recordingInstructionListVersion;
        builder.append(present_recordingInstructionListVersion);
        if (present_recordingInstructionListVersion) {
            builder.append(this.recordingInstructionListVersion);
        }
        return builder.toHashCode();
    }

    /**
     * Orders objects field by field in declaration order and returns the first nonzero result.
     * Objects of different classes are ordered by class name, so the cast below only runs when o
     * has this exact class.
     */
    public int compareTo(Object o) {
        int lastComparison = 0;
        if (!this.getClass().equals(o.getClass())) {
            return this.getClass().getName().compareTo(o.getClass().getName());
        }
        DeviceStatus other = (DeviceStatus) o;
        // Flags are compared before values; with the helper's boolean order of false before true,
        // an instance lacking the timestamp sorts before one that has it.
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides are flagged, because any flag mismatch has
        // already returned. Two unset timestamps therefore tie whatever they hold: with 5 and 9,
        // both unset, this step yields 0 while equals returns false.
        if (this.__isset_vector[0]) {
            lastComparison = TBaseHelper.compareTo(this.currentTimestamp, other.currentTimestamp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Each string uses the same two steps, presence first and then value. When both sides are
        // null the value step is skipped and the next field is examined.
        lastComparison = TBaseHelper.compareTo(null != this.deviceInfoVersion, null != other.deviceInfoVersion);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The assignment inside the condition keeps the value result in lastComparison; when it is
        // 0, the method falls through to the next field.
        if (null != this.deviceInfoVersion && (lastComparison = TBaseHelper.compareTo(this.deviceInfoVersion, other.deviceInfoVersion)) != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(null != this.channelListVersion, null != other.channelListVersion);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (null != this.channelListVersion && (lastComparison = TBaseHelper.compareTo(this.channelListVersion, other.channelListVersion)) != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(null != this.recordedProgramListVersion, null != other.recordedProgramListVersion);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (null != this.recordedProgramListVersion && (lastComparison = TBaseHelper.compareTo(this.recordedProgramListVersion, other.recordedProgramListVersion)) != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(null != this.storageInfoVersion, null != other.storageInfoVersion);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (null != this.storageInfoVersion && (lastComparison = TBaseHelper.compareTo(this.storageInfoVersion, other.storageInfoVersion)) != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(null != this.recordingSettingsVersion, null != other.recordingSettingsVersion);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (null != this.recordingSettingsVersion && (lastComparison = TBaseHelper.compareTo(this.recordingSettingsVersion, other.recordingSettingsVersion)) != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(null != this.recordingInstructionListVersion, null != other.recordingInstructionListVersion);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (null != this.recordingInstructionListVersion && (lastComparison = TBaseHelper.compareTo(this.recordingInstructionListVersion, other.recordingInstructionListVersion)) != 0) {
            return lastComparison;
        }
        // Reaching this line means every field tied, so the result is 0.
        return lastComparison;
    }

    /**
     * Lists every field in declaration order, for example DeviceStatus(currentTimestamp:0,
     * deviceInfoVersion:null, ...) for a fresh object. The timestamp is printed even when its flag
     * is false.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("DeviceStatus(");
        sb.append("currentTimestamp:");
        sb.append(this.currentTimestamp);
        sb.append(", ");
        sb.append("deviceInfoVersion:");
        // Absent strings print as the word null, so in this output an absent field looks the same
        // as one holding that text.
        if (null == this.deviceInfoVersion) {
            sb.append("null");
        } else {
            sb.append(this.deviceInfoVersion);
        }
        sb.append(", ");
        sb.append("channelListVersion:");
        if (null == this.channelListVersion) {
            sb.append("null");
        } else {
            sb.append(this.channelListVersion);
        }
        sb.append(", ");
        sb.append("recordedProgramListVersion:");
        if (null == this.recordedProgramListVersion) {
            sb.append("null");
        } else {
            sb.append(this.recordedProgramListVersion);
        }
        sb.append(", ");
        sb.append("storageInfoVersion:");
        if (null == this.storageInfoVersion) {
            sb.append("null");
        } else {
            sb.append(this.storageInfoVersion);
        }
        sb.append(", ");
        sb.append("recordingSettingsVersion:");
        if (null == this.recordingSettingsVersion) {
            sb.append("null");
        } else {
            sb.append(this.recordingSettingsVersion);
        }
        sb.append(", ");
        sb.append("recordingInstructionListVersion:");
        if (null == this.recordingInstructionListVersion) {
            sb.append("null");
        } else {
            sb.append(this.recordingInstructionListVersion);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so every combination of set and unset fields passes.
     */
    public void validate() throws TException {
    }

}
