/*
 * Holds one notification as four fields: a long time stamp, a level, a text and a payload, with a
 * getter, setter and set-state query for each. Set state comes from two sources: the primitive
 * time has an explicit flag in __isset_vector, while the three object fields count as set whenever
 * they are non-null, so unsetting them means assigning null. The constructors, deepCopy and clear
 * keep that flag in step with the time value. equals, hashCode, compareTo and toString walk the
 * fields in declaration order, each combining presence and value.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class NotificationInfo {

    public NotificationInfo() {
    }

    /**
     * A primitive cannot show absence with null, so isSetIndex=0 ties this field to slot 0 of
     * __isset_vector, which the time accessors read and write.
     */
    @TFieldMetadata(id=1, isSetIndex=0)
    public long notificationTime;

    @TFieldMetadata(id=2)
    public NotificationLevel notificationLevel;

    @TFieldMetadata(id=3)
    public String notificationString;

    @TFieldMetadata(id=4)
    public String notificationPayload;

    /**
     * Copies the flag array first so the time's set state carries over, then the fields; the
     * level, text and payload objects are shared with other rather than duplicated, and null
     * fields keep their default null. A null other throws NullPointerException on the first line.
     */
    public NotificationInfo( NotificationInfo other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.notificationTime = other.notificationTime;
        if (other.notificationLevel != null) {
            this.notificationLevel = other.notificationLevel;
        }
        if (other.notificationString != null) {
            this.notificationString = other.notificationString;
        }
        if (other.notificationPayload != null) {
            this.notificationPayload = other.notificationPayload;
        }
    }

    /**
     * Marks the time as set even when 0 is passed, so isSetNotificationTime is true after this
     * constructor; the other three fields count as set only if their arguments are non-null.
     */
    public NotificationInfo(long notificationTime, NotificationLevel notificationLevel, String notificationString, String notificationPayload) {
        this();
        this.notificationTime = notificationTime;
        setNotificationTimeIsSet(true);
        this.notificationLevel = notificationLevel;
        this.notificationString = notificationString;
        this.notificationPayload = notificationPayload;
    }

    /**
     * Goes through the copy constructor, so the copy shares the level, text and payload references
     * with this object.
     */
    public NotificationInfo deepCopy() {
        return new NotificationInfo(this);
    }

    /**
     * Lowers the flag and also zeroes the time, so an unset time reads as 0.
     */
    public void clear() {
        setNotificationTimeIsSet(false);
        this.notificationTime = 0;
        this.notificationLevel = null;
        this.notificationString = null;
        this.notificationPayload = null;
    }

    public long getNotificationTime() {
        return this.notificationTime;
    }

    /**
     * Unlike a direct write to the public field, this also raises the set flag.
     */
    public void setNotificationTime(long notificationTime) {
        this.notificationTime = notificationTime;
        setNotificationTimeIsSet(true);
    }

    /**
     * Lowers only the flag; the stored time keeps its value and getNotificationTime still returns
     * it.
     */
    public void unsetNotificationTime() {
        __isset_vector[0] = false;
    }

    public boolean isSetNotificationTime() {
        return __isset_vector[0];
    }

    public void setNotificationTimeIsSet(boolean value) {
        __isset_vector[0] = value;
    }

    public NotificationLevel getNotificationLevel() {
        return this.notificationLevel;
    }

    public void setNotificationLevel(NotificationLevel notificationLevel) {
        this.notificationLevel = notificationLevel;
    }

    public void unsetNotificationLevel() {
        this.notificationLevel = null;
    }

    public boolean isSetNotificationLevel() {
        return this.notificationLevel != null;
    }

    /**
     * Passing true does nothing, because an object field counts as set only by holding a value;
     * false clears it to null.
     */
    public void setNotificationLevelIsSet(boolean value) {
        if (!value) {
            this.notificationLevel = null;
        }
    }

    public String getNotificationString() {
        return this.notificationString;
    }

    public void setNotificationString(String notificationString) {
        this.notificationString = notificationString;
    }

    public void unsetNotificationString() {
        this.notificationString = null;
    }

    public boolean isSetNotificationString() {
        return this.notificationString != null;
    }

    /**
     * Same rule as for the level: true is a no-op, false nulls the text.
     */
    public void setNotificationStringIsSet(boolean value) {
        if (!value) {
            this.notificationString = null;
        }
    }

    public String getNotificationPayload() {
        return this.notificationPayload;
    }

    public void setNotificationPayload(String notificationPayload) {
        this.notificationPayload = notificationPayload;
    }

    public void unsetNotificationPayload() {
        this.notificationPayload = null;
    }

    public boolean isSetNotificationPayload() {
        return this.notificationPayload != null;
    }

    /**
     * Same rule again: true is a no-op, false nulls the payload.
     */
    public void setNotificationPayloadIsSet(boolean value) {
        if (!value) {
            this.notificationPayload = null;
        }
    }

    /**
     * Performs no checks, so any mix of set and unset fields passes.
     */
    public void validate() throws TException {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof NotificationInfo) {
            return this.equals((NotificationInfo)that);
        }
        return false;
    }

    /**
     * Returns false at the first differing field; each object field must be null on both sides or
     * non-null and equal on both. For the time, both presence flags are hard-coded true, so the
     * set flag plays no part and only the long values are compared: an unset time of 0 and a set
     * time of 0 count as equal.
     */
    public boolean equals(NotificationInfo that) {
        if (that == null) {
            return false;
        }

        boolean this_present_notificationTime = true;
        boolean that_present_notificationTime = true;
        if (this_present_notificationTime || that_present_notificationTime) {
            if (!(this_present_notificationTime && that_present_notificationTime))
                return false;
            if (this.notificationTime != that.notificationTime)
                return false;
        }

        boolean this_present_notificationLevel = this.notificationLevel != null;
        boolean that_present_notificationLevel = that.notificationLevel != null;
        if (this_present_notificationLevel || that_present_notificationLevel) {
            if (!(this_present_notificationLevel && that_present_notificationLevel))
                return false;
            if (!this.notificationLevel.equals(that.notificationLevel))
                return false;
        }

        boolean this_present_notificationString = this.notificationString != null;
        boolean that_present_notificationString = that.notificationString != null;
        if (this_present_notificationString || that_present_notificationString) {
            if (!(this_present_notificationString && that_present_notificationString))
                return false;
            if (!this.notificationString.equals(that.notificationString))
                return false;
        }

        boolean this_present_notificationPayload = this.notificationPayload != null;
        boolean that_present_notificationPayload = that.notificationPayload != null;
        if (this_present_notificationPayload || that_present_notificationPayload) {
            if (!(this_present_notificationPayload && that_present_notificationPayload))
                return false;
            if (!this.notificationPayload.equals(that.notificationPayload))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals: each field adds its presence flag and, when present, its value, in
        // declaration order, with the time always treated as present.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_notificationTime = true;
        builder.append(present_notificationTime);
        if (present_notificationTime)
            builder.append(notificationTime);

        boolean present_notificationLevel = true && (notificationLevel != null);
        builder.append(present_notificationLevel);
        // The level contributes its getValue() result rather than the level object itself.
        if (present_notificationLevel)
            builder.append(notificationLevel.getValue());

        boolean present_notificationString = true && (notificationString != null);
        builder.append(present_notificationString);
        if (present_notificationString)
            builder.append(notificationString);

        boolean present_notificationPayload = true && (notificationPayload != null);
        builder.append(present_notificationPayload);
        if (present_notificationPayload)
            builder.append(notificationPayload);

        return builder.toHashCode();
    }

    /**
     * An object of another class is ordered by class name, and a null argument throws
     * NullPointerException at getClass. For two NotificationInfo objects, each field is compared
     * first by set state and then, only when set, by value, and the first non-zero result is
     * returned; unlike equals, the time's set flag takes part here.
     */
    public int compareTo(Object otherObject) {
        if (!getClass().equals(otherObject.getClass())) {
            return getClass().getName().compareTo(otherObject.getClass().getName());
        }

        NotificationInfo other = (NotificationInfo)otherObject;

        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(__isset_vector[0], other.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNotificationTime()) {
            lastComparison = TBaseHelper.compareTo(this.notificationTime, other.notificationTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetNotificationLevel(), other.isSetNotificationLevel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNotificationLevel()) {
            lastComparison = TBaseHelper.compareTo(this.notificationLevel, other.notificationLevel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetNotificationString(), other.isSetNotificationString());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNotificationString()) {
            lastComparison = TBaseHelper.compareTo(this.notificationString, other.notificationString);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetNotificationPayload(), other.isSetNotificationPayload());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNotificationPayload()) {
            lastComparison = TBaseHelper.compareTo(this.notificationPayload, other.notificationPayload);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Prints the time whatever its flag, and null fields as the word null; e.g. time 5 with
        // only the text hi set gives NotificationInfo(notificationTime:5, notificationLevel:null,
        // notificationString:hi, notificationPayload:null).
        StringBuffer buffer = new StringBuffer("NotificationInfo(");

        buffer.append("notificationTime:");
        buffer.append(this.notificationTime);

        buffer.append(", ");
        buffer.append("notificationLevel:");
        if (this.notificationLevel == null) {
            buffer.append("null");
        } else {
            buffer.append(this.notificationLevel);
        }

        buffer.append(", ");
        buffer.append("notificationString:");
        if (this.notificationString == null) {
            buffer.append("null");
        } else {
            buffer.append(this.notificationString);
        }

        buffer.append(", ");
        buffer.append("notificationPayload:");
        if (this.notificationPayload == null) {
            buffer.append("null");
        } else {
            buffer.append(this.notificationPayload);
        }

        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Names slot 0 of __isset_vector; the accessors index the array with the literal 0.
     */
    private static final int __NOTIFICATIONTIME_ISSET_ID = 0;
    /**
     * One slot, because notificationTime is the only primitive field; the copy constructor copies
     * it into the new object's own array.
     */
    private boolean[] __isset_vector = new boolean[1];
}
