/*
 * Holds a result code and an optional single RecordingInstruction as a Thrift-style struct. The
 * int code's assignment is tracked by a separate boolean in a one-slot array, while the
 * instruction is present exactly when its reference is non-null. Setters and the two-value
 * constructor raise the code's flag; clear and unsetResultCode lower it. Equality and hashing
 * ignore that flag and compare the raw code, whereas compareTo orders on it first.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class RecordingInstructionResult {

	/**
	 * isSetIndex=0 ties this field to slot 0 of the isset array below.
	 */
	@TFieldMetadata(id=1,isSetIndex=0)
	public int resultCode;

	@TFieldMetadata(id=2)
	public RecordingInstruction recordingInstruction;

	private static final int __RESULTCODE_ISSET_ID = 0;
	/**
	 * A new instance starts with the flag false, so isSetResultCode reports false until a value is
	 * assigned.
	 */
	private boolean[] __isset_vector = new boolean[1];

	public RecordingInstructionResult() {
	}

	public RecordingInstructionResult(
			RecordingInstructionResult other) {
	  // The flag is copied as-is. A non-null instruction is duplicated through its copy
	  // constructor, so the two objects share no nested instance; a null instruction stays null.
	  System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
		this.resultCode = other.resultCode;
		if (other.isSetRecordingInstruction()) {
			this.recordingInstruction = new RecordingInstruction(
					other.recordingInstruction);
		}
	}

	public RecordingInstructionResult(
		int resultCode		,
		RecordingInstruction recordingInstruction		) {

		this();
		this.resultCode = resultCode;
		// Marks the code as assigned regardless of its value, for example 0. The instruction is
		// kept by reference and may be null.
		__isset_vector[0] = true;
		this.recordingInstruction = recordingInstruction;
	}


	public RecordingInstructionResult deepCopy() {
		return new RecordingInstructionResult(this);
	}

	public void clear() {
	    // Lowering the flag and zeroing the fields returns the object to its just-constructed
	    // state.
	    setResultCodeIsSet(false);
		this.resultCode = 0;
		this.recordingInstruction = null;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
		__isset_vector[0] = true;
	}

	public void unsetResultCode() {
	  // The stored int is left in place; only isSetResultCode changes.
	  __isset_vector[0] = false;
	}

	/** Returns true if field resultCode is set (has been assigned a value) and false otherwise */
	public boolean isSetResultCode() {
	  return __isset_vector[0];
	}

	public void setResultCodeIsSet(boolean value) {
	  __isset_vector[0] = value;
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

	public void setRecordingInstructionIsSet(boolean value) {
		// Only false changes anything, by nulling the reference; true cannot mark a null
		// instruction as present.
		if (!value) {
			this.recordingInstruction = null;
		}
	}


	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof RecordingInstructionResult)
			return this.equals((RecordingInstructionResult)that);
		return false;
	}

	public boolean equals(RecordingInstructionResult that) {
		if (that == null)
			return false;

		// Both presence values are fixed true, so the check below reduces to comparing the two
		// ints.
		boolean this_present_resultCode = true;
		boolean that_present_resultCode = true;
		if (this_present_resultCode || that_present_resultCode) {
			if (!(this_present_resultCode && that_present_resultCode))
				return false;
			if (this.resultCode != that.resultCode)
				return false;
		}

		boolean this_present_recordingInstruction = this.isSetRecordingInstruction();
		boolean that_present_recordingInstruction = that.isSetRecordingInstruction();
		// If exactly one side has an instruction the objects differ; if both do,
		// RecordingInstruction.equals decides.
		if (this_present_recordingInstruction || that_present_recordingInstruction) {
			if (!(this_present_recordingInstruction && that_present_recordingInstruction))
				return false;
			if (!this.recordingInstruction.equals(that.recordingInstruction))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();

		// Hashes the code unconditionally, paired with a fixed presence value, mirroring how
		// equals treats it.
		builder.append(true);
		builder.append(resultCode);

		builder.append(isSetRecordingInstruction());
		if (isSetRecordingInstruction()) {
			builder.append(recordingInstruction);
		}

		return builder.toHashCode();
	}

	public int compareTo(Object otherObject) {
		// Throws on null through getClass; for a different class the result is the comparison of
		// the two class names.
		if (!getClass().equals(otherObject.getClass())) {
			return getClass().getName().compareTo(otherObject.getClass().getName());
		}

		RecordingInstructionResult other = (RecordingInstructionResult)otherObject;
		int lastComparison = 0;

		// The flags are compared before the values, so a set code and an unset code never compare
		// as 0 here.
		lastComparison = TBaseHelper.compareTo(__isset_vector[0], other.__isset_vector[0]);
		if (lastComparison != 0) { return lastComparison; }
		if (__isset_vector[0]) {
			lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode);
			if (lastComparison != 0) { return lastComparison; }
		}
		lastComparison = TBaseHelper.compareTo(isSetRecordingInstruction(), other.isSetRecordingInstruction());
		if (lastComparison != 0) { return lastComparison; }
		// The matching presence check just above guarantees the other instruction is non-null when
		// this one is.
		if (this.recordingInstruction != null) {
			lastComparison = this.recordingInstruction.compareTo(other.recordingInstruction);
			if (lastComparison != 0) { return lastComparison; }
		}
		return 0;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer("RecordingInstructionResult(");
		buffer.append("resultCode:");
		// Appends the current int even if the flag is false.
		buffer.append(this.resultCode);
		buffer.append(", ");
		buffer.append("recordingInstruction:");
        if (this.recordingInstruction == null) {
          buffer.append("null");
        } else {
          buffer.append(this.recordingInstruction);
        }
		buffer.append(")");
		return buffer.toString();
	}

	public void validate() throws TException {
	}

}
