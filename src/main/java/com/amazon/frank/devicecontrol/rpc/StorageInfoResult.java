/*
 * Pairs a result code with an optional nested StorageInfo, keeping the code's set state in a
 * one-slot boolean array while storageInfo is present when non-null. Copying, ordering and
 * equality reach into StorageInfo. The copy constructor calls StorageInfo's copy constructor,
 * compareTo calls StorageInfo.compareTo once both sides hold a value, and equals uses
 * StorageInfo.equals.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class StorageInfoResult {
	public StorageInfoResult() {
	}
	
	/**
	 * Marks resultCode as set even for 0; the StorageInfo is stored by reference, not copied.
	 */
	public StorageInfoResult(
		int resultCode,
		StorageInfo storageInfo)
	{
		this();
		this.resultCode = resultCode;
		__isset_vector[__RESULTCODE_ISSET_ID] = true;
		this.storageInfo = storageInfo;
	}
	
	public StorageInfoResult(StorageInfoResult other)
	{
		// Copying the flag keeps an unassigned code unassigned in the copy.
		System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
		this.resultCode = other.resultCode;
		
		if (other.storageInfo != null) {
			// StorageInfo's copy constructor builds a new mount list, so adding mounts to the copy
			// leaves the source's list as it was.
			this.storageInfo = new StorageInfo(other.storageInfo);
		}
	}
	
	public StorageInfoResult deepCopy()
	{
		return new StorageInfoResult(this);
	}
	
	public void clear()
	{
		// Resets to the no-arg state: flag false, code 0, storageInfo null.
		setResultCodeIsSet(false);
		this.resultCode = 0;
		this.storageInfo = null;
	}
	
	/**
	 * Gets the resultCode for the StorageInfoResult.
	 */
	public int getResultCode()
	{
		return this.resultCode;
	}
	
	/**
	 * Sets the resultCode for the StorageInfoResult.
	 */
	public void setResultCode(int resultCode)
	{
		this.resultCode = resultCode;
		__isset_vector[__RESULTCODE_ISSET_ID] = true;
	}
	
	/**
	 * Determines whether the resultCode for the StorageInfoResult is set. 
	 * @return true if the resultCode is set and false otherwise
	 */
	public boolean isSetResultCode()
	{
		return __isset_vector[__RESULTCODE_ISSET_ID];
	}

	public void unsetResultCode()
	{
		// Clears only the flag; getResultCode keeps returning the stored number.
		__isset_vector[__RESULTCODE_ISSET_ID] = false;
	}
	
	public void setResultCodeIsSet(boolean value)
	{
		this.__isset_vector[__RESULTCODE_ISSET_ID] = value;
	}

	/**
	 * Gets the storageInfo for the StorageInfoResult.
	 * @return the storageInfo for the StorageInfoResult.
	 */
	public StorageInfo getStorageInfo()
	{
		return this.storageInfo;
	}
	
	/**
	 * Sets the storageInfo for the StorageInfoResult.
	 */
	public void setStorageInfo(StorageInfo storageInfo)
	{
		this.storageInfo = storageInfo;
	}

	/**
	 * Unsets the storageInfo for the StorageInfoResult.
	 */
	public void unsetStorageInfo()
	{
		this.storageInfo = null;
	}
	
	/**
	 * Determines whether the storageInfo for the StorageInfoResult is set. 
	 */
	public boolean isSetStorageInfo()
	{
		return this.storageInfo != null;
	}

	public void setStorageInfoIsSet(boolean value)
	{
		// Only false has an effect; true leaves a null storageInfo null.
		if (!value) {
			this.storageInfo = null;
		}
	}

	public boolean equals(Object that)
	{
		if (that == null)
			return false;
		if (that instanceof StorageInfoResult)
			return this.equals((StorageInfoResult)that);
		return false;
	}
	
	/**
	 * resultCode is compared by value alone, ignoring its flag. storageInfo matches when both are
	 * null or StorageInfo.equals holds, so two results with code 0 and nested objects with equal
	 * version and equal mount lists are equal.
	 */
	public boolean equals(StorageInfoResult that)
	{
		if (that == null)
			return false;
		
		boolean this_present_resultCode = true;
		boolean that_present_resultCode = true;
		if (this_present_resultCode || that_present_resultCode) {
			if (!(this_present_resultCode && that_present_resultCode))
				return false;
			if (this.resultCode != that.resultCode)
				return false;
		}
		
		boolean this_present_storageInfo = true && (this.storageInfo != null);
		boolean that_present_storageInfo = true && (that.storageInfo != null);
		if (this_present_storageInfo || that_present_storageInfo) {
			if (!(this_present_storageInfo && that_present_storageInfo))
				return false;
			if (!this.storageInfo.equals(that.storageInfo))
				return false;
		}
		
		return true;
	}
	
	/**
	 * resultCode always adds a true flag and its value; storageInfo adds its presence flag and,
	 * when present, the nested object.
	 */
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();
		
		builder.append(true);
		builder.append(resultCode);
		
		boolean present_storageInfo = true && (storageInfo != null);
		builder.append(present_storageInfo);
		if (present_storageInfo)
			builder.append(storageInfo);
		
		return builder.toHashCode();
	}
	
	/**
	 * Steps in order: class name for other classes, resultCode flag, resultCode value when the
	 * flag is set, storageInfo presence, then StorageInfo.compareTo; the first nonzero step
	 * decides.
	 */
	public int compareTo(Object other)
	{
		if (!this.getClass().equals(other.getClass())) {
			return this.getClass().getName().compareTo(other.getClass().getName());
		}
		
		int lastComparison = 0;
		StorageInfoResult typedOther = (StorageInfoResult)other;
		
		lastComparison = TBaseHelper.compareTo(__isset_vector[__RESULTCODE_ISSET_ID], typedOther.__isset_vector[__RESULTCODE_ISSET_ID]);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (__isset_vector[__RESULTCODE_ISSET_ID]) {
			lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}

		lastComparison = TBaseHelper.compareTo(this.storageInfo != null, typedOther.storageInfo != null);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.storageInfo != null) {
			lastComparison = this.storageInfo.compareTo(typedOther.storageInfo);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		
		return 0;
	}

	public void validate() throws TException
	{}
	
	public String toString()
	{
		StringBuffer buffer = new StringBuffer("StorageInfoResult(");
		buffer.append("resultCode:");
		
		buffer.append(this.resultCode);
		buffer.append(", ");
		buffer.append("storageInfo:");
		
		if (this.storageInfo == null) {
			buffer.append("null");
		} else {
			// The nested StorageInfo prints through its own toString, so version and mount list
			// appear inline.
			buffer.append(this.storageInfo);
		}
		
		return buffer.append(")").toString();
	}
	
	private static final int __RESULTCODE_ISSET_ID = 0;
	private boolean[] __isset_vector = new boolean[1];
	
	/**
	 * isSetIndex 0 ties this field to the __RESULTCODE_ISSET_ID slot.
	 */
	@TFieldMetadata(id = 1, isSetIndex = 0)
	public int resultCode;
	@TFieldMetadata(id = 2)
	public StorageInfo storageInfo;
}
