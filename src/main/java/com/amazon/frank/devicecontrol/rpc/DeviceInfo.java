/*
 * Holds descriptive data about a device as a record whose fields carry numbered ids for the Thrift
 * serialisation helpers: version and OS strings, serial, model, a tuner count, an account id and a
 * free-form string map. A reference field counts as present when it is non-null. The primitive
 * tunerCount has its own flag in a one-slot boolean array, which its setters, the copy
 * constructor, clear and compareTo read or write. Equality, hashing and ordering walk the fields
 * in id order and check presence before value. deepCopy gives an instance whose map can be changed
 * without touching the original.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {

  @TFieldMetadata(id = 1)
  public String version;

  @TFieldMetadata(id = 2)
  public String deviceSerial;

  @TFieldMetadata(id = 3)
  public String deviceModel;

  @TFieldMetadata(id = 4)
  public String deviceOSVersion;

  /**
   * An int cannot be null, so whether it was assigned is kept in slot isSetIndex 0 of
   * __isset_vector rather than in the value; a tunerCount of 0 may be either unset or explicitly
   * zero.
   */
  @TFieldMetadata(id = 5, isSetIndex = 0)
  public int tunerCount;

  @TFieldMetadata(id = 6)
  public String directedAccountId;

  /**
   * Null means absent; putToExtendedInfo creates the map on the first insertion.
   */
  @TFieldMetadata(id = 7)
  public Map<String, String> extendedInfo;

  /**
   * Holds one slot per primitive field, and only tunerCount needs one, at __TUNERCOUNT_ISSET_ID.
   * All slots start false, so a new instance reports tunerCount unset.
   */
  private boolean[] __isset_vector = new boolean[1];

  private static final int __TUNERCOUNT_ISSET_ID = 0;

  public DeviceInfo() { 
  }

  /**
   * Sets every field except extendedInfo, which stays null; passing tunerCount here also marks it
   * set, so even 0 counts as assigned.
   */
  public DeviceInfo(
    String version, 
    String deviceSerial, 
    String deviceModel, 
    String deviceOSVersion, 
    int tunerCount, 
    String directedAccountId) { 
    // Delegates to the empty constructor, which is where the isset array initialiser runs before
    // the fields below are assigned.
    this();
    this.version = version;
    this.deviceSerial = deviceSerial;
    this.deviceModel = deviceModel;
    this.deviceOSVersion = deviceOSVersion;
    this.tunerCount = tunerCount;
    // Marks tunerCount assigned, so isSetTunerCount and compareTo treat it as present even when
    // the value is 0.
    this.__isset_vector[__TUNERCOUNT_ISSET_ID] = true;
    this.directedAccountId = directedAccountId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DeviceInfo(DeviceInfo other) {
    // The field initialiser has already produced a one-slot array at this point, so its length
    // sizes the new array; copying other's flags carries over tunerCount's set or unset state.
    __isset_vector = new boolean[__isset_vector.length];
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    // Strings are immutable, so sharing the reference is enough; a null source field leaves this
    // one null too.
    if (other.isSetVersion()) {
      this.version = other.version;
    }
    if (other.isSetDeviceSerial()) {
      this.deviceSerial = other.deviceSerial;
    }
    if (other.isSetDeviceModel()) {
      this.deviceModel = other.deviceModel;
    }
    if (other.isSetDeviceOSVersion()) {
      this.deviceOSVersion = other.deviceOSVersion;
    }
    // Copied whether or not it is flagged set, since the flag itself came across with the array
    // copy above.
    this.tunerCount = other.tunerCount;
    if (other.isSetDirectedAccountId()) {
      this.directedAccountId = other.directedAccountId;
    }
    // A new HashMap is built, so later puts on either instance do not reach the other, while the
    // immutable key and value strings are shared. An empty source map still yields an empty
    // non-null copy, so isSetExtendedInfo stays true.
    if (other.isSetExtendedInfo()) {
      Map<String, String> __this__extendedInfo = new HashMap<String, String>();
      for (Map.Entry<String, String> other_element : other.extendedInfo.entrySet()) {

        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();

        String __this__extendedInfo_copy_key = other_element_key;

        String __this__extendedInfo_copy_value = other_element_value;

        __this__extendedInfo.put(__this__extendedInfo_copy_key, __this__extendedInfo_copy_value);
      }
      this.extendedInfo = __this__extendedInfo;
    }
  }

  public DeviceInfo deepCopy() {
    return new DeviceInfo(this);
  }

  /**
   * Returns the object to the no-argument constructor's state: every reference null, and
   * tunerCount flagged unset and zeroed.
   */
  public void clear() {
    this.version = null;
    this.deviceSerial = null;
    this.deviceModel = null;
    this.deviceOSVersion = null;
    setTunerCountIsSet(false);
    this.tunerCount = 0;
    this.directedAccountId = null;
    this.extendedInfo = null;
  }

  public String getVersion() {
    return this.version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void unsetVersion() {
    this.version = null;
  }

  /** Returns true if field version is set (has been asigned a value) and false otherwise */
  public boolean isSetVersion() {
    return this.version != null;
  }

  /**
   * Passing true has no effect, because a reference field counts as set only by holding a non-null
   * value; false clears it. The other reference fields' IsSet setters follow the same rule.
   */
  public void setVersionIsSet(boolean value) {
    if (!value) {
      this.version = null;
    }
  }

  public String getDeviceSerial() {
    return this.deviceSerial;
  }

  public void setDeviceSerial(String deviceSerial) {
    this.deviceSerial = deviceSerial;
  }

  public void unsetDeviceSerial() {
    this.deviceSerial = null;
  }

  /** Returns true if field deviceSerial is set (has been asigned a value) and false otherwise */
  public boolean isSetDeviceSerial() {
    return this.deviceSerial != null;
  }

  public void setDeviceSerialIsSet(boolean value) {
    if (!value) {
      this.deviceSerial = null;
    }
  }

  public String getDeviceModel() {
    return this.deviceModel;
  }

  public void setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
  }

  public void unsetDeviceModel() {
    this.deviceModel = null;
  }

  /** Returns true if field deviceModel is set (has been asigned a value) and false otherwise */
  public boolean isSetDeviceModel() {
    return this.deviceModel != null;
  }

  public void setDeviceModelIsSet(boolean value) {
    if (!value) {
      this.deviceModel = null;
    }
  }

  public String getDeviceOSVersion() {
    return this.deviceOSVersion;
  }

  public void setDeviceOSVersion(String deviceOSVersion) {
    this.deviceOSVersion = deviceOSVersion;
  }

  public void unsetDeviceOSVersion() {
    this.deviceOSVersion = null;
  }

  /** Returns true if field deviceOSVersion is set (has been asigned a value) and false otherwise */
  public boolean isSetDeviceOSVersion() {
    return this.deviceOSVersion != null;
  }

  public void setDeviceOSVersionIsSet(boolean value) {
    if (!value) {
      this.deviceOSVersion = null;
    }
  }

  public int getTunerCount() {
    return this.tunerCount;
  }

  public void setTunerCount(int tunerCount) {
    this.tunerCount = tunerCount;
    this.__isset_vector[__TUNERCOUNT_ISSET_ID] = true;
  }

  /**
   * Clears only the flag; the stored number stays and is still returned by getTunerCount and used
   * by equals, hashCode and toString.
   */
  public void unsetTunerCount() {
    this.__isset_vector[__TUNERCOUNT_ISSET_ID] = false;
  }

  /** Returns true if field tunerCount is set (has been asigned a value) and false otherwise */
  public boolean isSetTunerCount() {
    return this.__isset_vector[__TUNERCOUNT_ISSET_ID];
  }

  /**
   * Unlike the reference fields' IsSet setters, true here does mark the field set, and the value
   * is left unchanged either way.
   */
  public void setTunerCountIsSet(boolean value) {
    this.__isset_vector[__TUNERCOUNT_ISSET_ID] = value;
  }

  public String getDirectedAccountId() {
    return this.directedAccountId;
  }

  public void setDirectedAccountId(String directedAccountId) {
    this.directedAccountId = directedAccountId;
  }

  public void unsetDirectedAccountId() {
    this.directedAccountId = null;
  }

  /** Returns true if field directedAccountId is set (has been asigned a value) and false otherwise */
  public boolean isSetDirectedAccountId() {
    return this.directedAccountId != null;
  }

  public void setDirectedAccountIdIsSet(boolean value) {
    if (!value) {
      this.directedAccountId = null;
    }
  }

  /**
   * Reports an absent map as size 0, so this method cannot tell a null map from an empty one.
   */
  public int getExtendedInfoSize() {
    return (this.extendedInfo == null) ? 0 : this.extendedInfo.size();
  }

  /**
   * Creates the map on the first put, so isSetExtendedInfo is true after any call; a repeated key
   * has its value replaced.
   */
  public void putToExtendedInfo(String key, String val) {
    if (this.extendedInfo == null) {
      this.extendedInfo = new HashMap<String, String>();
    }
    this.extendedInfo.put(key, val);
  }

  /**
   * Returns the live map, so changes made through it alter this object.
   */
  public Map<String, String> getExtendedInfo() {
    return this.extendedInfo;
  }

  /**
   * Stores the caller's map by reference, so the caller's later changes show up here.
   */
  public void setExtendedInfo(Map<String, String> extendedInfo) {
    this.extendedInfo = extendedInfo;
  }

  public void unsetExtendedInfo() {
    this.extendedInfo = null;
  }

  /** Returns true if field extendedInfo is set (has been asigned a value) and false otherwise */
  public boolean isSetExtendedInfo() {
    return this.extendedInfo != null;
  }

  public void setExtendedInfoIsSet(boolean value) {
    if (!value) {
      this.extendedInfo = null;
    }
  }

  /**
   * Only DeviceInfo instances reach the field comparison; anything else, including null, is
   * unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }

    if (that instanceof DeviceInfo)
      return this.equals((DeviceInfo)that);
    return false;
  }

  /**
   * Each field is handled the same way. If both sides lack it, the field is skipped; if only one
   * has it, the result is false; otherwise the values must be equal. The first mismatch returns
   * false.
   */
  public boolean equals(DeviceInfo that) {
    if (that == null) {
      return false;
    }

    boolean this_present_version = true && this.isSetVersion();
    boolean that_present_version = true && that.isSetVersion();
    if (this_present_version || that_present_version) {
      if (!(this_present_version && that_present_version)) {
        return false;
      }

      if (!this.version.equals(that.version)) {
        return false;
      }
    }

    boolean this_present_deviceSerial = true && this.isSetDeviceSerial();
    boolean that_present_deviceSerial = true && that.isSetDeviceSerial();
    if (this_present_deviceSerial || that_present_deviceSerial) {
      if (!(this_present_deviceSerial && that_present_deviceSerial)) {
        return false;
      }

      if (!this.deviceSerial.equals(that.deviceSerial)) {
        return false;
      }
    }

    boolean this_present_deviceModel = true && this.isSetDeviceModel();
    boolean that_present_deviceModel = true && that.isSetDeviceModel();
    if (this_present_deviceModel || that_present_deviceModel) {
      if (!(this_present_deviceModel && that_present_deviceModel)) {
        return false;
      }

      if (!this.deviceModel.equals(that.deviceModel)) {
        return false;
      }
    }

    boolean this_present_deviceOSVersion = true && this.isSetDeviceOSVersion();
    boolean that_present_deviceOSVersion = true && that.isSetDeviceOSVersion();
    if (this_present_deviceOSVersion || that_present_deviceOSVersion) {
      if (!(this_present_deviceOSVersion && that_present_deviceOSVersion)) {
        return false;
      }

      if (!this.deviceOSVersion.equals(that.deviceOSVersion)) {
        return false;
      }
    }

    // tunerCount is always treated as present here, so its isset flag plays no part and only the
    // numbers are compared. For example, one side unset holding 0 and the other set to 0 pass this
    // step.
    boolean this_present_tunerCount = true;
    boolean that_present_tunerCount = true;
    if (this_present_tunerCount || that_present_tunerCount) {
      if (!(this_present_tunerCount && that_present_tunerCount)) {
        return false;
      }

      if (this.tunerCount != that.tunerCount) {
        return false;
      }
    }

    boolean this_present_directedAccountId = true && this.isSetDirectedAccountId();
    boolean that_present_directedAccountId = true && that.isSetDirectedAccountId();
    if (this_present_directedAccountId || that_present_directedAccountId) {
      if (!(this_present_directedAccountId && that_present_directedAccountId)) {
        return false;
      }

      if (!this.directedAccountId.equals(that.directedAccountId)) {
        return false;
      }
    }

    boolean this_present_extendedInfo = true && this.isSetExtendedInfo();
    boolean that_present_extendedInfo = true && that.isSetExtendedInfo();
    if (this_present_extendedInfo || that_present_extendedInfo) {
      if (!(this_present_extendedInfo && that_present_extendedInfo)) {
        return false;
      }

      // Map.equals ignores entry order and needs only the same key-value pairs on both sides.
      if (!this.extendedInfo.equals(that.extendedInfo)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Each field adds a presence flag and, if present, its value, so an absent field hashes
   * differently from one holding a value. Like equals, tunerCount always contributes its number.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_version = true && (isSetVersion());
    builder.append(present_version);
    if (present_version)
      builder.append(version);

    boolean present_deviceSerial = true && (isSetDeviceSerial());
    builder.append(present_deviceSerial);
    if (present_deviceSerial)
      builder.append(deviceSerial);

    boolean present_deviceModel = true && (isSetDeviceModel());
    builder.append(present_deviceModel);
    if (present_deviceModel)
      builder.append(deviceModel);

    boolean present_deviceOSVersion = true && (isSetDeviceOSVersion());
    builder.append(present_deviceOSVersion);
    if (present_deviceOSVersion)
      builder.append(deviceOSVersion);

    boolean present_tunerCount = true;
    builder.append(present_tunerCount);
    if (present_tunerCount)
      builder.append(tunerCount);

    boolean present_directedAccountId = true && (isSetDirectedAccountId());
    builder.append(present_directedAccountId);
    if (present_directedAccountId)
      builder.append(directedAccountId);

    boolean present_extendedInfo = true && (isSetExtendedInfo());
    builder.append(present_extendedInfo);
    if (present_extendedInfo)
      builder.append(extendedInfo);

    return builder.toHashCode();
  }

  /**
   * Objects of another class are ordered by class name alone, and other must be non-null because
   * getClass is called on it. For two DeviceInfo objects, each field's presence is compared before
   * its value, in id order, and the first nonzero result is returned. tunerCount's isset flag
   * takes part here.
   */
  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DeviceInfo typedOther = (DeviceInfo)other;

    lastComparison = TBaseHelper.compareTo(isSetVersion(), typedOther.isSetVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersion()) {
      lastComparison = TBaseHelper.compareTo(this.version, typedOther.version);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDeviceSerial(), typedOther.isSetDeviceSerial());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceSerial()) {
      lastComparison = TBaseHelper.compareTo(this.deviceSerial, typedOther.deviceSerial);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDeviceModel(), typedOther.isSetDeviceModel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceModel()) {
      lastComparison = TBaseHelper.compareTo(this.deviceModel, typedOther.deviceModel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDeviceOSVersion(), typedOther.isSetDeviceOSVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceOSVersion()) {
      lastComparison = TBaseHelper.compareTo(this.deviceOSVersion, typedOther.deviceOSVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetTunerCount(), typedOther.isSetTunerCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTunerCount()) {
      lastComparison = TBaseHelper.compareTo(this.tunerCount, typedOther.tunerCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDirectedAccountId(), typedOther.isSetDirectedAccountId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDirectedAccountId()) {
      lastComparison = TBaseHelper.compareTo(this.directedAccountId, typedOther.directedAccountId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetExtendedInfo(), typedOther.isSetExtendedInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExtendedInfo()) {
      lastComparison = TBaseHelper.compareTo(this.extendedInfo, typedOther.extendedInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Every field except extendedInfo is always written, with null fields shown as the word null.
   * extendedInfo is listed only when the map is non-null.
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("DeviceInfo(");
    boolean first = true;

    sb.append("version:");
    if (this.version == null) {
      sb.append("null");
    } else {
      sb.append(this.version);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("deviceSerial:");
    if (this.deviceSerial == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceSerial);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("deviceModel:");
    if (this.deviceModel == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceModel);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("deviceOSVersion:");
    if (this.deviceOSVersion == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceOSVersion);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("tunerCount:");
    sb.append(this.tunerCount);
    first = false;
    if (!first) sb.append(", ");
    sb.append("directedAccountId:");
    if (this.directedAccountId == null) {
      sb.append("null");
    } else {
      sb.append(this.directedAccountId);
    }
    first = false;
    if (isSetExtendedInfo()) {
      if (!first) sb.append(", ");
      sb.append("extendedInfo:");
      if (this.extendedInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.extendedInfo);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

}
