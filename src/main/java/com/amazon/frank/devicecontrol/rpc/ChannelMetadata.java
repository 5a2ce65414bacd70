/*
 * Holds one channel's descriptive record: three string identifiers, four numeric readings and an
 * optional string-to-string map, each tagged with a field id from 1 to 8. It tracks whether each
 * field is present in two ways. A string or the map is present when it is non-null. Each of the
 * four primitive fields has a flag in a boolean vector, because a primitive can't hold null.
 * Setters, unsetters and clear keep those flags in step with the values, and equals, hashCode,
 * compareTo and toString all walk the fields in id order.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

public class ChannelMetadata  {

    /**
     * The String and map fields carry no isSetIndex, so their presence is read from whether they
     * are null rather than from a flag.
     */
    @TFieldMetadata(id = 1)
    public String channelId;

    @TFieldMetadata(id = 2)
    public String callSign;

    @TFieldMetadata(id = 3)
    public String tsid;

    /**
     * isSetIndex links this int to a slot in __isset_vector, since a value of 0 alone can't show
     * whether majorNumber was ever assigned.
     */
    @TFieldMetadata(id = 4, isSetIndex = __MAJORNUMBER_ISSET_ID)
    public int majorNumber;

    @TFieldMetadata(id = 5, isSetIndex = __MINORNUMBER_ISSET_ID)
    public int minorNumber;

    @TFieldMetadata(id = 6, isSetIndex = __SIGNALSTRENGTH_ISSET_ID)
    public int signalStrength;

    @TFieldMetadata(id = 7, isSetIndex = __SIGNALTONOISERATIO_ISSET_ID)
    public double signalToNoiseRatio;

    @TFieldMetadata(id = 8)
    public Map<String,String> extendedInfo;

    private static final int __MAJORNUMBER_ISSET_ID = 0;
    private static final int __MINORNUMBER_ISSET_ID = 1;
    private static final int __SIGNALSTRENGTH_ISSET_ID = 2;
    private static final int __SIGNALTONOISERATIO_ISSET_ID = 3;
    /**
     * One slot per primitive field, indexed 0 to 3 by the constants above. Every slot starts
     * false, so a fresh instance reports all four primitives unset while they hold 0 and 0.0.
     */
    private boolean[] __isset_vector = new boolean[4];

    public ChannelMetadata() {
    }

    /**
     * Marks all four primitives as set, even when 0 is passed, and leaves extendedInfo null so
     * that it reads as absent.
     */
    public ChannelMetadata(
            String channelId,
            String callSign,
            String tsid,
            int majorNumber,
            int minorNumber,
            int signalStrength,
            double signalToNoiseRatio)
    {
        this();
        this.channelId = channelId;
        this.callSign = callSign;
        this.tsid = tsid;
        this.majorNumber = majorNumber;
        this.__isset_vector[__MAJORNUMBER_ISSET_ID] = true;
        this.minorNumber = minorNumber;
        this.__isset_vector[__MINORNUMBER_ISSET_ID] = true;
        this.signalStrength = signalStrength;
        this.__isset_vector[__SIGNALSTRENGTH_ISSET_ID] = true;
        this.signalToNoiseRatio = signalToNoiseRatio;
        this.__isset_vector[__SIGNALTONOISERATIO_ISSET_ID] = true;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ChannelMetadata(ChannelMetadata other) {
        // The flags are copied first, so the copy reports the same primitives as set. A null
        // argument throws NullPointerException here, before any field is touched.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        // The String reference is shared, not duplicated; Strings are immutable, so the copy still
        // cannot be changed through the original.
        if (other.channelId != null) {
            this.channelId = other.channelId;
        }
        if (other.callSign != null) {
            this.callSign = other.callSign;
        }
        if (other.tsid != null) {
            this.tsid = other.tsid;
        }
        this.majorNumber = other.majorNumber;
        this.minorNumber = other.minorNumber;
        this.signalStrength = other.signalStrength;
        this.signalToNoiseRatio = other.signalToNoiseRatio;
        if (other.extendedInfo != null) {
            // A fresh HashMap keeps later puts or removes on either object from showing in the
            // other, while the key and value Strings themselves are shared. If the source map is
            // null, nothing is assigned and the copy's map also stays null.
            Map<String,String> __this__extendedInfo = new HashMap<String,String>();
            for (Map.Entry<String, String> other_element : other.extendedInfo.entrySet()) {

                String other_element_key = other_element.getKey();
                String other_element_value = other_element.getValue();

                String __this__extendedInfo_copy_key = other_element_key;

                String __this__extendedInfo_copy_value = other_element_value;

                __this__extendedInfo.put(__this__extendedInfo_copy_key, __this__extendedInfo_copy_value);
            }
            this.extendedInfo = __this__extendedInfo;
        }
    }

    public ChannelMetadata deepCopy() {
        return new ChannelMetadata(this);
    }

    /**
     * Resets every field to absent, and also zeroes each primitive value, unlike the unset
     * methods, which only lower the flag.
     */
    public void clear() {
        this.channelId = null;
        this.callSign = null;
        this.tsid = null;
        setMajorNumberIsSet(false);
        this.majorNumber = 0;
        setMinorNumberIsSet(false);
        this.minorNumber = 0;
        setSignalStrengthIsSet(false);
        this.signalStrength = 0;
        setSignalToNoiseRatioIsSet(false);
        this.signalToNoiseRatio = 0.0;
        this.extendedInfo = null;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void unsetChannelId() {
        this.channelId = null;
    }

    // Returns true if field channelId is set (has been assigned a value) and false otherwise
    public boolean isSetChannelId() {
        return this.channelId != null;
    }

    /**
     * Passing true does nothing, because a string counts as present only when it is non-null; only
     * false changes state, by clearing the value.
     */
    public void setChannelIdIsSet(boolean __value) {
        if (!__value) {
            this.channelId = null;
        }
    }

    public String getCallSign() {
        return this.callSign;
    }

    public void setCallSign(String callSign) {
        this.callSign = callSign;
    }

    public void unsetCallSign() {
        this.callSign = null;
    }

    // Returns true if field callSign is set (has been assigned a value) and false otherwise
    public boolean isSetCallSign() {
        return this.callSign != null;
    }

    public void setCallSignIsSet(boolean __value) {
        if (!__value) {
            this.callSign = null;
        }
    }

    public String getTsid() {
        return this.tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public void unsetTsid() {
        this.tsid = null;
    }

    // Returns true if field tsid is set (has been assigned a value) and false otherwise
    public boolean isSetTsid() {
        return this.tsid != null;
    }

    public void setTsidIsSet(boolean __value) {
        if (!__value) {
            this.tsid = null;
        }
    }

    public int getMajorNumber() {
        return this.majorNumber;
    }

    /**
     * Raises the flag even when the value is 0, so isSetMajorNumber then tells an explicit 0 apart
     * from a value never assigned.
     */
    public void setMajorNumber(int majorNumber) {
        this.majorNumber = majorNumber;
        this.__isset_vector[__MAJORNUMBER_ISSET_ID] = true;
    }

    /**
     * Only lowers the flag. The old value stays in majorNumber and is still returned by
     * getMajorNumber, still compared in equals and still printed by toString.
     */
    public void unsetMajorNumber() {
        this.__isset_vector[__MAJORNUMBER_ISSET_ID] = false;
    }

    // Returns true if field majorNumber is set (has been assigned a value) and false otherwise
    public boolean isSetMajorNumber() {
        return this.__isset_vector[__MAJORNUMBER_ISSET_ID];
    }

    public void setMajorNumberIsSet(boolean __value) {
        this.__isset_vector[__MAJORNUMBER_ISSET_ID] = __value;
    }

    public int getMinorNumber() {
        return this.minorNumber;
    }

    public void setMinorNumber(int minorNumber) {
        this.minorNumber = minorNumber;
        this.__isset_vector[__MINORNUMBER_ISSET_ID] = true;
    }

    public void unsetMinorNumber() {
        this.__isset_vector[__MINORNUMBER_ISSET_ID] = false;
    }

    // Returns true if field minorNumber is set (has been assigned a value) and false otherwise
    public boolean isSetMinorNumber() {
        return this.__isset_vector[__MINORNUMBER_ISSET_ID];
    }

    public void setMinorNumberIsSet(boolean __value) {
        this.__isset_vector[__MINORNUMBER_ISSET_ID] = __value;
    }

    public int getSignalStrength() {
        return this.signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
        this.__isset_vector[__SIGNALSTRENGTH_ISSET_ID] = true;
    }

    public void unsetSignalStrength() {
        this.__isset_vector[__SIGNALSTRENGTH_ISSET_ID] = false;
    }

    // Returns true if field signalStrength is set (has been assigned a value) and false otherwise
    public boolean isSetSignalStrength() {
        return this.__isset_vector[__SIGNALSTRENGTH_ISSET_ID];
    }

    public void setSignalStrengthIsSet(boolean __value) {
        this.__isset_vector[__SIGNALSTRENGTH_ISSET_ID] = __value;
    }

    public double getSignalToNoiseRatio() {
        return this.signalToNoiseRatio;
    }

    public void setSignalToNoiseRatio(double signalToNoiseRatio) {
        this.signalToNoiseRatio = signalToNoiseRatio;
        this.__isset_vector[__SIGNALTONOISERATIO_ISSET_ID] = true;
    }

    public void unsetSignalToNoiseRatio() {
        this.__isset_vector[__SIGNALTONOISERATIO_ISSET_ID] = false;
    }

    // Returns true if field signalToNoiseRatio is set (has been assigned a value) and false otherwise
    public boolean isSetSignalToNoiseRatio() {
        return this.__isset_vector[__SIGNALTONOISERATIO_ISSET_ID];
    }

    public void setSignalToNoiseRatioIsSet(boolean __value) {
        this.__isset_vector[__SIGNALTONOISERATIO_ISSET_ID] = __value;
    }

    /**
     * A null map and an empty map both report 0 here, although isSetExtendedInfo returns false
     * only for the null one.
     */
    public int getExtendedInfoSize() {
        return (this.extendedInfo == null) ? 0 : this.extendedInfo.size();
    }

    /**
     * Creates the map on first use, so callers need not call setExtendedInfo first; putting an
     * existing key replaces its value.
     */
    public void putToExtendedInfo(String key, String val) {
        if (this.extendedInfo == null) {
            this.extendedInfo = new HashMap<String,String>();
        }
        this.extendedInfo.put(key, val);
    }

    /**
     * Returns the stored map itself, so any changes a caller makes through it alter this object
     * directly.
     */
    public Map<String,String> getExtendedInfo() {
        return this.extendedInfo;
    }

    /**
     * Stores the caller's map by reference without copying it; passing null leaves the field
     * unset.
     */
    public void setExtendedInfo(Map<String,String> extendedInfo) {
        this.extendedInfo = extendedInfo;
    }

    public void unsetExtendedInfo() {
        this.extendedInfo = null;
    }

    // Returns true if field extendedInfo is set (has been assigned a value) and false otherwise
    public boolean isSetExtendedInfo() {
        return this.extendedInfo != null;
    }

    public void setExtendedInfoIsSet(boolean __value) {
        if (!__value) {
            this.extendedInfo = null;
        }
    }

    /**
     * Routes any ChannelMetadata, including a subclass instance, to the typed overload; anything
     * else, or null, is unequal.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ChannelMetadata)
            return this.equals((ChannelMetadata)that);
        return false;
    }

    /**
     * Each string and the map must be either absent on both sides or present on both sides and
     * equal. For example, callSign null on one side and "X" on the other returns false, while null
     * on both sides passes.
     */
    public boolean equals(ChannelMetadata that) {
        if (that == null) {
            return false;
        }
        boolean this_present_channelId = true && this.isSetChannelId();
        boolean that_present_channelId = true && that.isSetChannelId();
        if (this_present_channelId || that_present_channelId) {
            if (!(this_present_channelId && that_present_channelId))
                return false;
            if (!this.channelId.equals(that.channelId))
                return false;
        }

        boolean this_present_callSign = true && this.isSetCallSign();
        boolean that_present_callSign = true && that.isSetCallSign();
        if (this_present_callSign || that_present_callSign) {
            if (!(this_present_callSign && that_present_callSign))
                return false;
            if (!this.callSign.equals(that.callSign))
                return false;
        }

        boolean this_present_tsid = true && this.isSetTsid();
        boolean that_present_tsid = true && that.isSetTsid();
        if (this_present_tsid || that_present_tsid) {
            if (!(this_present_tsid && that_present_tsid))
                return false;
            if (!this.tsid.equals(that.tsid))
                return false;
        }

        // Presence is fixed to true for the primitives, so their values are compared whatever
        // their flags say. An object with majorNumber unset (value 0) equals one where majorNumber
        // was explicitly set to 0.
        boolean this_present_majorNumber = true;
        boolean that_present_majorNumber = true;
        if (this_present_majorNumber || that_present_majorNumber) {
            if (!(this_present_majorNumber && that_present_majorNumber))
                return false;
            if (this.majorNumber != that.majorNumber)
                return false;
        }

        boolean this_present_minorNumber = true;
        boolean that_present_minorNumber = true;
        if (this_present_minorNumber || that_present_minorNumber) {
            if (!(this_present_minorNumber && that_present_minorNumber))
                return false;
            if (this.minorNumber != that.minorNumber)
                return false;
        }

        boolean this_present_signalStrength = true;
        boolean that_present_signalStrength = true;
        if (this_present_signalStrength || that_present_signalStrength) {
            if (!(this_present_signalStrength && that_present_signalStrength))
                return false;
            if (this.signalStrength != that.signalStrength)
                return false;
        }

        boolean this_present_signalToNoiseRatio = true;
        boolean that_present_signalToNoiseRatio = true;
        if (this_present_signalToNoiseRatio || that_present_signalToNoiseRatio) {
            if (!(this_present_signalToNoiseRatio && that_present_signalToNoiseRatio))
                return false;
            if (this.signalToNoiseRatio != that.signalToNoiseRatio)
                return false;
        }

        boolean this_present_extendedInfo = true && this.isSetExtendedInfo();
        boolean that_present_extendedInfo = true && that.isSetExtendedInfo();
        if (this_present_extendedInfo || that_present_extendedInfo) {
            if (!(this_present_extendedInfo && that_present_extendedInfo))
                return false;
            // Uses Map.equals, so two maps with the same entries are equal whatever order they
            // were filled in.
            if (!this.extendedInfo.equals(that.extendedInfo))
                return false;
        }

        return true;
    }

    /**
     * Follows the same rules as equals so that equal objects hash alike: a presence boolean for
     * each field, then its value only if present. The four primitives are always counted, their
     * flags ignored.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // An unset channelId adds only false; a set one adds true and then the string, so null and
        // a present value hash differently.
        boolean present_channelId = true && (isSetChannelId());
        builder.append(present_channelId);
        if (present_channelId)
            builder.append(channelId);

        boolean present_callSign = true && (isSetCallSign());
        builder.append(present_callSign);
        if (present_callSign)
            builder.append(callSign);

        boolean present_tsid = true && (isSetTsid());
        builder.append(present_tsid);
        if (present_tsid)
            builder.append(tsid);

        boolean present_majorNumber = true;
        builder.append(present_majorNumber);
        if (present_majorNumber)
            builder.append(majorNumber);

        boolean present_minorNumber = true;
        builder.append(present_minorNumber);
        if (present_minorNumber)
            builder.append(minorNumber);

        boolean present_signalStrength = true;
        builder.append(present_signalStrength);
        if (present_signalStrength)
            builder.append(signalStrength);

        boolean present_signalToNoiseRatio = true;
        builder.append(present_signalToNoiseRatio);
        if (present_signalToNoiseRatio)
            builder.append(signalToNoiseRatio);

        boolean present_extendedInfo = true && (isSetExtendedInfo());
        builder.append(present_extendedInfo);
        if (present_extendedInfo)
            builder.append(extendedInfo);

        return builder.toHashCode();
    }

    /**
     * Orders an object of another class by comparing class names, so mixed collections still sort.
     * A null argument throws NullPointerException at getClass. Otherwise fields are compared in id
     * order, presence first and then value, and the first nonzero result is returned.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ChannelMetadata typedOther = (ChannelMetadata)other;

        lastComparison = TBaseHelper.compareTo(isSetChannelId(), typedOther.isSetChannelId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Presence was equal in the previous step, so checking only this side is enough to know
        // both values are present.
        if (isSetChannelId()) {
            lastComparison = TBaseHelper.compareTo(this.channelId, typedOther.channelId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetCallSign(), typedOther.isSetCallSign());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCallSign()) {
            lastComparison = TBaseHelper.compareTo(this.callSign, typedOther.callSign);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetTsid(), typedOther.isSetTsid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTsid()) {
            lastComparison = TBaseHelper.compareTo(this.tsid, typedOther.tsid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike equals and hashCode, the primitives here are compared by their flags, so an unset
        // 0 and a set 0 compare nonzero even though equals calls them equal.
        lastComparison = TBaseHelper.compareTo(isSetMajorNumber(), typedOther.isSetMajorNumber());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMajorNumber()) {
            lastComparison = TBaseHelper.compareTo(this.majorNumber, typedOther.majorNumber);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetMinorNumber(), typedOther.isSetMinorNumber());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMinorNumber()) {
            lastComparison = TBaseHelper.compareTo(this.minorNumber, typedOther.minorNumber);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetSignalStrength(), typedOther.isSetSignalStrength());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSignalStrength()) {
            lastComparison = TBaseHelper.compareTo(this.signalStrength, typedOther.signalStrength);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetSignalToNoiseRatio(), typedOther.isSetSignalToNoiseRatio());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSignalToNoiseRatio()) {
            lastComparison = TBaseHelper.compareTo(this.signalToNoiseRatio, typedOther.signalToNoiseRatio);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetExtendedInfo(), typedOther.isSetExtendedInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExtendedInfo()) {
            lastComparison = TBaseHelper.compareTo(this.extendedInfo, typedOther.extendedInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Performs no checks, so any mix of set and unset fields is accepted.
     */
    public void validate() throws TException {
    }

    /**
     * A new instance prints as ChannelMetadata(channelId:null, callSign:null, tsid:null,
     * majorNumber:0, minorNumber:0, signalStrength:0, signalToNoiseRatio:0.0). Primitives are
     * printed whatever their flags say.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("ChannelMetadata(");
        boolean first = true;

        sb.append("channelId:");
        if (this.channelId == null) {
            sb.append("null");
        } else {
            sb.append(this.channelId);
        }
        // Once the first field is written, first stays false, so each later field is preceded by
        // ", ".
        first = false;
        if (!first) sb.append(", ");
        sb.append("callSign:");
        if (this.callSign == null) {
            sb.append("null");
        } else {
            sb.append(this.callSign);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("tsid:");
        if (this.tsid == null) {
            sb.append("null");
        } else {
            sb.append(this.tsid);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("majorNumber:");
        sb.append(this.majorNumber);
        first = false;
        if (!first) sb.append(", ");
        sb.append("minorNumber:");
        sb.append(this.minorNumber);
        first = false;
        if (!first) sb.append(", ");
        sb.append("signalStrength:");
        sb.append(this.signalStrength);
        first = false;
        if (!first) sb.append(", ");
        sb.append("signalToNoiseRatio:");
        sb.append(this.signalToNoiseRatio);
        first = false;
        // The map is left out entirely when null, rather than printed as "null" the way the
        // strings are, so its presence can be seen from whether the entry appears at all.
        if (isSetExtendedInfo()) {
            if (!first) sb.append(", ");
            sb.append("extendedInfo:");
            if (this.extendedInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.extendedInfo);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

}
