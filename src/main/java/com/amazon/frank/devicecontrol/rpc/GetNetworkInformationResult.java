/*
 * Carries an int result code and one NetworkInformation object as a value object. The result code
 * keeps a set flag in a one-slot boolean vector, while the network information counts as unset
 * when null. The copy constructor builds a new NetworkInformation from the source's. equals,
 * hashCode and compareTo check the result code first and then the network information, passing the
 * latter to NetworkInformation's own equals and compareTo.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

/**
 * Result code and network information returned by a network information request.
 */
public class GetNetworkInformationResult {

  /**
   * Leaves resultCode at 0 with its flag unset, and networkInformation null.
   */
  public GetNetworkInformationResult() {
  }

  public GetNetworkInformationResult(GetNetworkInformationResult other) {
    // other must be non-null. Copying the flag keeps the copy's set state equal to the source's,
    // even when the code is 0.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, __isset_vector.length);
    this.resultCode = other.resultCode;
    if (other.networkInformation != null) {
      // A new NetworkInformation is built from the source's through its copy constructor, instead
      // of sharing the reference. A null source leaves the field null.
      this.networkInformation = new NetworkInformation(other.networkInformation);
    }
  }

  public GetNetworkInformationResult(int resultCode, NetworkInformation networkInformation) {
    this();
    this.resultCode = resultCode;
    this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
    // The object is stored by reference, so later changes to the caller's object show through
    // here.
    this.networkInformation = networkInformation;
  }

  public GetNetworkInformationResult deepCopy() {
    return new GetNetworkInformationResult(this);
  }

  public void clear() {
    // The flag is cleared before the value is zeroed, so isSetResultCode() reads false afterwards.
    setResultCodeIsSet(false);
    this.resultCode = 0;
    this.networkInformation = null;
  }

  public int getResultCode() {
    return this.resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
    this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
  }

  /**
   * Only the flag changes; the old code is still returned, and it is still used by equals and
   * hashCode.
   */
  public void unsetResultCode() {
    this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
  }

  /** Returns true if field resultCode is set (has been assigned a value) and false otherwise */
  public boolean isSetResultCode() {
    return this.__isset_vector[__RESULTCODE_ISSET_ID];
  }

  public void setResultCodeIsSet(boolean value) {
    this.__isset_vector[__RESULTCODE_ISSET_ID] = value;
  }

  public NetworkInformation getNetworkInformation() {
    return this.networkInformation;
  }

  public void setNetworkInformation(NetworkInformation networkInformation) {
    this.networkInformation = networkInformation;
  }

  public void unsetNetworkInformation() {
    this.networkInformation = null;
  }

  /** Returns true if field networkInformation is set (has been assigned a value) and false otherwise */
  public boolean isSetNetworkInformation() {
    return this.networkInformation != null;
  }

  /**
   * Passing true does nothing; the field becomes set only when a non-null object is assigned.
   */
  public void setNetworkInformationIsSet(boolean value) {
    if (!value) {
      this.networkInformation = null;
    }
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetNetworkInformationResult)
      return this.equals((GetNetworkInformationResult)that);
    return false;
  }

  /**
   * The result code is compared by value regardless of its flag. networkInformation must be null
   * on both sides, or equal under NetworkInformation.equals. Example: codes 0 and 0 with both
   * objects null give true.
   */
  public boolean equals(GetNetworkInformationResult that) {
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

    boolean this_present_networkInformation = true && (this.networkInformation != null);
    boolean that_present_networkInformation = true && (that.networkInformation != null);
    if (this_present_networkInformation || that_present_networkInformation) {
      if (!(this_present_networkInformation && that_present_networkInformation))
        return false;
      if (!this.networkInformation.equals(that.networkInformation))
        return false;
    }

    return true;
  }

  /**
   * Each field adds a presence flag and then its value, and the network information is skipped
   * when null, following how equals treats null.
   */
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_resultCode = true;
    builder.append(present_resultCode);
    if (present_resultCode)
      builder.append(resultCode);

    boolean present_networkInformation = true && (isSetNetworkInformation());
    builder.append(present_networkInformation);
    if (present_networkInformation)
      builder.append(networkInformation);

    return builder.toHashCode();
  }

  /**
   * otherObject must be non-null. An object of another class is ordered by comparing the two class
   * names.
   */
  public int compareTo(Object otherObject) {
    if (!getClass().equals(otherObject.getClass())) {
      return getClass().getName().compareTo(otherObject.getClass().getName());
    }

    GetNetworkInformationResult other = (GetNetworkInformationResult)otherObject;
    int lastComparison = 0;

    lastComparison = TBaseHelper.compareTo(__isset_vector[0], other.__isset_vector[0]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Only this side's flag is checked because the flags already matched above, so the codes are
    // compared only when both are set.
    if (__isset_vector[0]) {
      lastComparison = TBaseHelper.compareTo(resultCode, other.resultCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetNetworkInformation(), other.isSetNetworkInformation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNetworkInformation()) {
      // This is reached only when both sides are set, since the presence check above returned
      // otherwise, so other.networkInformation is non-null here.
      lastComparison = this.networkInformation.compareTo(other.networkInformation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Both fields always print. A null network information prints as null; otherwise its own
   * toString is used.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer("GetNetworkInformationResult(");

    buffer.append("resultCode:");
    buffer.append(this.resultCode);
    buffer.append(", ");
    buffer.append("networkInformation:");
    if (this.networkInformation == null) {
      buffer.append("null");
    } else {
      buffer.append(this.networkInformation);
    }
    buffer.append(")");
    return buffer.toString();
  }

  public void validate() throws TException {
  }

  private static final int __RESULTCODE_ISSET_ID = 0;
  /**
   * One flag slot for resultCode, the only primitive field; networkInformation uses null to mark
   * itself unset.
   */
  private boolean[] __isset_vector = new boolean[1];
  @TFieldMetadata(id=1,isSetIndex=0)
  public int resultCode;
  @TFieldMetadata(id=2)
  public NetworkInformation networkInformation;
}
