/*
 * Describes storage as a version string plus an ordered list of StorageMountInfo entries, with
 * helpers to copy, compare, hash, order and print them. Presence of either field means it is
 * non-null, so there is no isset array. The copy constructor rebuilds the list and passes each
 * element through StorageMountInfo's copy constructor. StorageInfoResult's copy constructor calls
 * this one and so gets a new list of new entries. The list can come from the two-argument
 * constructor or setStorageMountInfo, or be grown by addToStorageMountInfo.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StorageInfo {
	public StorageInfo() {
	}
	
	public StorageInfo(
		String version,
		List<StorageMountInfo> storageMountInfo)
	{
		// Keeps the caller's list reference rather than copying it.
		this();
		this.version = version;
		this.storageMountInfo = storageMountInfo;
	}
	
	public StorageInfo(StorageInfo other)
	{
		if (other.version != null) {
			this.version = other.version;
		}
		
		// Element order is kept: the i-th entry of the new ArrayList is built from the i-th entry
		// of other's list.
		if (other.storageMountInfo != null) {
			List<StorageMountInfo> __this__storageMountInfo = new ArrayList<StorageMountInfo>();
			
			for (StorageMountInfo other_element : other.storageMountInfo) {
				__this__storageMountInfo.add(new StorageMountInfo(other_element));
			}
			this.storageMountInfo = __this__storageMountInfo;
		}
	}
	
	public StorageInfo deepCopy()
	{
		return new StorageInfo(this);
	}
	
	public void clear()
	{
		this.version = null;
		this.storageMountInfo = null;
	}
	
	/**
	 * Gets the version for the StorageInfo.
	 * <br></br> Version of this structure
	 * @return the version for the StorageInfo.
	 */
	public String getVersion()
	{
		return this.version;
	}
	
	/**
	 * Sets the version for the StorageInfo.
	 * <br></br> Version of this structure
	 */
	public void setVersion(String version)
	{
		this.version = version;
	}

	/**
	 * Unsets the version for the StorageInfo.
	 * <br></br> Version of this structure
	 */
	public void unsetVersion()
	{
		this.version = null;
	}
	
	/**
	 * Determines whether the version for the StorageInfo is set. 
	 * <br></br> Version of this structure
	 */
	public boolean isSetVersion()
	{
		return this.version != null;
	}

	public void setVersionIsSet(boolean value)
	{
		if (!value) {
			this.version = null;
		}
	}

	public int getStorageMountInfoSize()
	{
		// Returns 0 for a null list as well as an empty one.
		return (this.storageMountInfo == null) ? 0 : this.storageMountInfo.size();
	}
	
	public Iterator<StorageMountInfo> getStorageMountInfoIterator()
	{
		// Unlike the size method, a null list gives a null iterator rather than an empty one, so
		// callers must check before iterating.
		return (this.storageMountInfo == null) ? null : this.storageMountInfo.iterator();
	}
	
	public void addToStorageMountInfo(StorageMountInfo element)
	{
		// Creates an ArrayList on first add; elements are appended in call order and duplicates
		// are kept.
		if (this.storageMountInfo == null) {
			this.storageMountInfo = new ArrayList<StorageMountInfo>();
		}
		this.storageMountInfo.add(element);
	}

	/**
	 * Gets the storageMountInfo for the StorageInfo.
	 */
	public List<StorageMountInfo> getStorageMountInfo()
	{
		// Returns the live list, or null when unset; changes through it change this object.
		return this.storageMountInfo;
	}
	
	/**
	 * Sets the storageMountInfo for the StorageInfo.
	 */
	public void setStorageMountInfo(List<StorageMountInfo> storageMountInfo)
	{
		this.storageMountInfo = storageMountInfo;
	}

	/**
	 * Unsets the storageMountInfo for the StorageInfo.
	 */
	public void unsetStorageMountInfo()
	{
		this.storageMountInfo = null;
	}
	
	/**
	 * Determines whether the storageMountInfo for the StorageInfo is set. 
	 */
	public boolean isSetStorageMountInfo()
	{
		return this.storageMountInfo != null;
	}

	public void setStorageMountInfoIsSet(boolean value)
	{
		// Only false has an effect; true cannot create a list.
		if (!value) {
			this.storageMountInfo = null;
		}
	}

	public boolean equals(Object that)
	{
		if (that == null)
			return false;
		if (that instanceof StorageInfo)
			return this.equals((StorageInfo)that);
		return false;
	}
	
	/**
	 * Fields match when both are null, or both are non-null and equal. Lists compare through
	 * List.equals, element by element in order, so [m1, m2] differs from [m2, m1] and a null list
	 * differs from an empty one.
	 */
	public boolean equals(StorageInfo that)
	{
		if (that == null)
			return false;
		
		boolean this_present_version = true && (this.version != null);
		boolean that_present_version = true && (that.version != null);
		if (this_present_version || that_present_version) {
			if (!(this_present_version && that_present_version))
				return false;
			if (!this.version.equals(that.version))
				return false;
		}
		
		boolean this_present_storageMountInfo = true && (this.storageMountInfo != null);
		boolean that_present_storageMountInfo = true && (that.storageMountInfo != null);
		if (this_present_storageMountInfo || that_present_storageMountInfo) {
			if (!(this_present_storageMountInfo && that_present_storageMountInfo))
				return false;
			if (!this.storageMountInfo.equals(that.storageMountInfo))
				return false;
		}
		
		return true;
	}
	
	/**
	 * Presence flags go in before values, so null and empty lists add different inputs.
	 */
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();
		
		boolean present_version = true && (version != null);
		builder.append(present_version);
		if (present_version)
			builder.append(version);
		
		boolean present_storageMountInfo = true && (storageMountInfo != null);
		builder.append(present_storageMountInfo);
		if (present_storageMountInfo)
			builder.append(storageMountInfo);
		
		return builder.toHashCode();
	}
	
	/**
	 * Falls back to class names for other classes, then compares version presence and text, then
	 * list presence and contents through TBaseHelper, returning the first nonzero step; a null
	 * argument throws NullPointerException at other.getClass().
	 */
	public int compareTo(Object other)
	{
		if (!this.getClass().equals(other.getClass())) {
			return this.getClass().getName().compareTo(other.getClass().getName());
		}
		
		int lastComparison = 0;
		StorageInfo typedOther = (StorageInfo)other;
		
		lastComparison = TBaseHelper.compareTo(this.version != null, typedOther.version != null);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.version != null) {
			lastComparison = TBaseHelper.compareTo(this.version, typedOther.version);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}

		lastComparison = TBaseHelper.compareTo(this.storageMountInfo != null, typedOther.storageMountInfo != null);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.storageMountInfo != null) {
			lastComparison = TBaseHelper.compareTo(this.storageMountInfo, typedOther.storageMountInfo);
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
		StringBuffer buffer = new StringBuffer("StorageInfo(");
		buffer.append("version:");
		
		if (this.version == null) {
			buffer.append("null");
		} else {
			buffer.append(this.version);
		}
		buffer.append(", ");
		buffer.append("storageMountInfo:");
		
		if (this.storageMountInfo == null) {
			buffer.append("null");
		} else {
			buffer.append(this.storageMountInfo);
		}
		
		return buffer.append(")").toString();
	}
	
	/**
	 * Field ids 1 and 2; presence is a null check, so neither field has an isSetIndex.
	 */
	@TFieldMetadata(id = 1)
	public String version;
	@TFieldMetadata(id = 2)
	public List<StorageMountInfo> storageMountInfo;
}
