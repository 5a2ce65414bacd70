/*
 * Carries a version string and a string-to-string map, with helpers to copy, compare, hash, order
 * and print them. Each field counts as set only when it is non-null, so there is no isset array.
 * unsetX and setXIsSet(false) null the field, and setXIsSet(true) does nothing. The copy
 * constructor builds a fresh HashMap, while the two-argument constructor and setKeyValuePairs keep
 * the caller's map itself.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

public class SmartConnectInfo {
	public SmartConnectInfo() {
	}
	
	/**
	 * Stores the map reference without copying, so later changes the caller makes to that map show
	 * through this object.
	 */
	public SmartConnectInfo(
		String version,
		Map<String, String> keyValuePairs)
	{
		this();
		this.version = version;
		this.keyValuePairs = keyValuePairs;
	}
	
	/**
	 * Null fields in other stay null here. A non-null map is rebuilt as a new HashMap holding the
	 * same String keys and values. A source map {"a"="1"} gives a separate map {"a"="1"}, so
	 * putToKeyValuePairs on the copy leaves other untouched.
	 */
	public SmartConnectInfo(SmartConnectInfo other)
	{
		if (other.version != null) {
			this.version = other.version;
		}
		
		if (other.keyValuePairs != null) {
			Map<String, String> __this__keyValuePairs = new HashMap<String, String>();
			
			for (Map.Entry<String, String> other_entry : other.keyValuePairs.entrySet()) {
				String other_element_key = other_entry.getKey();
				String other_element_value = other_entry.getValue();
				
				String __this__keyValuePairs_copy_key = other_element_key;
				
				String __this__keyValuePairs_copy_value = other_element_value;
				
				__this__keyValuePairs.put(__this__keyValuePairs_copy_key, __this__keyValuePairs_copy_value);
			}
			this.keyValuePairs = __this__keyValuePairs;
		}
	}
	
	public SmartConnectInfo deepCopy()
	{
		return new SmartConnectInfo(this);
	}
	
	public void clear()
	{
		this.version = null;
		this.keyValuePairs = null;
	}
	
	/**
	 * Gets the version for the SmartConnectInfo.
	 * <br></br> Version of this structure
	 * @return the version for the SmartConnectInfo.
	 */
	public String getVersion()
	{
		return this.version;
	}
	
	/**
	 * Sets the version for the SmartConnectInfo.
	 * <br></br> Version of this structure
	 */
	public void setVersion(String version)
	{
		this.version = version;
	}

	/**
	 * Unsets the version for the SmartConnectInfo.
	 * <br></br> Version of this structure
	 */
	public void unsetVersion()
	{
		this.version = null;
	}
	
	/**
	 * Determines whether the version for the SmartConnectInfo is set. 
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

	public int getKeyValuePairsSize()
	{
		// Returns 0 for a null map and for an empty one alike; isSetKeyValuePairs tells the two
		// apart.
		return (this.keyValuePairs == null) ? 0 : this.keyValuePairs.size();
	}
	
	/**
	 * Puts the specified key/value pair into keyValuePairs.
	 */
	public void putToKeyValuePairs(String key, String val)
	{
		// Creates the map on first put, so this works after clear or the no-arg constructor; a
		// repeated key replaces its earlier value, as HashMap.put does.
		if (this.keyValuePairs == null) {
			this.keyValuePairs = new HashMap<String, String>();
		}
		this.keyValuePairs.put(key, val);
	}

	/**
	 * Gets the keyValuePairs for the SmartConnectInfo.
	 */
	public Map<String, String> getKeyValuePairs()
	{
		// Returns the stored map itself, or null when unset; edits through it change this object.
		return this.keyValuePairs;
	}
	
	/**
	 * Sets the keyValuePairs for the SmartConnectInfo.
	 */
	public void setKeyValuePairs(Map<String, String> keyValuePairs)
	{
		this.keyValuePairs = keyValuePairs;
	}

	/**
	 * Unsets the keyValuePairs for the SmartConnectInfo.
	 */
	public void unsetKeyValuePairs()
	{
		this.keyValuePairs = null;
	}
	
	/**
	 * Determines whether the keyValuePairs for the SmartConnectInfo is set. 
	 */
	public boolean isSetKeyValuePairs()
	{
		return this.keyValuePairs != null;
	}

	public void setKeyValuePairsIsSet(boolean value)
	{
		// Only false has an effect; true cannot create a map, because presence is a null check.
		if (!value) {
			this.keyValuePairs = null;
		}
	}

	public boolean equals(Object that)
	{
		if (that == null)
			return false;
		if (that instanceof SmartConnectInfo)
			return this.equals((SmartConnectInfo)that);
		return false;
	}
	
	/**
	 * A field matches when both sides are null, or both are non-null and equal. Maps compare
	 * through Map.equals, so {a=1,b=2} equals {b=2,a=1} whatever the entry order, while a null map
	 * against an empty map gives false.
	 */
	public boolean equals(SmartConnectInfo that)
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
		
		boolean this_present_keyValuePairs = true && (this.keyValuePairs != null);
		boolean that_present_keyValuePairs = true && (that.keyValuePairs != null);
		if (this_present_keyValuePairs || that_present_keyValuePairs) {
			if (!(this_present_keyValuePairs && that_present_keyValuePairs))
				return false;
			if (!this.keyValuePairs.equals(that.keyValuePairs))
				return false;
		}
		
		return true;
	}
	
	/**
	 * Each field adds its presence flag and then its value if present, so a null map and an empty
	 * map add different inputs.
	 */
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();
		
		boolean present_version = true && (version != null);
		builder.append(present_version);
		if (present_version)
			builder.append(version);
		
		boolean present_keyValuePairs = true && (keyValuePairs != null);
		builder.append(present_keyValuePairs);
		if (present_keyValuePairs)
			builder.append(keyValuePairs);
		
		return builder.toHashCode();
	}
	
	/**
	 * Falls back to class names for other classes, then compares version presence and text, then
	 * map presence and contents, returning the first nonzero step; a null argument throws
	 * NullPointerException at other.getClass().
	 */
	public int compareTo(Object other)
	{
		if (!this.getClass().equals(other.getClass())) {
			return this.getClass().getName().compareTo(other.getClass().getName());
		}
		
		int lastComparison = 0;
		SmartConnectInfo typedOther = (SmartConnectInfo)other;
		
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

		lastComparison = TBaseHelper.compareTo(this.keyValuePairs != null, typedOther.keyValuePairs != null);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.keyValuePairs != null) {
			lastComparison = TBaseHelper.compareTo(this.keyValuePairs, typedOther.keyValuePairs);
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
		StringBuffer buffer = new StringBuffer("SmartConnectInfo(");
		buffer.append("version:");
		
		if (this.version == null) {
			buffer.append("null");
		} else {
			buffer.append(this.version);
		}
		buffer.append(", ");
		buffer.append("keyValuePairs:");
		
		if (this.keyValuePairs == null) {
			buffer.append("null");
		} else {
			buffer.append(this.keyValuePairs);
		}
		
		return buffer.append(")").toString();
	}
	
	/**
	 * Wire ids 1 and 2; neither field has an isSetIndex because presence is a null check.
	 */
	@TFieldMetadata(id = 1)
	public String version;
	@TFieldMetadata(id = 2)
	public Map<String, String> keyValuePairs;
}
