/*
 * Holds one ongoing streaming entry as six fields, each tagged with a numbered field id: three
 * strings (sessionId, id, clientDisplayName) and three primitives (isLive, startTime, clientType).
 * A string counts as present when it is non-null. Each primitive keeps a separate presence flag in
 * a three-slot boolean array. The full constructor and the value setters turn these flags on, and
 * clear and the unset methods turn them off. equals and hashCode compare primitive values whatever
 * their flags, whereas compareTo walks the fields in id order and checks presence before value.
 * deepCopy goes through the copy constructor, which copies the flag array and every field.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class OngoingStreamingItem {
    @TFieldMetadata(id = 1)
    public String sessionId;

    /**
     * isSetIndex 0 matches __ISLIVE_ISSET_ID, the slot in __isset_vector that records whether
     * isLive was assigned; the boolean alone can't tell unset from set to false.
     */
    @TFieldMetadata(id = 2, isSetIndex = 0)
    public boolean isLive;

    @TFieldMetadata(id = 3)
    public String id;

    @TFieldMetadata(id = 4, isSetIndex = 1)
    public long startTime;

    @TFieldMetadata(id = 5, isSetIndex = 2)
    public int clientType;

    @TFieldMetadata(id = 6)
    public String clientDisplayName;

    private static final int __ISLIVE_ISSET_ID = 0;

    private static final int __STARTTIME_ISSET_ID = 1;

    private static final int __CLIENTTYPE_ISSET_ID = 2;

    /**
     * One presence flag per primitive field: slot 0 isLive, slot 1 startTime, slot 2 clientType.
     * String fields need none because null means absent. All slots start false, so a no-argument
     * instance reports every field unset.
     */
    private boolean[] __isset_vector = new boolean[3];

    public OngoingStreamingItem() {
    }


    public OngoingStreamingItem(OngoingStreamingItem other) {
        // Flags are copied first so the copy reports the same presence as the source; both arrays
        // come from the same three-slot initializer, so the lengths match.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);

        if (other.sessionId != null) {
            this.sessionId = other.sessionId;
        }
        this.isLive = other.isLive;

        if (other.id != null) {
            this.id = other.id;
        }
        this.startTime = other.startTime;
        this.clientType = other.clientType;

        if (other.clientDisplayName != null) {
            this.clientDisplayName = other.clientDisplayName;
        }
    }

    public OngoingStreamingItem(
            String sessionId,
            boolean isLive,
            String id,
            long startTime,
            int clientType,
            String clientDisplayName) {
        this();
        // sessionId, id and clientDisplayName may be passed null, which leaves them unset; the
        // three primitives are always marked set, even when given 0 or false.
        this.sessionId = sessionId;

        this.isLive = isLive;
        setIsLiveIsSet(true);
        this.id = id;

        this.startTime = startTime;
        setStartTimeIsSet(true);
        this.clientType = clientType;
        setClientTypeIsSet(true);
        this.clientDisplayName = clientDisplayName;

    }

    public OngoingStreamingItem deepCopy() {
        // Strings are immutable, so sharing their references through the copy constructor still
        // gives an independent object; only the flag array needs a real copy.
        return new OngoingStreamingItem(this);
    }

    public void clear() {
        this.sessionId = null;

        // Flags are cleared together with the values, so afterwards every isSet method returns
        // false and the instance equals a freshly built new OngoingStreamingItem().
        setIsLiveIsSet(false);
        this.isLive = false;
        this.id = null;

        setStartTimeIsSet(false);
        this.startTime = 0;
        setClientTypeIsSet(false);
        this.clientType = 0;
        this.clientDisplayName = null;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void unsetSessionId() {
        this.sessionId = null;
    }

    /**
     * Returns true if field sessionId is set (has been assigned a value) and
     * false otherwise
     */
    public boolean isSetSessionId() {
        return this.sessionId != null;
    }

    /**
     * Only false has an effect, and it nulls sessionId; true does nothing, because a string's
     * presence is simply its being non-null.
     */
    public void setSessionIdIsSet(boolean value) {
        if (!value) {
            this.sessionId = null;
        }
    }

    public boolean isIsLive() {
        return this.isLive;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
        // Marking the flag makes isSetIsLive and compareTo treat the value as present, including
        // when it is false.
        setIsLiveIsSet(true);
    }

    public void unsetIsLive() {
        // Clears only the flag: isLive keeps its old value, which equals, hashCode and toString
        // still read because they don't consult the flag.
        __isset_vector[__ISLIVE_ISSET_ID] = false;
    }

    /**
     * Returns true if field isLive is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetIsLive() {
        return __isset_vector[__ISLIVE_ISSET_ID];
    }

    public void setIsLiveIsSet(boolean value) {
        __isset_vector[__ISLIVE_ISSET_ID] = value;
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

    /**
     * Returns true if field id is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetId() {
        return this.id != null;
    }

    public void setIdIsSet(boolean value) {
        // As with setSessionIdIsSet, true is ignored and false nulls id.
        if (!value) {
            this.id = null;
        }
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        setStartTimeIsSet(true);
    }

    public void unsetStartTime() {
        // As with unsetIsLive, startTime keeps its value; only isSetStartTime and compareTo see
        // the change.
        __isset_vector[__STARTTIME_ISSET_ID] = false;
    }

    /**
     * Returns true if field startTime is set (has been assigned a value) and
     * false otherwise
     */
    public boolean isSetStartTime() {
        return __isset_vector[__STARTTIME_ISSET_ID];
    }

    public void setStartTimeIsSet(boolean value) {
        __isset_vector[__STARTTIME_ISSET_ID] = value;
    }

    public int getClientType() {
        return this.clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
        setClientTypeIsSet(true);
    }

    public void unsetClientType() {
        // clientType keeps its value; only isSetClientType and compareTo see the change.
        __isset_vector[__CLIENTTYPE_ISSET_ID] = false;
    }

    /**
     * Returns true if field clientType is set (has been assigned a value) and
     * false otherwise
     */
    public boolean isSetClientType() {
        return __isset_vector[__CLIENTTYPE_ISSET_ID];
    }

    public void setClientTypeIsSet(boolean value) {
        __isset_vector[__CLIENTTYPE_ISSET_ID] = value;
    }

    public String getClientDisplayName() {
        return this.clientDisplayName;
    }

    public void setClientDisplayName(String clientDisplayName) {
        this.clientDisplayName = clientDisplayName;
    }

    public void unsetClientDisplayName() {
        this.clientDisplayName = null;
    }

    /**
     * Returns true if field clientDisplayName is set (has been assigned a
     * value) and false otherwise
     */
    public boolean isSetClientDisplayName() {
        return this.clientDisplayName != null;
    }

    public void setClientDisplayNameIsSet(boolean value) {
        // true is ignored; false nulls clientDisplayName.
        if (!value) {
            this.clientDisplayName = null;
        }
    }

    /**
     * Performs a deep equality check on <code>that</code>.
     */
    @Override
    public boolean equals(Object _that) {
        // Null or any other type gives false; an OngoingStreamingItem is handed to the typed
        // overload below.
        if (_that == null) {
            return false;
        }
        if (_that instanceof OngoingStreamingItem)
            return equals((OngoingStreamingItem) _that);
        return false;
    }

    /**
     * Strings match when both are null or both are equal by String.equals. Primitives are compared
     * by value alone, with their flags ignored, so an item with isLive unset and false equals one
     * with isLive set to false.
     */
    public boolean equals(OngoingStreamingItem that) {
        if (that == null) {
            return false;
        }

        boolean this_present_sessionId = true && this.isSetSessionId();
        boolean that_present_sessionId = true && that.isSetSessionId();
        // Example: this.sessionId "a" and that.sessionId null. Presence differs, so the inner
        // check returns false before String.equals runs, which also keeps it from being called on
        // null.
        if (this_present_sessionId || that_present_sessionId) {
            if (!(this_present_sessionId && that_present_sessionId)) {
                return false;
            }

            if (!this.sessionId.equals(that.sessionId)) {
                return false;
            }

        }

        // Both presence values are constant true, so this block always compares the isLive values;
        // the startTime and clientType blocks below work the same way.
        boolean this_present_isLive = true;
        boolean that_present_isLive = true;
        if (this_present_isLive || that_present_isLive) {
            if (!(this_present_isLive && that_present_isLive)) {
                return false;
            }

            if (this.isLive != that.isLive) {
                return false;
            }

        }

        boolean this_present_id = true && this.isSetId();
        boolean that_present_id = true && that.isSetId();
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id)) {
                return false;
            }

            if (!this.id.equals(that.id)) {
                return false;
            }

        }

        boolean this_present_startTime = true;
        boolean that_present_startTime = true;
        if (this_present_startTime || that_present_startTime) {
            if (!(this_present_startTime && that_present_startTime)) {
                return false;
            }

            if (this.startTime != that.startTime) {
                return false;
            }

        }

        boolean this_present_clientType = true;
        boolean that_present_clientType = true;
        if (this_present_clientType || that_present_clientType) {
            if (!(this_present_clientType && that_present_clientType)) {
                return false;
            }

            if (this.clientType != that.clientType) {
                return false;
            }

        }

        boolean this_present_clientDisplayName = true && this.isSetClientDisplayName();
        boolean that_present_clientDisplayName = true && that.isSetClientDisplayName();
        if (this_present_clientDisplayName || that_present_clientDisplayName) {
            if (!(this_present_clientDisplayName && that_present_clientDisplayName)) {
                return false;
            }

            if (!this.clientDisplayName.equals(that.clientDisplayName)) {
                return false;
            }

        }

        return true;
    }

    /**
     * Returns a hash code value for this object.
     */
    @Override
    public int hashCode() {
        // Each field contributes a presence boolean and then, if present, its value. This mirrors
        // equals: primitives always count as present, so objects that are equal get the same hash.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_sessionId = true && (isSetSessionId());
        builder.append(present_sessionId);
        if (present_sessionId)
            builder.append(sessionId);

        boolean present_isLive = true;
        builder.append(present_isLive);
        if (present_isLive)
            builder.append(isLive);

        boolean present_id = true && (isSetId());
        builder.append(present_id);
        if (present_id)
            builder.append(id);

        boolean present_startTime = true;
        builder.append(present_startTime);
        if (present_startTime)
            builder.append(startTime);

        boolean present_clientType = true;
        builder.append(present_clientType);
        if (present_clientType)
            builder.append(clientType);

        boolean present_clientDisplayName = true && (isSetClientDisplayName());
        builder.append(present_clientDisplayName);
        if (present_clientDisplayName)
            builder.append(clientDisplayName);

        return builder.toHashCode();
    }

    /**
     * Fields are compared in id order. For each one, presence is compared first, and the values
     * are compared only when both are present. Primitive fields use their flags, so an item with
     * clientType unset sorts apart from one with clientType set, even if both hold 0.
     */
    public int compareTo(Object other) {
        // A non-null other of a different class is ordered by class name; a null other throws
        // NullPointerException from getClass.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        OngoingStreamingItem typedOther = (OngoingStreamingItem) other;

        lastComparison = TBaseHelper.compareTo(isSetSessionId(), typedOther.isSetSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSessionId()) {
            lastComparison = TBaseHelper.compareTo(this.sessionId, typedOther.sessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Slot 0 is the isLive flag (__ISLIVE_ISSET_ID).
        lastComparison = TBaseHelper.compareTo(__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[0]) {
            lastComparison = TBaseHelper.compareTo(this.isLive, typedOther.isLive);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetId(), typedOther.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, typedOther.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Slot 1 is the startTime flag (__STARTTIME_ISSET_ID).
        lastComparison = TBaseHelper.compareTo(__isset_vector[1], typedOther.__isset_vector[1]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[1]) {
            lastComparison = TBaseHelper.compareTo(this.startTime, typedOther.startTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Slot 2 is the clientType flag (__CLIENTTYPE_ISSET_ID).
        lastComparison = TBaseHelper.compareTo(__isset_vector[2], typedOther.__isset_vector[2]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[2]) {
            lastComparison = TBaseHelper.compareTo(this.clientType, typedOther.clientType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetClientDisplayName(), typedOther.isSetClientDisplayName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetClientDisplayName()) {
            lastComparison = TBaseHelper.compareTo(this.clientDisplayName, typedOther.clientDisplayName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Primitives print their stored value even when their flag is clear, and absent strings
        // print as null.
        StringBuffer ret = new StringBuffer("OngoingStreamingItem(");

        ret.append("sessionId:");
        if (this.sessionId == null) {
            ret.append("null");
        } else {
            ret.append(this.sessionId);
        }
        ret.append(", ");
        ret.append("isLive:");
        ret.append(this.isLive);
        ret.append(", ");
        ret.append("id:");
        if (this.id == null) {
            ret.append("null");
        } else {
            ret.append(this.id);
        }
        ret.append(", ");
        ret.append("startTime:");
        ret.append(this.startTime);
        ret.append(", ");
        ret.append("clientType:");
        ret.append(this.clientType);
        ret.append(", ");
        ret.append("clientDisplayName:");
        if (this.clientDisplayName == null) {
            ret.append("null");
        } else {
            ret.append(this.clientDisplayName);
        }
        ret.append(")");

        return ret.toString();
    }

    /**
     * Runs no checks, so any mix of set and unset fields passes.
     */
    public void validate() throws TException {
    }
}
