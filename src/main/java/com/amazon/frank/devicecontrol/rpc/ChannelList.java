/*
 * Pairs a version string with a list of channel metadata records, and gives them copy, clear,
 * presence checks, equality, hashing, ordering and a text form. Neither field has a separate flag:
 * each counts as present exactly when it is non-null, so the unset methods and setXxxIsSet(false)
 * just store null. ChannelListResult nests one of these and relies on its copy constructor, equals
 * and compareTo.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChannelList {
  /**
   * A version string
   */
  @TFieldMetadata(id=1)
  public String version;

  /**
   * A list of channel metadata messages
   */
  @TFieldMetadata(id=2)
  public List<ChannelMetadata> channelMetadata;

  public ChannelList() {
  }

  /**
   * Both arguments are stored as given, so the caller's list is shared with this object, and a
   * null argument leaves that field absent.
   */
  public ChannelList(
    String version,
    List<ChannelMetadata> channelMetadata)
  {
    this();
    this.version = version;

    this.channelMetadata = channelMetadata;
  }

  /**
   * The version string is shared, which is harmless because Java strings cannot change. The
   * metadata list is rebuilt with a new ChannelMetadata made from each element, so either list can
   * then grow or shrink without touching the other. Null fields stay null.
   */
  public ChannelList(ChannelList other)
  {
    if (other.version != null) {
      this.version = other.version;
    }

    if (other.channelMetadata != null) {
      List<ChannelMetadata> __this__channelMetadata = new ArrayList<ChannelMetadata>();
      for (ChannelMetadata other_element : other.channelMetadata) {
        __this__channelMetadata.add(new ChannelMetadata(other_element));
      }
      this.channelMetadata = __this__channelMetadata;
    }
  }

  public ChannelList deepCopy() {
    return new ChannelList(this);
  }

  public void clear() {
    this.version = null;

    this.channelMetadata = null;
  }

  /**
   * A version string
   */
  public String getVersion() {
    return this.version;
  }

  /**
   * A version string
   */
  public void setVersion(String version) {
    this.version = version;
  }

  public void unsetVersion() {
    this.version = null;
  }

  // Returns true if field version is set (has been assigned a value) and false otherwise
  public boolean isSetVersion() {
    return this.version != null;
  }

  public void setVersionIsSet(boolean value) {
    if (!value) {
      this.version = null;
    }
  }

  public int getChannelMetadataSize() {
    return (this.channelMetadata == null) ? 0 : this.channelMetadata.size();
  }

  /**
   * Gives null, not an empty iterator, when no list exists, so callers must check before
   * iterating.
   */
  public Iterator<ChannelMetadata> getChannelMetadataIterator() {
    return (this.channelMetadata == null) ? null : this.channelMetadata.iterator();
  }

  /**
   * Creates the list on first add, so after one call isSetChannelMetadata turns true.
   */
  public void addToChannelMetadata(ChannelMetadata elem) {
    if (this.channelMetadata == null) {
      this.channelMetadata = new ArrayList<ChannelMetadata>();
    }
    this.channelMetadata.add(elem);
  }

  /**
   * A list of channel metadata messages
   */
  public List<ChannelMetadata> getChannelMetadata() {
    return this.channelMetadata;
  }

  /**
   * A list of channel metadata messages
   */
  public void setChannelMetadata(List<ChannelMetadata> channelMetadata) {
    this.channelMetadata = channelMetadata;
  }

  public void unsetChannelMetadata() {
    this.channelMetadata = null;
  }

  // Returns true if field channelMetadata is set (has been assigned a value) and false otherwise
  public boolean isSetChannelMetadata() {
    return this.channelMetadata != null;
  }

  /**
   * Passing true is a no-op; a field only becomes present by storing a non-null value.
   */
  public void setChannelMetadataIsSet(boolean value) {
    if (!value) {
      this.channelMetadata = null;
    }
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ChannelList)
      return this.equals((ChannelList)that);
    return false;
  }

  public boolean equals(ChannelList that) {
    if (that == null)
      return false;

    // A field present on one side only makes the objects unequal, and a field null on both sides
    // is skipped, so two freshly built ChannelLists are equal. Lists match only with equal
    // elements in the same order.
    boolean this_present_version = true && (this.version != null);
    boolean that_present_version = true && (that.version != null);
    if (this_present_version || that_present_version) {
      if (!(this_present_version && that_present_version))
        return false;
      if (!this.version.equals(that.version))
        return false;
    }

    boolean this_present_channelMetadata = true && (this.channelMetadata != null);
    boolean that_present_channelMetadata = true && (that.channelMetadata != null);
    if (this_present_channelMetadata || that_present_channelMetadata) {
      if (!(this_present_channelMetadata && that_present_channelMetadata))
        return false;
      if (!this.channelMetadata.equals(that.channelMetadata))
        return false;
    }

    return true;
  }

  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // A presence marker is mixed in before each value, so a null field hashes differently from a
    // present one, matching how equals treats nulls.
    boolean present_version = true && (isSetVersion());
    builder.append(present_version);
    if (present_version)
      builder.append(version);

    boolean present_channelMetadata = true && (isSetChannelMetadata());
    builder.append(present_channelMetadata);
    if (present_channelMetadata)
      builder.append(channelMetadata);

    return builder.toHashCode();
  }

  /**
   * other must not be null. Version presence is compared first, then the version text, then
   * metadata presence, then the lists; when the versions differ, the metadata lists are never
   * examined.
   */
  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    ChannelList typedOther = (ChannelList)other;

    lastComparison = TBaseHelper.compareTo(this.isSetVersion(), typedOther.isSetVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.isSetVersion()) {
      lastComparison = TBaseHelper.compareTo(this.version, typedOther.version);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(this.isSetChannelMetadata(), typedOther.isSetChannelMetadata());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.isSetChannelMetadata()) {
      lastComparison = TBaseHelper.compareTo(this.channelMetadata, typedOther.channelMetadata);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void validate() throws TException {
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("ChannelList(");

    sb.append("version:");
    // A null version prints as the text null.
    if (this.version == null) {
      sb.append("null");
    } else {
      sb.append(this.version);
    }
    sb.append(", ");
    sb.append("channelMetadata:");
    if (this.channelMetadata == null) {
      sb.append("null");
    } else {
      sb.append(this.channelMetadata);
    }
    sb.append(")");
    return sb.toString();
  }

}
