/*
 * Pairs an integer result code with an optional DeviceInfo as a reply record whose fields carry
 * numbered ids for the Thrift helpers. resultCode's presence is kept in a one-slot boolean array,
 * while deviceInfo counts as present when non-null. Copying, equality and ordering handle
 * resultCode first and then pass deviceInfo to DeviceInfo's own copy constructor, equals and
 * compareTo.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class DeviceInfoResult {

  /**
   * A primitive, so whether it was assigned is recorded in slot 0 of __isset_vector; a code of 0
   * may be either unset or explicitly 0.
   */
  @TFieldMetadata(id = 1, isSetIndex = 0)
  public int resultCode;

  @TFieldMetadata(id = 2)
  public DeviceInfo deviceInfo;

  private boolean[] __isset_vector = new boolean[1];

  private static final int __RESULTCODE_ISSET_ID = 0;

  public DeviceInfoResult() { 
  }

  /**
   * Marks resultCode set even when it is 0; deviceInfo is stored by reference.
   */
  public DeviceInfoResult(
    int resultCode, 
    DeviceInfo deviceInfo) { 
    this();
    this.resultCode = resultCode;
    this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
    this.deviceInfo = deviceInfo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DeviceInfoResult(DeviceInfoResult other) {
    // Takes the flags and resultCode as they are. deviceInfo goes through DeviceInfo's copy
    // constructor, so its nested map is rebuilt as well, and a null deviceInfo stays null.
    __isset_vector = new boolean[__isset_vector.length];
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.resultCode = other.resultCode;
    if (other.isSetDeviceInfo()) {
      this.deviceInfo = new DeviceInfo(other.deviceInfo);
    }
  }

  public DeviceInfoResult deepCopy() {
    return new DeviceInfoResult(this);
  }

  /**
   * Flags resultCode unset and zeroes it, then drops deviceInfo, which matches a newly constructed
   * instance.
   */
  public void clear() {
    setResultCodeIsSet(false);
    this.resultCode = 0;
    this.deviceInfo = null;
  }

  public int getResultCode() {
    return this.resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
    this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
  }

  /**
   * Leaves the stored code in place, and equals, hashCode and toString still use it.
   */
  public void unsetResultCode() {
    this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
  }

  /** Returns true if field resultCode is set (has been asigned a value) and false otherwise */
  public boolean isSetResultCode() {
    return this.__isset_vector[__RESULTCODE_ISSET_ID];
  }

  public void setResultCodeIsSet(boolean value) {
    this.__isset_vector[__RESULTCODE_ISSET_ID] = value;
  }

  public DeviceInfo getDeviceInfo() {
    return this.deviceInfo;
  }

  public void setDeviceInfo(DeviceInfo deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public void unsetDeviceInfo() {
    this.deviceInfo = null;
  }

  /** Returns true if field deviceInfo is set (has been asigned a value) and false otherwise */
  public boolean isSetDeviceInfo() {
    return this.deviceInfo != null;
  }

  /**
   * Passing true does nothing; only false changes presence, by setting deviceInfo to null.
   */
  public void setDeviceInfoIsSet(boolean value) {
    if (!value) {
      this.deviceInfo = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }

    if (that instanceof DeviceInfoResult)
      return this.equals((DeviceInfoResult)that);
    return false;
  }

  public boolean equals(DeviceInfoResult that) {
    if (that == null) {
      return false;
    }

    // resultCode is always taken as present, so only the numbers are compared, whatever its flag
    // says.
    boolean this_present_resultCode = true;
    boolean that_present_resultCode = true;
    if (this_present_resultCode || that_present_resultCode) {
      if (!(this_present_resultCode && that_present_resultCode)) {
        return false;
      }

      if (this.resultCode != that.resultCode) {
        return false;
      }
    }

    boolean this_present_deviceInfo = true && this.isSetDeviceInfo();
    boolean that_present_deviceInfo = true && that.isSetDeviceInfo();
    if (this_present_deviceInfo || that_present_deviceInfo) {
      if (!(this_present_deviceInfo && that_present_deviceInfo)) {
        return false;
      }

      // Delegates to DeviceInfo.equals(DeviceInfo), which compares the nested fields one by one.
      if (!this.deviceInfo.equals(that.deviceInfo)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_resultCode = true;
    builder.append(present_resultCode);
    if (present_resultCode)
      builder.append(resultCode);

    boolean present_deviceInfo = true && (isSetDeviceInfo());
    builder.append(present_deviceInfo);
    if (present_deviceInfo)
      builder.append(deviceInfo);

    return builder.toHashCode();
  }

  /**
   * Other classes sort by class name, so other must be non-null. Otherwise this compares
   * resultCode's flag, then its value, then deviceInfo's presence, then deviceInfo's own
   * compareTo, returning the first nonzero result.
   */
  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DeviceInfoResult typedOther = (DeviceInfoResult)other;

    lastComparison = TBaseHelper.compareTo(isSetResultCode(), typedOther.isSetResultCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResultCode()) {
      lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDeviceInfo(), typedOther.isSetDeviceInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceInfo()) {
      lastComparison = this.deviceInfo.compareTo(typedOther.deviceInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Both fields are always listed; the nested record is written through its own toString, and a
   * null one as the word null.
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("DeviceInfoResult(");
    boolean first = true;

    sb.append("resultCode:");
    sb.append(this.resultCode);
    first = false;
    if (!first) sb.append(", ");
    sb.append("deviceInfo:");
    if (this.deviceInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceInfo);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

}
