/*
 * Holds a result code and an optional RecordingInstructionList, with getters, setters, presence
 * checks, copying, equality, hashing, ordering and text output. An int cannot be null, so whether
 * the code was assigned is kept in a one-slot boolean array. The list counts as present whenever
 * its reference is non-null. The two-value constructor marks the code as assigned, while clear and
 * unsetResultCode remove that mark. The copy constructor, equals, hashCode and compareTo all read
 * these same two presence signals.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class RecordingInstructionListResult {

	/**
	 * The isSetIndex of 0 names the slot in the isset array that records whether this field was
	 * assigned.
	 */
	@TFieldMetadata(id=1,isSetIndex=0)
	public int resultCode;

	@TFieldMetadata(id=2)
	public RecordingInstructionList recordingInstructionList;

	private static final int __RESULTCODE_ISSET_ID = 0;
	/**
	 * Slot 0 is the only slot. It is false after the no-argument constructor and true after
	 * setResultCode or the two-value constructor.
	 */
	private boolean[] __isset_vector = new boolean[1];

	public RecordingInstructionListResult() {
	}

	public RecordingInstructionListResult(
			RecordingInstructionListResult other) {
	  // Copies the presence flag so the copy reports isSetResultCode the same way. The list is
	  // rebuilt through its own copy constructor, so later changes to the copy's list don't reach
	  // the source; a null source list leaves this one null.
	  System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
		this.resultCode = other.resultCode;
		if (other.isSetRecordingInstructionList()) {
			this.recordingInstructionList = new RecordingInstructionList(
					other.recordingInstructionList);
		}
	}

	public RecordingInstructionListResult(
		int resultCode		,
		RecordingInstructionList recordingInstructionList		) {

		this();
		this.resultCode = resultCode;
		// The flag is set even when resultCode is 0, so a zero passed here counts as assigned. The
		// list reference is stored as given, without a copy.
		__isset_vector[0] = true;
		this.recordingInstructionList = recordingInstructionList;
	}


	public RecordingInstructionListResult deepCopy() {
		return new RecordingInstructionListResult(this);
	}

	public void clear() {
	    // Drops the flag and resets both fields, leaving the same state as the no-argument
	    // constructor.
	    setResultCodeIsSet(false);
		this.resultCode = 0;
		this.recordingInstructionList = null;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
		__isset_vector[0] = true;
	}

	public void unsetResultCode() {
	  // Only the flag changes, so getResultCode still returns the old value.
	  __isset_vector[0] = false;
	}

	/** Returns true if field resultCode is set (has been assigned a value) and false otherwise */
	public boolean isSetResultCode() {
	  return __isset_vector[0];
	}

	public void setResultCodeIsSet(boolean value) {
	  __isset_vector[0] = value;
	}

	public RecordingInstructionList getRecordingInstructionList() {
		return this.recordingInstructionList;
	}

	public void setRecordingInstructionList(RecordingInstructionList recordingInstructionList) {
		this.recordingInstructionList = recordingInstructionList;
	}

	public void unsetRecordingInstructionList() {
		this.recordingInstructionList = null;
	}

	/** Returns true if field recordingInstructionList is set (has been assigned a value) and false otherwise */
	public boolean isSetRecordingInstructionList() {
		return this.recordingInstructionList != null;
	}

	public void setRecordingInstructionListIsSet(boolean value) {
		// Passing true has no effect, because the list's presence is defined only by a non-null
		// reference.
		if (!value) {
			this.recordingInstructionList = null;
		}
	}


	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof RecordingInstructionListResult)
			return this.equals((RecordingInstructionListResult)that);
		return false;
	}

	public boolean equals(RecordingInstructionListResult that) {
		if (that == null)
			return false;

		// The code is treated as always present, so equality compares the raw int and ignores the
		// isset flag. For example, a set 0 and an unset 0 compare equal.
		boolean this_present_resultCode = true;
		boolean that_present_resultCode = true;
		if (this_present_resultCode || that_present_resultCode) {
			if (!(this_present_resultCode && that_present_resultCode))
				return false;
			if (this.resultCode != that.resultCode)
				return false;
		}

		boolean this_present_recordingInstructionList = this.isSetRecordingInstructionList();
		boolean that_present_recordingInstructionList = that.isSetRecordingInstructionList();
		// Returns false when only one side has a list. When both have one, the result comes from
		// the list's own equals.
		if (this_present_recordingInstructionList || that_present_recordingInstructionList) {
			if (!(this_present_recordingInstructionList && that_present_recordingInstructionList))
				return false;
			if (!this.recordingInstructionList.equals(that.recordingInstructionList))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();

		// The constant true stands for the code's presence, matching equals, which never checks
		// the flag, so equal objects hash alike.
		builder.append(true);
		builder.append(resultCode);

		builder.append(isSetRecordingInstructionList());
		if (isSetRecordingInstructionList()) {
			builder.append(recordingInstructionList);
		}

		return builder.toHashCode();
	}

	public int compareTo(Object otherObject) {
		// A null argument throws from getClass. An object of another class is ordered by comparing
		// class names.
		if (!getClass().equals(otherObject.getClass())) {
			return getClass().getName().compareTo(otherObject.getClass().getName());
		}

		RecordingInstructionListResult other = (RecordingInstructionListResult)otherObject;
		int lastComparison = 0;

		// Unlike equals, ordering checks the code's isset flag first and compares the code values
		// only when this side has the flag set.
		lastComparison = TBaseHelper.compareTo(__isset_vector[0], other.__isset_vector[0]);
		if (lastComparison != 0) { return lastComparison; }
		if (__isset_vector[0]) {
			lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode);
			if (lastComparison != 0) { return lastComparison; }
		}
		lastComparison = TBaseHelper.compareTo(isSetRecordingInstructionList(), other.isSetRecordingInstructionList());
		if (lastComparison != 0) { return lastComparison; }
		// A non-null list here means the other list is non-null too, since the presence comparison
		// above returned 0.
		if (this.recordingInstructionList != null) {
			lastComparison = this.recordingInstructionList.compareTo(other.recordingInstructionList);
			if (lastComparison != 0) { return lastComparison; }
		}
		return 0;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer("RecordingInstructionListResult(");
		buffer.append("resultCode:");
		// The code is printed even when unset, showing whatever int it currently holds.
		buffer.append(this.resultCode);
		buffer.append(", ");
		buffer.append("recordingInstructionList:");
        if (this.recordingInstructionList == null) {
          buffer.append("null");
        } else {
          buffer.append(this.recordingInstructionList);
        }
		buffer.append(")");
		return buffer.toString();
	}

	public void validate() throws TException {
	}

}
