/*
 * Describes a device's network state as a record of ten fields, each tagged with a TFieldMetadata
 * id from 1 to 10. The int primaryNetworkType records whether it is present in the boolean
 * __isset_vector, because an int cannot be null; every other field counts as present when it is
 * non-null. Constructors, deepCopy and clear build or reset that state, and the accessors change
 * it. equals, hashCode and compareTo then walk the fields in id order, first comparing presence
 * and then values. toString prints the first three fields even when they are unset, and the rest
 * only when they are set.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all") public class NetworkInformation {
  /**
   * Slot of primaryNetworkType's flag inside __isset_vector; it matches the isSetIndex=0 given in
   * that field's metadata.
   */
  private static final int __PRIMARYNETWORKTYPE_ISSET_ID = 0;
  /**
   * Presence flags for primitive fields. There is one slot because primaryNetworkType is the only
   * primitive. The copy constructor copies it, and compareTo reads slot 0 directly.
   */
  private boolean[] __isset_vector = new boolean[1];
  @TFieldMetadata(id=1) public String version;
  /**
   * A stored 0 cannot be told apart from unset by its value, so presence comes only from
   * __isset_vector. equals and hashCode treat this field as always present and compare just the
   * int.
   */
  @TFieldMetadata(id=2,isSetIndex=0) public int primaryNetworkType;
  @TFieldMetadata(id=3) public SmartConnectInfo smartConnectInfo;
  @TFieldMetadata(id=4) public String ssid;
  @TFieldMetadata(id=5) public IPAddress ipv4;
  @TFieldMetadata(id=6) public IPAddress ipv6;
  @TFieldMetadata(id=7) public String gateway;
  @TFieldMetadata(id=8) public String dnsPrimary;
  @TFieldMetadata(id=9) public String dnsSecondary;
  /**
   * Both keys and values are strings. putToMacAddresses creates this map on first use when it is
   * null.
   */
  @TFieldMetadata(id=10) public Map<String, String> macAddresses;

  /**
   * Leaves every reference null and the primaryNetworkType flag false, so isSet reports false for
   * every field.
   */
  public NetworkInformation() {
  }

  
  /**
   * Copy constructor. Strings are immutable, so they are shared. smartConnectInfo, ipv4 and ipv6
   * are copied with their own copy constructors, and the map is rebuilt, so later changes to
   * either object's nested values or map leave the other alone. A null src throws
   * NullPointerException at the arraycopy.
   */
  public NetworkInformation(NetworkInformation src) {
    // A fresh array keeps this copy from sharing flag state with src; the arraycopy below then
    // carries src's presence flags over.
    __isset_vector = new boolean[1];
    System.arraycopy(src.__isset_vector, 0, __isset_vector, 0, src.__isset_vector.length);
    if (src.version != null) {
      this.version = src.version;
    }
    // Copied without a check because an int always has a value; whether it counts as set comes
    // from the flags copied above.
    this.primaryNetworkType = src.primaryNetworkType;
    if (src.smartConnectInfo != null) {
      this.smartConnectInfo = new SmartConnectInfo(src.smartConnectInfo);
    }
    if (src.ssid != null) {
      this.ssid = src.ssid;
    }
    if (src.ipv4 != null) {
      this.ipv4 = new IPAddress(src.ipv4);
    }
    if (src.ipv6 != null) {
      this.ipv6 = new IPAddress(src.ipv6);
    }
    if (src.gateway != null) {
      this.gateway = src.gateway;
    }
    if (src.dnsPrimary != null) {
      this.dnsPrimary = src.dnsPrimary;
    }
    if (src.dnsSecondary != null) {
      this.dnsSecondary = src.dnsSecondary;
    }
    if (src.macAddresses != null) {
      // Builds a new HashMap instead of reusing src's map. The entries are strings, so copying
      // references is enough. The copy is always a HashMap, whatever map type src held.
      Map<String, String> __this__macAddresses = new HashMap<String, String>();
      for (Map.Entry<String, String> src_macAddresses_element : src.macAddresses.entrySet()) {

        String src_macAddresses_copy_key = src_macAddresses_element.getKey();
                String src_macAddresses_copy_value = src_macAddresses_element.getValue();

        __this__macAddresses.put(src_macAddresses_copy_key, src_macAddresses_copy_value);
      }
      this.macAddresses = __this__macAddresses;
    }
  }

  /**
   * Fills the three leading fields. Passing primaryNetworkType marks it set even when the value is
   * 0. smartConnectInfo is stored by reference, not copied, so changes to the caller's object show
   * here.
   */
  public NetworkInformation(
    String version,
    int primaryNetworkType,
    SmartConnectInfo smartConnectInfo) {
    // Runs the no-argument constructor. The flag array is already allocated by its field
    // initializer.
    this();
    this.version = version;
    this.primaryNetworkType = primaryNetworkType;
    setPrimaryNetworkTypeIsSet(true);
    this.smartConnectInfo = smartConnectInfo;
  }
  /**
   * Returns an independent object through the copy constructor; the sharing rules there apply.
   */
  public NetworkInformation deepCopy() {
    return new NetworkInformation(this);
  }

  /**
   * Brings the object back to the state of new NetworkInformation(): all references null, the flag
   * cleared and the int 0. After this, equals against a fresh instance returns true.
   */
  public void clear() {
    this.version = null;
    setPrimaryNetworkTypeIsSet(false);
    this.primaryNetworkType = 0;
    this.smartConnectInfo = null;
    this.ssid = null;
    this.ipv4 = null;
    this.ipv6 = null;
    this.gateway = null;
    this.dnsPrimary = null;
    this.dnsSecondary = null;
    this.macAddresses = null;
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
   * Only false has an effect, and it nulls the value. true does nothing, because presence for a
   * reference field is read from non-null. The same holds for every setXxxIsSet below except
   * setPrimaryNetworkTypeIsSet.
   */
  public void setVersionIsSet(boolean _b) {
    if (!_b) {
      this.version = null;
    }
  }
  public int getPrimaryNetworkType() {
    return this.primaryNetworkType;
  }

  /**
   * Marks the field present for any value, including 0, so isSetPrimaryNetworkType becomes true.
   */
  public void setPrimaryNetworkType(int primaryNetworkType) {
    this.primaryNetworkType = primaryNetworkType;
    setPrimaryNetworkTypeIsSet(true);
  }

  /**
   * Clears only the flag. The int keeps its old value, which getPrimaryNetworkType still returns
   * and which equals and hashCode still compare.
   */
  public void unsetPrimaryNetworkType() {
    __isset_vector[__PRIMARYNETWORKTYPE_ISSET_ID] = false;
  }

  /** Returns true if field primaryNetworkType is set (has been asigned a value) and false otherwise */
  public boolean isSetPrimaryNetworkType() {
    return __isset_vector[__PRIMARYNETWORKTYPE_ISSET_ID];
  }

  /**
   * Toggles presence without touching the stored value. For example,
   * setPrimaryNetworkTypeIsSet(true) on a fresh object reports a set value of 0.
   */
  public void setPrimaryNetworkTypeIsSet(boolean _b) {
    __isset_vector[__PRIMARYNETWORKTYPE_ISSET_ID] = _b;
  }
  public SmartConnectInfo getSmartConnectInfo() {
    return this.smartConnectInfo;
  }

  public void setSmartConnectInfo(SmartConnectInfo smartConnectInfo) {
    this.smartConnectInfo = smartConnectInfo;
  }

  public void unsetSmartConnectInfo() {
    this.smartConnectInfo = null;
  }

  /** Returns true if field smartConnectInfo is set (has been asigned a value) and false otherwise */
  public boolean isSetSmartConnectInfo() {
    return this.smartConnectInfo != null;
  }

  /**
   * Same rule as setVersionIsSet: only false changes anything, by nulling smartConnectInfo.
   */
  public void setSmartConnectInfoIsSet(boolean _b) {
    if (!_b) {
      this.smartConnectInfo = null;
    }
  }
  public String getSsid() {
    return this.ssid;
  }

  public void setSsid(String ssid) {
    this.ssid = ssid;
  }

  public void unsetSsid() {
    this.ssid = null;
  }

  /** Returns true if field ssid is set (has been asigned a value) and false otherwise */
  public boolean isSetSsid() {
    return this.ssid != null;
  }

  public void setSsidIsSet(boolean _b) {
    if (!_b) {
      this.ssid = null;
    }
  }
  public IPAddress getIpv4() {
    return this.ipv4;
  }

  public void setIpv4(IPAddress ipv4) {
    this.ipv4 = ipv4;
  }

  public void unsetIpv4() {
    this.ipv4 = null;
  }

  /** Returns true if field ipv4 is set (has been asigned a value) and false otherwise */
  public boolean isSetIpv4() {
    return this.ipv4 != null;
  }

  public void setIpv4IsSet(boolean _b) {
    if (!_b) {
      this.ipv4 = null;
    }
  }
  public IPAddress getIpv6() {
    return this.ipv6;
  }

  public void setIpv6(IPAddress ipv6) {
    this.ipv6 = ipv6;
  }

  public void unsetIpv6() {
    this.ipv6 = null;
  }

  /** Returns true if field ipv6 is set (has been asigned a value) and false otherwise */
  public boolean isSetIpv6() {
    return this.ipv6 != null;
  }

  public void setIpv6IsSet(boolean _b) {
    if (!_b) {
      this.ipv6 = null;
    }
  }
  public String getGateway() {
    return this.gateway;
  }

  public void setGateway(String gateway) {
    this.gateway = gateway;
  }

  public void unsetGateway() {
    this.gateway = null;
  }

  /** Returns true if field gateway is set (has been asigned a value) and false otherwise */
  public boolean isSetGateway() {
    return this.gateway != null;
  }

  public void setGatewayIsSet(boolean _b) {
    if (!_b) {
      this.gateway = null;
    }
  }
  public String getDnsPrimary() {
    return this.dnsPrimary;
  }

  public void setDnsPrimary(String dnsPrimary) {
    this.dnsPrimary = dnsPrimary;
  }

  public void unsetDnsPrimary() {
    this.dnsPrimary = null;
  }

  /** Returns true if field dnsPrimary is set (has been asigned a value) and false otherwise */
  public boolean isSetDnsPrimary() {
    return this.dnsPrimary != null;
  }

  public void setDnsPrimaryIsSet(boolean _b) {
    if (!_b) {
      this.dnsPrimary = null;
    }
  }
  public String getDnsSecondary() {
    return this.dnsSecondary;
  }

  public void setDnsSecondary(String dnsSecondary) {
    this.dnsSecondary = dnsSecondary;
  }

  public void unsetDnsSecondary() {
    this.dnsSecondary = null;
  }

  /** Returns true if field dnsSecondary is set (has been asigned a value) and false otherwise */
  public boolean isSetDnsSecondary() {
    return this.dnsSecondary != null;
  }

  public void setDnsSecondaryIsSet(boolean _b) {
    if (!_b) {
      this.dnsSecondary = null;
    }
  }
    /**
     * Returns 0 both for a null map and for an empty one. Use isSetMacAddresses to tell unset from
     * empty.
     */
    public int getMacAddressesSize() {
      return (this.macAddresses == null) ? 0 : this.macAddresses.size();
    }

    /**
     * Creates a HashMap on the first call when none exists. A repeated key replaces its earlier
     * value and does not grow the size.
     */
    public void putToMacAddresses(String key, String val) {
      if (this.macAddresses == null) {
        this.macAddresses = new HashMap<String, String>();
      }
      this.macAddresses.put(key, val);
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this object.
     */
    public Map<String, String> getMacAddresses() {
      return this.macAddresses;
    }

    /**
     * Stores the caller's map by reference; passing null makes the field unset.
     */
    public void setMacAddresses(Map<String, String> macAddresses) {
      this.macAddresses = macAddresses;
    }

    public void unsetMacAddresses() {
      this.macAddresses = null;
    }

    /** Returns true if field macAddresses is set (has been asigned a value) and false otherwise */
    public boolean isSetMacAddresses() {
      return this.macAddresses != null;
    }

    public void setMacAddressesIsSet(boolean _b) {
      if (!_b) {
        this.macAddresses = null;
      }
    }

  /**
   * Sends NetworkInformation arguments to the typed overload; null and any other type give false.
   */
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof NetworkInformation) {
      return this.equals((NetworkInformation)that);
    }
    return false;
  }

  /**
   * Checks fields in id order and returns at the first difference. If only one side has a field
   * set, the result is false. If both sides have it set, their values are compared with equals.
   * For example, version "1" against an unset version returns false at the first block.
   */
  public boolean equals(NetworkInformation that) {
    if (that == null) {
      return false;
    }


    boolean this_present_version = true && this.isSetVersion();
    boolean that_present_version = true && that.isSetVersion();
    if (this_present_version || that_present_version) {
      if (!(this_present_version && that_present_version))
        return false;
      if (!this.version.equals(that.version))
        return false;
    }

    // Both sides are always counted as present, so this block reduces to comparing the ints.
    // Objects whose flags differ but whose stored values match are still equal here.
    boolean this_present_primaryNetworkType = true;
    boolean that_present_primaryNetworkType = true;
    if (this_present_primaryNetworkType || that_present_primaryNetworkType) {
      if (!(this_present_primaryNetworkType && that_present_primaryNetworkType))
        return false;
      if (this.primaryNetworkType != that.primaryNetworkType)
        return false;
    }

    boolean this_present_smartConnectInfo = true && this.isSetSmartConnectInfo();
    boolean that_present_smartConnectInfo = true && that.isSetSmartConnectInfo();
    if (this_present_smartConnectInfo || that_present_smartConnectInfo) {
      if (!(this_present_smartConnectInfo && that_present_smartConnectInfo))
        return false;
      if (!this.smartConnectInfo.equals(that.smartConnectInfo))
        return false;
    }

    boolean this_present_ssid = true && this.isSetSsid();
    boolean that_present_ssid = true && that.isSetSsid();
    if (this_present_ssid || that_present_ssid) {
      if (!(this_present_ssid && that_present_ssid))
        return false;
      if (!this.ssid.equals(that.ssid))
        return false;
    }

    boolean this_present_ipv4 = true && this.isSetIpv4();
    boolean that_present_ipv4 = true && that.isSetIpv4();
    if (this_present_ipv4 || that_present_ipv4) {
      if (!(this_present_ipv4 && that_present_ipv4))
        return false;
      if (!this.ipv4.equals(that.ipv4))
        return false;
    }

    boolean this_present_ipv6 = true && this.isSetIpv6();
    boolean that_present_ipv6 = true && that.isSetIpv6();
    if (this_present_ipv6 || that_present_ipv6) {
      if (!(this_present_ipv6 && that_present_ipv6))
        return false;
      if (!this.ipv6.equals(that.ipv6))
        return false;
    }

    boolean this_present_gateway = true && this.isSetGateway();
    boolean that_present_gateway = true && that.isSetGateway();
    if (this_present_gateway || that_present_gateway) {
      if (!(this_present_gateway && that_present_gateway))
        return false;
      if (!this.gateway.equals(that.gateway))
        return false;
    }

    boolean this_present_dnsPrimary = true && this.isSetDnsPrimary();
    boolean that_present_dnsPrimary = true && that.isSetDnsPrimary();
    if (this_present_dnsPrimary || that_present_dnsPrimary) {
      if (!(this_present_dnsPrimary && that_present_dnsPrimary))
        return false;
      if (!this.dnsPrimary.equals(that.dnsPrimary))
        return false;
    }

    boolean this_present_dnsSecondary = true && this.isSetDnsSecondary();
    boolean that_present_dnsSecondary = true && that.isSetDnsSecondary();
    if (this_present_dnsSecondary || that_present_dnsSecondary) {
      if (!(this_present_dnsSecondary && that_present_dnsSecondary))
        return false;
      if (!this.dnsSecondary.equals(that.dnsSecondary))
        return false;
    }

    boolean this_present_macAddresses = true && this.isSetMacAddresses();
    boolean that_present_macAddresses = true && that.isSetMacAddresses();
    if (this_present_macAddresses || that_present_macAddresses) {
      if (!(this_present_macAddresses && that_present_macAddresses))
        return false;
      // Uses Map.equals, which compares entries regardless of the map's type or iteration order.
      if (!this.macAddresses.equals(that.macAddresses))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Appends each field's presence and then its value, in the same order and with the same
    // presence rules as equals, so objects that equals accepts feed the builder identical input.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_version = true && (isSetVersion());
    builder.append(present_version);
    if (present_version)
      builder.append(version);

    // Always true, matching equals, which also treats primaryNetworkType as present whatever its
    // flag holds.
    boolean present_primaryNetworkType = true;
    builder.append(present_primaryNetworkType);
    if (present_primaryNetworkType)
      builder.append(primaryNetworkType);

    boolean present_smartConnectInfo = true && (isSetSmartConnectInfo());
    builder.append(present_smartConnectInfo);
    if (present_smartConnectInfo)
      builder.append(smartConnectInfo);

    boolean present_ssid = true && (isSetSsid());
    builder.append(present_ssid);
    if (present_ssid)
      builder.append(ssid);

    boolean present_ipv4 = true && (isSetIpv4());
    builder.append(present_ipv4);
    if (present_ipv4)
      builder.append(ipv4);

    boolean present_ipv6 = true && (isSetIpv6());
    builder.append(present_ipv6);
    if (present_ipv6)
      builder.append(ipv6);

    boolean present_gateway = true && (isSetGateway());
    builder.append(present_gateway);
    if (present_gateway)
      builder.append(gateway);

    boolean present_dnsPrimary = true && (isSetDnsPrimary());
    builder.append(present_dnsPrimary);
    if (present_dnsPrimary)
      builder.append(dnsPrimary);

    boolean present_dnsSecondary = true && (isSetDnsSecondary());
    builder.append(present_dnsSecondary);
    if (present_dnsSecondary)
      builder.append(dnsSecondary);

    boolean present_macAddresses = true && (isSetMacAddresses());
    builder.append(present_macAddresses);
    if (present_macAddresses)
      builder.append(macAddresses);

    return builder.toHashCode();
  }

  /**
   * When other's class differs, orders by class name; a null other throws NullPointerException
   * here. Otherwise, for each field in id order, it compares presence first, then values when this
   * side is set, and returns the first nonzero result.
   */
  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    NetworkInformation typedOther = (NetworkInformation)other;

    lastComparison = TBaseHelper.compareTo(isSetVersion(), typedOther.isSetVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersion()) {      lastComparison = TBaseHelper.compareTo(this.version, typedOther.version);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reads flag slot 0 directly, which is the same flag isSetPrimaryNetworkType reports. Unlike
    // equals, this method lets the flag decide the order.
    lastComparison = TBaseHelper.compareTo(__isset_vector[0], typedOther.__isset_vector[0]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Reached only when both flags match, so if this side is set, typedOther is set too and its
    // int is compared.
    if (isSetPrimaryNetworkType()) {      lastComparison = TBaseHelper.compareTo(this.primaryNetworkType, typedOther.primaryNetworkType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetSmartConnectInfo(), typedOther.isSetSmartConnectInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Delegates to SmartConnectInfo's own compareTo. The presence check above ensures typedOther's
    // value is non-null here.
    if (isSetSmartConnectInfo()) {      lastComparison = this.smartConnectInfo.compareTo(typedOther.smartConnectInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetSsid(), typedOther.isSetSsid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSsid()) {      lastComparison = TBaseHelper.compareTo(this.ssid, typedOther.ssid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetIpv4(), typedOther.isSetIpv4());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // IPAddress ordering comes from its own compareTo, reached only when both sides have ipv4 set.
    if (isSetIpv4()) {      lastComparison = this.ipv4.compareTo(typedOther.ipv4);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetIpv6(), typedOther.isSetIpv6());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIpv6()) {      lastComparison = this.ipv6.compareTo(typedOther.ipv6);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetGateway(), typedOther.isSetGateway());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGateway()) {      lastComparison = TBaseHelper.compareTo(this.gateway, typedOther.gateway);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDnsPrimary(), typedOther.isSetDnsPrimary());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDnsPrimary()) {      lastComparison = TBaseHelper.compareTo(this.dnsPrimary, typedOther.dnsPrimary);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDnsSecondary(), typedOther.isSetDnsSecondary());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDnsSecondary()) {      lastComparison = TBaseHelper.compareTo(this.dnsSecondary, typedOther.dnsSecondary);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetMacAddresses(), typedOther.isSetMacAddresses());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The map comparison is left to TBaseHelper, once both sides are known to hold a map.
    if (isSetMacAddresses()) {      lastComparison = TBaseHelper.compareTo(this.macAddresses, typedOther.macAddresses);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * version, primaryNetworkType and smartConnectInfo are printed every time, with "null" for
   * absent references and the raw int for the type. The later fields appear only when set. With
   * version "2", type 1 and nothing else, the output is NetworkInformation(version:2,
   * primaryNetworkType:1, smartConnectInfo:null).
   */
  public String toString() {
    StringBuffer sb = new StringBuffer("NetworkInformation(");
    boolean first = true;
    sb.append("version:");
    if (this.version == null) {
      sb.append("null");
    } else {
      sb.append(this.version);
    }
    // After version, first is always false, so every later field that is printed gets a ", "
    // before it.
    first = false;
    if (!first) sb.append(", ");
    sb.append("primaryNetworkType:");
    sb.append(this.primaryNetworkType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("smartConnectInfo:");
    if (this.smartConnectInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.smartConnectInfo);
    }
    first = false;
    // Unset optional fields are skipped entirely, not printed as null, so a missing ssid leaves no
    // "ssid:" label.
    if (isSetSsid()) {
      if (!first) sb.append(", ");
      sb.append("ssid:");
      if (this.ssid == null) {
        sb.append("null");
      } else {
        sb.append(this.ssid);
      }
      first = false;
    }
    if (isSetIpv4()) {
      if (!first) sb.append(", ");
      sb.append("ipv4:");
      if (this.ipv4 == null) {
        sb.append("null");
      } else {
        sb.append(this.ipv4);
      }
      first = false;
    }
    if (isSetIpv6()) {
      if (!first) sb.append(", ");
      sb.append("ipv6:");
      if (this.ipv6 == null) {
        sb.append("null");
      } else {
        sb.append(this.ipv6);
      }
      first = false;
    }
    if (isSetGateway()) {
      if (!first) sb.append(", ");
      sb.append("gateway:");
      if (this.gateway == null) {
        sb.append("null");
      } else {
        sb.append(this.gateway);
      }
      first = false;
    }
    if (isSetDnsPrimary()) {
      if (!first) sb.append(", ");
      sb.append("dnsPrimary:");
      if (this.dnsPrimary == null) {
        sb.append("null");
      } else {
        sb.append(this.dnsPrimary);
      }
      first = false;
    }
    if (isSetDnsSecondary()) {
      if (!first) sb.append(", ");
      sb.append("dnsSecondary:");
      if (this.dnsSecondary == null) {
        sb.append("null");
      } else {
        sb.append(this.dnsSecondary);
      }
      first = false;
    }
    // The map prints in its own toString form, with entries in the map's iteration order.
    if (isSetMacAddresses()) {
      if (!first) sb.append(", ");
      sb.append("macAddresses:");
      if (this.macAddresses == null) {
        sb.append("null");
      } else {
        sb.append(this.macAddresses);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing and never throws, so any mix of set and unset fields passes.
   */
  public void validate() throws TException {
  }

}
