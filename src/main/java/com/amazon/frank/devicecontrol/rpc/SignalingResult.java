/*
 * Holds the outcome of a signaling offer as a result code plus optional signaling text, with
 * helpers to copy, compare, hash, order and print it. An int cannot be null, so whether resultCode
 * was assigned is kept in a one-slot boolean array. signalingData counts as set whenever it is
 * non-null. The constructors and setResultCode raise the flag; clear, unsetResultCode and
 * setResultCodeIsSet(false) drop it, and the copy constructor carries it across.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

 /**
 * Result information for the signaling offer
 */
public class SignalingResult {
	public SignalingResult() {
	}
	
	/**
	 * Marks resultCode as set even when the value passed is 0, so isSetResultCode returns true
	 * after this constructor; a null signalingData here counts as unset.
	 */
	public SignalingResult(
		int resultCode,
		String signalingData)
	{
		this();
		this.resultCode = resultCode;
		__isset_vector[__RESULTCODE_ISSET_ID] = true;
		this.signalingData = signalingData;
	}
	
	public SignalingResult(SignalingResult other)
	{
		// The flag is copied along with the value, so a copy of an object whose resultCode was
		// never assigned also reports it unset, even though both hold 0.
		System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
		this.resultCode = other.resultCode;
		
		if (other.signalingData != null) {
			this.signalingData = other.signalingData;
		}
	}
	
	public SignalingResult deepCopy()
	{
		return new SignalingResult(this);
	}
	
	/**
	 * Returns the object to the no-arg state: flag false, resultCode 0, signalingData null.
	 */
	public void clear()
	{
		setResultCodeIsSet(false);
		this.resultCode = 0;
		this.signalingData = null;
	}
	
	/**
	 * Gets the resultCode for the SignalingResult.
	 */
	public int getResultCode()
	{
		return this.resultCode;
	}
	
	/**
	 * Sets the resultCode for the SignalingResult.
	 */
	public void setResultCode(int resultCode)
	{
		this.resultCode = resultCode;
		__isset_vector[__RESULTCODE_ISSET_ID] = true;
	}
	
	/**
	 * Determines whether the resultCode for the SignalingResult is set. 
	 * @return true if the resultCode is set and false otherwise
	 */
	public boolean isSetResultCode()
	{
		return __isset_vector[__RESULTCODE_ISSET_ID];
	}

	/**
	 * Only drops the flag; the stored number stays, so getResultCode still returns the old value.
	 */
	public void unsetResultCode()
	{
		__isset_vector[__RESULTCODE_ISSET_ID] = false;
	}
	
	public void setResultCodeIsSet(boolean value)
	{
		this.__isset_vector[__RESULTCODE_ISSET_ID] = value;
	}

	/**
	 * Gets the signalingData for the SignalingResult.
	 * @return the signalingData for the SignalingResult.
	 */
	public String getSignalingData()
	{
		return this.signalingData;
	}
	
	/**
	 * Sets the signalingData for the SignalingResult.
	 */
	public void setSignalingData(String signalingData)
	{
		this.signalingData = signalingData;
	}

	/**
	 * Unsets the signalingData for the SignalingResult.
	 */
	public void unsetSignalingData()
	{
		this.signalingData = null;
	}
	
	/**
	 * Determines whether the signalingData for the SignalingResult is set. 
	 */
	public boolean isSetSignalingData()
	{
		return this.signalingData != null;
	}

	/**
	 * Passing true changes nothing, because presence comes from the field being non-null; only
	 * false has an effect, by nulling the data.
	 */
	public void setSignalingDataIsSet(boolean value)
	{
		if (!value) {
			this.signalingData = null;
		}
	}

	public boolean equals(Object that)
	{
		if (that == null)
			return false;
		if (that instanceof SignalingResult)
			return this.equals((SignalingResult)that);
		return false;
	}
	
	/**
	 * The isset flag is not consulted for resultCode, so an object whose code was never set (0)
	 * equals one on which setResultCode(0) was called. signalingData matches when both sides are
	 * null or both are equal strings; null against "x" gives false.
	 */
	public boolean equals(SignalingResult that)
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
		
		boolean this_present_signalingData = true && (this.signalingData != null);
		boolean that_present_signalingData = true && (that.signalingData != null);
		if (this_present_signalingData || that_present_signalingData) {
			if (!(this_present_signalingData && that_present_signalingData))
				return false;
			if (!this.signalingData.equals(that.signalingData))
				return false;
		}
		
		return true;
	}
	
	/**
	 * A presence flag goes in before each optional value, so a null signalingData still adds false
	 * instead of being skipped; resultCode always adds true and then its value.
	 */
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();
		
		builder.append(true);
		builder.append(resultCode);
		
		boolean present_signalingData = true && (signalingData != null);
		builder.append(present_signalingData);
		if (present_signalingData)
			builder.append(signalingData);
		
		return builder.toHashCode();
	}
	
	/**
	 * Orders by the resultCode flag, then its value, then signalingData presence and text, and
	 * returns the first nonzero step. Objects of another class are ordered by fully qualified
	 * class name, and a null argument throws NullPointerException at other.getClass().
	 */
	public int compareTo(Object other)
	{
		if (!this.getClass().equals(other.getClass())) {
			return this.getClass().getName().compareTo(other.getClass().getName());
		}
		
		int lastComparison = 0;
		SignalingResult typedOther = (SignalingResult)other;
		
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

		lastComparison = TBaseHelper.compareTo(this.signalingData != null, typedOther.signalingData != null);
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.signalingData != null) {
			lastComparison = TBaseHelper.compareTo(this.signalingData, typedOther.signalingData);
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
		StringBuffer buffer = new StringBuffer("SignalingResult(");
		buffer.append("resultCode:");
		
		// Printed whether or not the flag is set, so an unset code shows as 0.
		buffer.append(this.resultCode);
		buffer.append(", ");
		buffer.append("signalingData:");
		
		if (this.signalingData == null) {
			buffer.append("null");
		} else {
			buffer.append(this.signalingData);
		}
		
		return buffer.append(")").toString();
	}
	
	/**
	 * Slot in __isset_vector for resultCode, matching isSetIndex = 0 on the field annotation.
	 */
	private static final int __RESULTCODE_ISSET_ID = 0;
	private boolean[] __isset_vector = new boolean[1];
	
	@TFieldMetadata(id = 1, isSetIndex = 0)
	public int resultCode;
	@TFieldMetadata(id = 2)
	public String signalingData;
}
