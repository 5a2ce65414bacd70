/*
 * Holds the outcome of scheduling a recording as a value object: an int result code, an
 * instruction id string, a list of conflict groups and a recording instruction. An int cannot be
 * null, so a one-slot boolean array records whether the result code was assigned; each object
 * field counts as unset when it is null. The copy constructor and deepCopy duplicate nested
 * objects. equals, hashCode and compareTo walk the fields in id order, checking presence before
 * value, and validate accepts any state.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScheduleRecordingResult {

	/**
	 * Slot 0 records whether resultCode was assigned; only this primitive field needs such a flag.
	 */
	private boolean[] __isset_vector = new boolean[1];
	private static final int __RESULTCODE_ISSET_ID = 0;

  /**
   * isSetIndex 0 ties this field to slot 0 of the isset array, the only way to tell an assigned 0
   * from the default.
   */
  @TFieldMetadata(id=1, isSetIndex=0)
	public int resultCode;
  @TFieldMetadata(id=2)
	public String recordingInstructionId;
  @TFieldMetadata(id=3)
	public List<ScheduleRecordingConflictGroup> conflictGroups;
  @TFieldMetadata(id=4)
	public RecordingInstruction recordingInstruction;

	public ScheduleRecordingResult() {
	}


	public ScheduleRecordingResult(
		int resultCode,
		String recordingInstructionId,
		List<ScheduleRecordingConflictGroup> conflictGroups,
		RecordingInstruction recordingInstruction
	) {
		this();
		this.resultCode = resultCode;
		// Marks the code present even when the caller passes 0, so isSetResultCode returns true
		// afterwards.
		this.__isset_vector[ __RESULTCODE_ISSET_ID ] = true;

		this.recordingInstructionId = recordingInstructionId;
		this.conflictGroups = conflictGroups;
		this.recordingInstruction = recordingInstruction;
	}

	public ScheduleRecordingResult(ScheduleRecordingResult other) {
	  // Copies the flag, so an unset code in the source stays unset in the copy.
	  System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
	  this.resultCode = other.resultCode;
		if (other.recordingInstructionId != null) {
		  // The String is shared, which is harmless because Java strings are immutable.
		  this.recordingInstructionId = other.recordingInstructionId;
		}
		if (other.conflictGroups != null) {
			// Builds a fresh list and copies each group through its copy constructor, so edits to
			// the copy's list or groups do not reach the source.
			List<ScheduleRecordingConflictGroup> __this__conflictGroups = new ArrayList<ScheduleRecordingConflictGroup>();
			for (ScheduleRecordingConflictGroup other_element : other.conflictGroups) {
				__this__conflictGroups.add(new ScheduleRecordingConflictGroup(other_element));
			}
			this.conflictGroups = __this__conflictGroups;
		}
		if (other.recordingInstruction != null) {
		  this.recordingInstruction = new RecordingInstruction(other.recordingInstruction);
		}
	}

	public ScheduleRecordingResult deepCopy() {
		return new ScheduleRecordingResult(this);
	}

	public void clear() {
		// Drops the flag as well as zeroing the value, so after clear isSetResultCode returns
		// false.
		setResultCodeIsSet(false);
		this.resultCode = 0;
		this.recordingInstructionId = null;
		this.conflictGroups = null;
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
		// Only the flag changes; getResultCode keeps returning the old value.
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
		// Null is the only unset marker, so an empty string still counts as set.
		return this.recordingInstructionId != null;
	}

	public void setRecordingInstructionIdIsSet(boolean __value) {
		// Passing true does nothing, since an object field becomes set only by assigning a value.
		if (!__value) {
			this.recordingInstructionId = null;
		}
	}

	public int getConflictGroupsSize() {
		// A null list reports size 0, the same as an empty list.
		return (this.conflictGroups == null) ? 0 : this.conflictGroups.size();
	}

	public Iterator<ScheduleRecordingConflictGroup> getConflictGroupsIterator() {
		// Unlike the size, a null list yields a null iterator rather than an empty one, so check
		// before iterating.
		return (this.conflictGroups == null) ? null : this.conflictGroups.iterator();
	}

	public void addToConflictGroups(ScheduleRecordingConflictGroup elem) {
		// Creates the list on first add, which makes isSetConflictGroups true.
		if (this.conflictGroups == null) {
			this.conflictGroups = new ArrayList<ScheduleRecordingConflictGroup>();
		}
		this.conflictGroups.add(elem);
	}

	public List<ScheduleRecordingConflictGroup> getConflictGroups() {
		// Returns the live list; changes made through it alter this object.
		return this.conflictGroups;
	}

	public void setConflictGroups(List<ScheduleRecordingConflictGroup> conflictGroups) {
		this.conflictGroups = conflictGroups;
	}

	public void unsetConflictGroups() {
		this.conflictGroups = null;
	}

  /** Returns true if field conflictGroups is set (has been assigned a value) and false otherwise */
	public boolean isSetConflictGroups() {
		return this.conflictGroups != null;
	}

	public void setConflictGroupsIsSet(boolean __value) {
		if (!__value) {
			this.conflictGroups = null;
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
		if (that instanceof ScheduleRecordingResult)
			return this.equals((ScheduleRecordingResult)that);
		return false;
	}

	public boolean equals(ScheduleRecordingResult that) {
		if (that == null)
			return false;
		// resultCode is always treated as present, so only the int values are compared and the
		// isset flag plays no part in equality.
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
		// Null on one side only makes the objects unequal; null on both sides counts as a match.
		if (this_present_recordingInstructionId || that_present_recordingInstructionId) {
			if (!(this_present_recordingInstructionId && that_present_recordingInstructionId))
				return false;
			if (!this.recordingInstructionId.equals(that.recordingInstructionId))
				return false;
		}
		boolean this_present_conflictGroups = true && (null != this.conflictGroups);
		boolean that_present_conflictGroups = true && (null != that.conflictGroups);
		if (this_present_conflictGroups || that_present_conflictGroups) {
			if (!(this_present_conflictGroups && that_present_conflictGroups))
				return false;
			// List.equals requires the same groups in the same order.
			if (!this.conflictGroups.equals(that.conflictGroups))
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
		// Presence is mixed in before each value, matching equals; resultCode always contributes
		// because equals always compares it.
		builder.append(present_resultCode);
		if (present_resultCode)
			builder.append(resultCode);
		boolean present_recordingInstructionId = true && (null != recordingInstructionId);
		builder.append(present_recordingInstructionId);
		if (present_recordingInstructionId)
			builder.append(recordingInstructionId);
		boolean present_conflictGroups = true && (null != conflictGroups);
		builder.append(present_conflictGroups);
		if (present_conflictGroups)
			builder.append(conflictGroups);
		boolean present_recordingInstruction = true && (null != recordingInstruction);
		builder.append(present_recordingInstruction);
		if (present_recordingInstruction)
			builder.append(recordingInstruction);
		return builder.toHashCode();
	}
	public int compareTo(Object other) {
		// Objects of different classes are ordered by class name; other must be non-null, or
		// getClass throws a NullPointerException.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;
		ScheduleRecordingResult typedOther = (ScheduleRecordingResult)other;

		// Here the isset flag is compared first, and when both flags are false the stored codes
		// are skipped.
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
		// Each step returns as soon as it is non-zero; for example, a null id against "a" returns
		// here without looking at conflictGroups.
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
		lastComparison = TBaseHelper.compareTo(this.conflictGroups != null, typedOther.conflictGroups != null);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.conflictGroups != null) {
			lastComparison = TBaseHelper.compareTo(this.conflictGroups, typedOther.conflictGroups);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.recordingInstruction != null, typedOther.recordingInstruction != null);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.recordingInstruction != null) {
			// Reached only when both sides are non-null, since presence matched just above.
			lastComparison = this.recordingInstruction.compareTo(typedOther.recordingInstruction);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("ScheduleRecordingResult(");
		sb.append("resultCode:");
		// Printed even when the flag is false, so an unset code shows as 0.
		sb.append(this.resultCode);
		sb.append(", ");
		sb.append("recordingInstructionId:");
		if (this.recordingInstructionId == null) {
			sb.append("null");
		} else {
		  sb.append(this.recordingInstructionId);
		}
		sb.append(", ");
		sb.append("conflictGroups:");
		if (this.conflictGroups == null) {
			sb.append("null");
		} else {
		  sb.append(this.conflictGroups);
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
	 * Performs no checks, so any mix of set and unset fields passes.
	 */
	public void validate() throws TException {
	}
}
