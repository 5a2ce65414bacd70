/*
 * Holds the outcome of scheduling a recording, with a single conflict description in place of a
 * list of groups. The fields are an int result code, an instruction id string, the conflict
 * description and a recording instruction. The result code's presence lives in a one-slot boolean
 * array, while object fields are unset when null. Copying duplicates the nested objects. equals,
 * hashCode and compareTo check each field's presence before its value, in field-id order.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class ScheduleRecordingResult2 {

	/**
	 * Slot 0 is the presence flag for resultCode, the one primitive field.
	 */
	private boolean[] __isset_vector = new boolean[1];
	private static final int __RESULTCODE_ISSET_ID = 0;

  /**
   * isSetIndex 0 links this field to slot 0 of the isset array.
   */
  @TFieldMetadata(id=1, isSetIndex=0)
	public int resultCode;
  @TFieldMetadata(id=2)
	public String recordingInstructionId;
  @TFieldMetadata(id=3)
	public ConflictDescription conflictDescription;
  @TFieldMetadata(id=4)
	public RecordingInstruction recordingInstruction;

	public ScheduleRecordingResult2() {
	}


	public ScheduleRecordingResult2(
		int resultCode,
		String recordingInstructionId,
		ConflictDescription conflictDescription,
		RecordingInstruction recordingInstruction
	) {
		this();
		this.resultCode = resultCode;
		// The code counts as set here even if the caller passes 0.
		this.__isset_vector[ __RESULTCODE_ISSET_ID ] = true;

		this.recordingInstructionId = recordingInstructionId;
		this.conflictDescription = conflictDescription;
		this.recordingInstruction = recordingInstruction;
	}

	public ScheduleRecordingResult2(ScheduleRecordingResult2 other) {
	  // Carries the source's flag across, so an unset code stays unset.
	  System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
	  this.resultCode = other.resultCode;
		if (other.recordingInstructionId != null) {
		  // The String reference is shared; strings are immutable, so the copies stay independent.
		  this.recordingInstructionId = other.recordingInstructionId;
		}
		if (other.conflictDescription != null) {
		  // Duplicated through ConflictDescription's copy constructor, so the copy does not share
		  // it with the source.
		  this.conflictDescription = new ConflictDescription(other.conflictDescription);
		}
		if (other.recordingInstruction != null) {
		  this.recordingInstruction = new RecordingInstruction(other.recordingInstruction);
		}
	}

	public ScheduleRecordingResult2 deepCopy() {
		return new ScheduleRecordingResult2(this);
	}

	public void clear() {
		// Clearing resets the flag too, so isSetResultCode is false afterwards.
		setResultCodeIsSet(false);
		this.resultCode = 0;
		this.recordingInstructionId = null;
		this.conflictDescription = null;
		this.recordingInstruction = null;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
		this.__isset_vector[ __RESULTCODE_ISSET_ID ] = true;
	}

	public void unsetResultCode() {
		// The stored value is left in place; only isSetResultCode changes.
		this.__isset_vector[ __RESULTCODE_ISSET_ID ] = false;
	}

	public boolean isSetResultCode() {
		return this.__isset_vector[ __RESULTCODE_ISSET_ID ];
	}

	public void setResultCodeIsSet(boolean __value) {
		this.__isset_vector[ __RESULTCODE_ISSET_ID ] = __value;
	}

	public String getRecordingInstructionId() {
		return this.recordingInstructionId;
	}

	public void setRecordingInstructionId(String recordingInstructionId) {
		this.recordingInstructionId = recordingInstructionId;
	}

	public void unsetRecordingInstructionId() {
		this.recordingInstructionId = null;
	}

  /** Returns true if field recordingInstructionId is set (has been assigned a value) and false otherwise */
	public boolean isSetRecordingInstructionId() {
		return this.recordingInstructionId != null;
	}

	public void setRecordingInstructionIdIsSet(boolean __value) {
		// Only false has an effect; true cannot give an object field a value.
		if (!__value) {
			this.recordingInstructionId = null;
		}
	}

	public ConflictDescription getConflictDescription() {
		return this.conflictDescription;
	}

	public void setConflictDescription(ConflictDescription conflictDescription) {
		// Stores the caller's object, not a copy, so later changes to it show here.
		this.conflictDescription = conflictDescription;
	}

	public void unsetConflictDescription() {
		this.conflictDescription = null;
	}

  /** Returns true if field conflictDescription is set (has been assigned a value) and false otherwise */
	public boolean isSetConflictDescription() {
		return this.conflictDescription != null;
	}

	public void setConflictDescriptionIsSet(boolean __value) {
		if (!__value) {
			this.conflictDescription = null;
		}
	}

	public RecordingInstruction getRecordingInstruction() {
		return this.recordingInstruction;
	}

	public void setRecordingInstruction(RecordingInstruction recordingInstruction) {
		this.recordingInstruction = recordingInstruction;
	}

	public void unsetRecordingInstruction() {
		this.recordingInstruction = null;
	}

  /** Returns true if field recordingInstruction is set (has been assigned a value) and false otherwise */
	public boolean isSetRecordingInstruction() {
		return this.recordingInstruction != null;
	}

	public void setRecordingInstructionIsSet(boolean __value) {
		if (!__value) {
			this.recordingInstruction = null;
		}
	}

	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof ScheduleRecordingResult2)
			return this.equals((ScheduleRecordingResult2)that);
		return false;
	}

	public boolean equals(ScheduleRecordingResult2 that) {
		if (that == null)
			return false;
		// Presence is fixed at true, so equality compares the two ints directly and ignores the
		// flag.
		boolean this_present_resultCode = true;
		boolean that_present_resultCode = true;
		if (this_present_resultCode || that_present_resultCode) {
			if (!(this_present_resultCode && that_present_resultCode))
				return false;
			if (this.resultCode != that.resultCode)
				return false;
		}
		boolean this_present_recordingInstructionId = true && (null != this.recordingInstructionId);
		boolean that_present_recordingInstructionId = true && (null != that.recordingInstructionId);
		// A field set on one side only makes the objects unequal; unset on both sides matches.
		if (this_present_recordingInstructionId || that_present_recordingInstructionId) {
			if (!(this_present_recordingInstructionId && that_present_recordingInstructionId))
				return false;
			if (!this.recordingInstructionId.equals(that.recordingInstructionId))
				return false;
		}
		boolean this_present_conflictDescription = true && (null != this.conflictDescription);
		boolean that_present_conflictDescription = true && (null != that.conflictDescription);
		if (this_present_conflictDescription || that_present_conflictDescription) {
			if (!(this_present_conflictDescription && that_present_conflictDescription))
				return false;
			// Relies on ConflictDescription's equals for the nested comparison.
			if (!this.conflictDescription.equals(that.conflictDescription))
				return false;
		}
		boolean this_present_recordingInstruction = true && (null != this.recordingInstruction);
		boolean that_present_recordingInstruction = true && (null != that.recordingInstruction);
		if (this_present_recordingInstruction || that_present_recordingInstruction) {
			if (!(this_present_recordingInstruction && that_present_recordingInstruction))
				return false;
			if (!this.recordingInstruction.equals(that.recordingInstruction))
				return false;
		}
		return true;
	}

	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		boolean present_resultCode = true;
		// Each presence bit goes in before its value, so an unset field and a set field hash
		// differently.
		builder.append(present_resultCode);
		if (present_resultCode)
			builder.append(resultCode);
		boolean present_recordingInstructionId = true && (null != recordingInstructionId);
		builder.append(present_recordingInstructionId);
		if (present_recordingInstructionId)
			builder.append(recordingInstructionId);
		boolean present_conflictDescription = true && (null != conflictDescription);
		builder.append(present_conflictDescription);
		if (present_conflictDescription)
			builder.append(conflictDescription);
		boolean present_recordingInstruction = true && (null != recordingInstruction);
		builder.append(present_recordingInstruction);
		if (present_recordingInstruction)
			builder.append(recordingInstruction);
		return builder.toHashCode();
	}
	public int compareTo(Object other) {
		// Different classes order by class name; a null other throws a NullPointerException at
		// getClass.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;
		ScheduleRecordingResult2 typedOther = (ScheduleRecordingResult2)other;

		// The flags are compared before the codes, and two unset codes are treated as equal
		// whatever values they hold.
		lastComparison = TBaseHelper.compareTo(this.__isset_vector[__RESULTCODE_ISSET_ID], typedOther.__isset_vector[__RESULTCODE_ISSET_ID]);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.__isset_vector[__RESULTCODE_ISSET_ID]) {
			lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Steps run in field-id order and stop at the first non-zero result; an id set only on
		// this side decides the order here.
		lastComparison = TBaseHelper.compareTo(this.recordingInstructionId != null, typedOther.recordingInstructionId != null);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.recordingInstructionId != null) {
			lastComparison = TBaseHelper.compareTo(this.recordingInstructionId, typedOther.recordingInstructionId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.conflictDescription != null, typedOther.conflictDescription != null);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.conflictDescription != null) {
			// Presence matched above, so typedOther's description is non-null when this runs.
			lastComparison = this.conflictDescription.compareTo(typedOther.conflictDescription);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.recordingInstruction != null, typedOther.recordingInstruction != null);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.recordingInstruction != null) {
			lastComparison = this.recordingInstruction.compareTo(typedOther.recordingInstruction);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("ScheduleRecordingResult2(");
		sb.append("resultCode:");
		// The value appears even when unset, showing the default 0.
		sb.append(this.resultCode);
		sb.append(", ");
		sb.append("recordingInstructionId:");
		if (this.recordingInstructionId == null) {
			sb.append("null");
		} else {
		  sb.append(this.recordingInstructionId);
		}
		sb.append(", ");
		sb.append("conflictDescription:");
		if (this.conflictDescription == null) {
			sb.append("null");
		} else {
		  sb.append(this.conflictDescription);
		}
		sb.append(", ");
		sb.append("recordingInstruction:");
		if (this.recordingInstruction == null) {
			sb.append("null");
		} else {
		  sb.append(this.recordingInstruction);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * No field is required; every state passes.
	 */
	public void validate() throws TException {
	}
}
