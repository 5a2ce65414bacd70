/*
 * Holds one recording's settings (padding times, channel and rule identifiers, rule priority,
 * retention limits and a free-form string map) as a plain field bag with getters, setters and
 * presence checks. Presence is tracked two ways. Each of the five primitive fields owns a slot in
 * a boolean flag array, which its setter raises and its unset method lowers. The string and map
 * fields count as present only when non-null. The copy constructor, equals, hashCode, compareTo
 * and toString each walk the fields in id order, so a new field needs an entry in each of them,
 * plus a new flag slot if it is primitive.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

public class RecordingMetadata {

	/**
	 * The isSetIndex on each primitive field equals the matching ISSET_ID constant below, so the
	 * two must change together if a primitive field is added or reordered.
	 */
	@TFieldMetadata(id = 1, isSetIndex = 0)
	public long startPadTime;

	@TFieldMetadata(id = 2, isSetIndex = 1)
	public long endPadTime;

	// Id of the channel
	@TFieldMetadata(id = 3)
	public String channelId;

	// Rule Id of the recording
	@TFieldMetadata(id = 4)
	public String ruleId;

	// Type of the recording rule
	@TFieldMetadata(id = 5)
	public String ruleType;

	@TFieldMetadata(id = 6, isSetIndex = 2)
	public int rulePriority;

	// Keep program until
	@TFieldMetadata(id = 7, isSetIndex = 3)
	public long keepUntil;

	// Keep program forever
	@TFieldMetadata(id = 8, isSetIndex = 4)
	public boolean keepForever;

	/**
	 * Free-form string pairs, where null means unset; equals, hashCode and compareTo treat a null
	 * map differently from an empty one.
	 */
	@TFieldMetadata(id = 9)
	public Map<String, String> extendedInfo;

	/**
	 * Slot numbers into __isset_vector; compareTo indexes the array by the literal numbers 0 to 4
	 * rather than by these constants, so both must stay in step.
	 */
	private static final int __STARTPADTIME_ISSET_ID = 0;
	private static final int __ENDPADTIME_ISSET_ID = 1;
	private static final int __RULEPRIORITY_ISSET_ID = 2;
	private static final int __KEEPUNTIL_ISSET_ID = 3;
	private static final int __KEEPFOREVER_ISSET_ID = 4;
	/**
	 * One presence flag per primitive field, because a primitive cannot be null and this array is
	 * the only record of whether it was assigned; the length of 5 must cover every slot constant.
	 */
	private boolean[] __isset_vector = new boolean[5];

	public RecordingMetadata() {
	}

	/**
	 * Copies the flags first, so the copy reports the same presence as the source. Strings are
	 * shared references. extendedInfo gets a new HashMap holding the same keys and values, so
	 * later puts on either object do not show in the other. A null source throws
	 * NullPointerException at the arraycopy.
	 */
	public RecordingMetadata(RecordingMetadata other) {
		System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
		this.startPadTime = other.startPadTime;
		this.endPadTime = other.endPadTime;
		if (other.channelId != null) {
			this.channelId = other.channelId;
		}
		if (other.ruleId != null) {
			this.ruleId = other.ruleId;
		}
		if (other.ruleType != null) {
			this.ruleType = other.ruleType;
		}
		this.rulePriority = other.rulePriority;
		this.keepUntil = other.keepUntil;
		this.keepForever = other.keepForever;
		// A null map stays null rather than becoming empty, which keeps isSetExtendedInfo the same
		// on the copy as on the source.
		if (other.extendedInfo != null) {
			Map<String, String> __this__extendedInfo = new HashMap<String, String>();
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

	/**
	 * Marks all five primitive flags set, even when a value is 0 or false. extendedInfo is not a
	 * parameter and stays null, so it must be filled afterwards with putToExtendedInfo or
	 * setExtendedInfo.
	 */
	public RecordingMetadata(long startPadTime, long endPadTime, String channelId, String ruleId,
			String ruleType, int rulePriority, long keepUntil, boolean keepForever) {
		this();
		this.startPadTime = startPadTime;
		setStartPadTimeIsSet(true);
		this.endPadTime = endPadTime;
		setEndPadTimeIsSet(true);
		this.channelId = channelId;
		this.ruleId = ruleId;
		this.ruleType = ruleType;
		this.rulePriority = rulePriority;
		setRulePriorityIsSet(true);
		this.keepUntil = keepUntil;
		setKeepUntilIsSet(true);
		this.keepForever = keepForever;
		setKeepForeverIsSet(true);
	}

	/**
	 * Goes through the copy constructor, so the result has a fresh map but shares its strings with
	 * this object.
	 */
	public RecordingMetadata deepCopy() {
		return new RecordingMetadata(this);
	}

	/**
	 * Returns the object to the state the no-argument constructor gives: flags lowered, primitives
	 * zeroed and references nulled.
	 */
	public void clear() {
		setStartPadTimeIsSet(false);
		this.startPadTime = 0;
		setEndPadTimeIsSet(false);
		this.endPadTime = 0;
		this.channelId = null;
		this.ruleId = null;
		this.ruleType = null;
		setRulePriorityIsSet(false);
		this.rulePriority = 0;
		setKeepUntilIsSet(false);
		this.keepUntil = 0;
		setKeepForeverIsSet(false);
		this.keepForever = false;
		this.extendedInfo = null;
	}

	public long getStartPadTime() {
		return this.startPadTime;
	}

	public void setStartPadTime(long startPadTime) {
		this.startPadTime = startPadTime;
		setStartPadTimeIsSet(true);
	}

	/**
	 * Lowers only the flag and leaves the stored value in place, so getStartPadTime still returns
	 * it and equals still compares it.
	 */
	public void unsetStartPadTime() {
		__isset_vector[__STARTPADTIME_ISSET_ID] = false;
	}

	public boolean isSetStartPadTime() {
		return __isset_vector[__STARTPADTIME_ISSET_ID];
	}

	/**
	 * Writes the flag without touching the value; the full constructor and clear call it to keep
	 * each value and its flag in step.
	 */
	public void setStartPadTimeIsSet(boolean value) {
		__isset_vector[__STARTPADTIME_ISSET_ID] = value;
	}

	public long getEndPadTime() {
		return this.endPadTime;
	}

	public void setEndPadTime(long endPadTime) {
		this.endPadTime = endPadTime;
		setEndPadTimeIsSet(true);
	}

	public void unsetEndPadTime() {
		__isset_vector[__ENDPADTIME_ISSET_ID] = false;
	}

	public boolean isSetEndPadTime() {
		return __isset_vector[__ENDPADTIME_ISSET_ID];
	}

	public void setEndPadTimeIsSet(boolean value) {
		__isset_vector[__ENDPADTIME_ISSET_ID] = value;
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

	public boolean isSetChannelId() {
		return this.channelId != null;
	}

	/**
	 * Passing true does nothing, because a reference field counts as present simply by being
	 * non-null; only false has an effect, and it nulls the field.
	 */
	public void setChannelIdIsSet(boolean value) {
		if (!value) {
			this.channelId = null;
		}
	}

	public String getRuleId() {
		return this.ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public void unsetRuleId() {
		this.ruleId = null;
	}

	public boolean isSetRuleId() {
		return this.ruleId != null;
	}

	public void setRuleIdIsSet(boolean value) {
		if (!value) {
			this.ruleId = null;
		}
	}

	public String getRuleType() {
		return this.ruleType;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public void unsetRuleType() {
		this.ruleType = null;
	}

	public boolean isSetRuleType() {
		return this.ruleType != null;
	}

	public void setRuleTypeIsSet(boolean value) {
		if (!value) {
			this.ruleType = null;
		}
	}

	public int getRulePriority() {
		return this.rulePriority;
	}

	public void setRulePriority(int rulePriority) {
		this.rulePriority = rulePriority;
		setRulePriorityIsSet(true);
	}

	public void unsetRulePriority() {
		__isset_vector[__RULEPRIORITY_ISSET_ID] = false;
	}

	public boolean isSetRulePriority() {
		return __isset_vector[__RULEPRIORITY_ISSET_ID];
	}

	public void setRulePriorityIsSet(boolean value) {
		__isset_vector[__RULEPRIORITY_ISSET_ID] = value;
	}

	public long getKeepUntil() {
		return this.keepUntil;
	}

	public void setKeepUntil(long keepUntil) {
		this.keepUntil = keepUntil;
		setKeepUntilIsSet(true);
	}

	public void unsetKeepUntil() {
		__isset_vector[__KEEPUNTIL_ISSET_ID] = false;
	}

	public boolean isSetKeepUntil() {
		return __isset_vector[__KEEPUNTIL_ISSET_ID];
	}

	public void setKeepUntilIsSet(boolean value) {
		__isset_vector[__KEEPUNTIL_ISSET_ID] = value;
	}

	public boolean isKeepForever() {
		return this.keepForever;
	}

	public void setKeepForever(boolean keepForever) {
		this.keepForever = keepForever;
		setKeepForeverIsSet(true);
	}

	public void unsetKeepForever() {
		__isset_vector[__KEEPFOREVER_ISSET_ID] = false;
	}

	public boolean isSetKeepForever() {
		return __isset_vector[__KEEPFOREVER_ISSET_ID];
	}

	public void setKeepForeverIsSet(boolean value) {
		__isset_vector[__KEEPFOREVER_ISSET_ID] = value;
	}

	/**
	 * Returns 0 both for an unset map and for an empty one; use isSetExtendedInfo to tell the two
	 * apart.
	 */
	public int getExtendedInfoSize() {
		return (this.extendedInfo == null) ? 0 : this.extendedInfo.size();
	}

	/**
	 * Creates a HashMap on first use, so it also works after clear or unset; a repeated key
	 * replaces the earlier value.
	 */
	public void putToExtendedInfo(String key, String val) {
		if (this.extendedInfo == null) {
			this.extendedInfo = new HashMap<String, String>();
		}
		this.extendedInfo.put(key, val);
	}

	/**
	 * Returns the stored map itself, so changes made through it alter this object.
	 */
	public Map<String, String> getExtendedInfo() {
		return this.extendedInfo;
	}

	/**
	 * Keeps the caller's map by reference; passing null unsets the field.
	 */
	public void setExtendedInfo(Map<String, String> extendedInfo) {
		this.extendedInfo = extendedInfo;
	}

	public void unsetExtendedInfo() {
		this.extendedInfo = null;
	}

	public boolean isSetExtendedInfo() {
		return this.extendedInfo != null;
	}

	public void setExtendedInfoIsSet(boolean value) {
		if (!value) {
			this.extendedInfo = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof RecordingMetadata)
			return this.equals((RecordingMetadata) that);
		return false;
	}

	/**
	 * Compares primitive fields by value without reading their flags, since their present
	 * variables are fixed at true. An object whose startPadTime was unset therefore still equals
	 * one holding the same number with the flag raised. Reference fields must be both null, or
	 * both non-null and equal. For example, channelId null against "7" returns false at the
	 * presence check, before any equals call.
	 */
	public boolean equals(RecordingMetadata that) {
		if (that == null)
			return false;

		boolean this_present_startPadTime = true;
		boolean that_present_startPadTime = true;
		if (this_present_startPadTime || that_present_startPadTime) {
			if (!(this_present_startPadTime && that_present_startPadTime))
				return false;
			if (this.startPadTime != that.startPadTime)
				return false;
		}

		boolean this_present_endPadTime = true;
		boolean that_present_endPadTime = true;
		if (this_present_endPadTime || that_present_endPadTime) {
			if (!(this_present_endPadTime && that_present_endPadTime))
				return false;
			if (this.endPadTime != that.endPadTime)
				return false;
		}

		// The presence test guards the call below, so channelId.equals never runs on a null
		// receiver.
		boolean this_present_channelId = true && this.isSetChannelId();
		boolean that_present_channelId = true && that.isSetChannelId();
		if (this_present_channelId || that_present_channelId) {
			if (!(this_present_channelId && that_present_channelId))
				return false;
			if (!this.channelId.equals(that.channelId))
				return false;
		}

		boolean this_present_ruleId = true && this.isSetRuleId();
		boolean that_present_ruleId = true && that.isSetRuleId();
		if (this_present_ruleId || that_present_ruleId) {
			if (!(this_present_ruleId && that_present_ruleId))
				return false;
			if (!this.ruleId.equals(that.ruleId))
				return false;
		}

		boolean this_present_ruleType = true && this.isSetRuleType();
		boolean that_present_ruleType = true && that.isSetRuleType();
		if (this_present_ruleType || that_present_ruleType) {
			if (!(this_present_ruleType && that_present_ruleType))
				return false;
			if (!this.ruleType.equals(that.ruleType))
				return false;
		}

		boolean this_present_rulePriority = true;
		boolean that_present_rulePriority = true;
		if (this_present_rulePriority || that_present_rulePriority) {
			if (!(this_present_rulePriority && that_present_rulePriority))
				return false;
			if (this.rulePriority != that.rulePriority)
				return false;
		}

		boolean this_present_keepUntil = true;
		boolean that_present_keepUntil = true;
		if (this_present_keepUntil || that_present_keepUntil) {
			if (!(this_present_keepUntil && that_present_keepUntil))
				return false;
			if (this.keepUntil != that.keepUntil)
				return false;
		}

		boolean this_present_keepForever = true;
		boolean that_present_keepForever = true;
		if (this_present_keepForever || that_present_keepForever) {
			if (!(this_present_keepForever && that_present_keepForever))
				return false;
			if (this.keepForever != that.keepForever)
				return false;
		}

		boolean this_present_extendedInfo = true && this.isSetExtendedInfo();
		boolean that_present_extendedInfo = true && that.isSetExtendedInfo();
		if (this_present_extendedInfo || that_present_extendedInfo) {
			if (!(this_present_extendedInfo && that_present_extendedInfo))
				return false;
			// Map equality compares entries and ignores insertion order.
			if (!this.extendedInfo.equals(that.extendedInfo))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();

		builder.append(true);
		builder.append(startPadTime);

		builder.append(true);
		builder.append(endPadTime);

		boolean present_channelId = true && (isSetChannelId());
		builder.append(present_channelId);
		if (present_channelId)
			builder.append(channelId);

		boolean present_ruleId = true && (isSetRuleId());
		builder.append(present_ruleId);
		if (present_ruleId)
			builder.append(ruleId);

		boolean present_ruleType = true && (isSetRuleType());
		builder.append(present_ruleType);
		if (present_ruleType)
			builder.append(ruleType);

		builder.append(true);
		builder.append(rulePriority);

		builder.append(true);
		builder.append(keepUntil);

		builder.append(true);
		builder.append(keepForever);

		boolean present_extendedInfo = true && (isSetExtendedInfo());
		builder.append(present_extendedInfo);
		if (present_extendedInfo)
			builder.append(extendedInfo);

		return builder.toHashCode();
	}

	/**
	 * Orders by class name when the types differ, and a null argument throws NullPointerException
	 * at getClass. Within this type, fields are compared in id order, each by presence first and
	 * then, if present, by value, and the first nonzero result is returned. This method reads the
	 * primitive flags, which equals does not, so two objects can be equal yet compare nonzero when
	 * only a flag differs.
	 */
	public int compareTo(Object other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;
		RecordingMetadata typedOther = (RecordingMetadata) other;

		lastComparison = TBaseHelper.compareTo(__isset_vector[0], typedOther.__isset_vector[0]);
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Values are compared only when this side's flag is set; the step above has already
		// returned unless both flags agree.
		if (__isset_vector[0]) {
			lastComparison = TBaseHelper.compareTo(this.startPadTime, typedOther.startPadTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(__isset_vector[1], typedOther.__isset_vector[1]);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (__isset_vector[1]) {
			lastComparison = TBaseHelper.compareTo(this.endPadTime, typedOther.endPadTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetChannelId(), typedOther.isSetChannelId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetChannelId()) {
			lastComparison = TBaseHelper.compareTo(this.channelId, typedOther.channelId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetRuleId(), typedOther.isSetRuleId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRuleId()) {
			lastComparison = TBaseHelper.compareTo(this.ruleId, typedOther.ruleId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetRuleType(), typedOther.isSetRuleType());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRuleType()) {
			lastComparison = TBaseHelper.compareTo(this.ruleType, typedOther.ruleType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(__isset_vector[2], typedOther.__isset_vector[2]);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (__isset_vector[2]) {
			lastComparison = TBaseHelper.compareTo(this.rulePriority, typedOther.rulePriority);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(__isset_vector[3], typedOther.__isset_vector[3]);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (__isset_vector[3]) {
			lastComparison = TBaseHelper.compareTo(this.keepUntil, typedOther.keepUntil);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(__isset_vector[4], typedOther.__isset_vector[4]);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (__isset_vector[4]) {
			lastComparison = TBaseHelper.compareTo(this.keepForever, typedOther.keepForever);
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

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("RecordingMetadata(");
		boolean first = true;

		sb.append("startPadTime:");
		sb.append(this.startPadTime);
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("endPadTime:");
		sb.append(this.endPadTime);
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("channelId:");
		if (this.channelId == null) {
			sb.append("null");
		} else {
			sb.append(this.channelId);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("ruleId:");
		if (this.ruleId == null) {
			sb.append("null");
		} else {
			sb.append(this.ruleId);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("ruleType:");
		if (this.ruleType == null) {
			sb.append("null");
		} else {
			sb.append(this.ruleType);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("rulePriority:");
		sb.append(this.rulePriority);
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("keepUntil:");
		sb.append(this.keepUntil);
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("keepForever:");
		sb.append(this.keepForever);
		first = false;
		if (this.isSetExtendedInfo()) {
			if (!first)
				sb.append(", ");
			sb.append("extendedInfo:");
			if (this.extendedInfo == null) {
				sb.append("null");
			} else {
				sb.append(this.extendedInfo);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Has an empty body, so it never throws and no field is treated as required.
	 */
	public void validate() throws TException {
	}

}
