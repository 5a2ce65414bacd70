/*
 * Carries a status code and one nested ChannelList, with copy, clear, presence tracking, equality,
 * hashing, ordering and a text form. resultCode keeps its assigned flag in a one-slot boolean
 * array, while channelList counts as present when non-null. Copying, equality and ordering of the
 * nested value are handed to ChannelList's own copy constructor, equals and compareTo.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class ChannelListResult {
  private static final int __RESULTCODE_ISSET_ID = 0;
  private boolean[] __isset_vector = new boolean[1];

  /**
   * The resulting status code
   */
  @TFieldMetadata(id=1, isSetIndex=0)
  public int resultCode;

  @TFieldMetadata(id=2)
  public ChannelList channelList;

  public ChannelListResult() {
  }

  /**
   * The nested list is rebuilt through ChannelList's copy constructor, so changes to the copy's
   * channel metadata do not reach the source; a null channelList stays null.
   */
  public ChannelListResult(ChannelListResult other)
  {
    System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
    this.resultCode = other.resultCode;

    if (other.channelList != null) {
      this.channelList = new ChannelList(other.channelList);
    }
  }

  /**
   * Marks the code present even for 0, and stores the given ChannelList itself, so later changes
   * by the caller show up here.
   */
  public ChannelListResult(
    int resultCode,
    ChannelList channelList)
  {
    this();
    this.resultCode = resultCode;
    this.__isset_vector[0] = true;

    this.channelList = channelList;
  }

  public ChannelListResult deepCopy() {
    return new ChannelListResult(this);
  }

  public void clear() {
    this.setResultCodeIsSet(false);
    this.resultCode = 0;

    this.channelList = null;
  }

  /**
   * The resulting status code
   */
  public int getResultCode() {
    return this.resultCode;
  }

  /**
   * The resulting status code
   */
  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
    this.__isset_vector[0] = true;
  }

  /**
   * Only the flag is cleared; the stored code is kept and still returned by getResultCode.
   */
  public void unsetResultCode() {
    this.__isset_vector[0] = false;
  }

  // Returns true if field resultCode is set (has been assigned a value) and false otherwise
  public boolean isSetResultCode() {
    return this.__isset_vector[0];
  }

  public void setResultCodeIsSet(boolean value) {
    this.__isset_vector[0] = value;
  }

  public ChannelList getChannelList() {
    return this.channelList;
  }

  public void setChannelList(ChannelList channelList) {
    this.channelList = channelList;
  }

  public void unsetChannelList() {
    this.channelList = null;
  }

  // Returns true if field channelList is set (has been assigned a value) and false otherwise
  public boolean isSetChannelList() {
    return this.channelList != null;
  }

  public void setChannelListIsSet(boolean value) {
    if (!value) {
      this.channelList = null;
    }
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ChannelListResult)
      return this.equals((ChannelListResult)that);
    return false;
  }

  public boolean equals(ChannelListResult that) {
    if (that == null)
      return false;

    // resultCode always counts as present, so codes are compared by value and the set flag plays
    // no part.
    boolean this_present_resultCode = true;
    boolean that_present_resultCode = true;
    if (this_present_resultCode || that_present_resultCode) {
      if (!(this_present_resultCode && that_present_resultCode))
        return false;
      if (this.resultCode != that.resultCode)
        return false;
    }

    // When both sides hold a ChannelList, equality falls to ChannelList.equals, which compares
    // version then metadata.
    boolean this_present_channelList = true && this.isSetChannelList();
    boolean that_present_channelList = true && that.isSetChannelList();
    if (this_present_channelList || that_present_channelList) {
      if (!(this_present_channelList && that_present_channelList))
        return false;
      if (!this.channelList.equals(that.channelList))
        return false;
    }

    return true;
  }

  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_resultCode = true;
    builder.append(present_resultCode);
    if (present_resultCode)
      builder.append(resultCode);

    boolean present_channelList = true && (isSetChannelList());
    builder.append(present_channelList);
    if (present_channelList)
      builder.append(channelList);

    return builder.toHashCode();
  }

  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    ChannelListResult typedOther = (ChannelListResult)other;

    // other must not be null. Unlike equals, an object with the flag set and one with it cleared
    // are ordered apart here even if both hold code 7.
    lastComparison = TBaseHelper.compareTo(__isset_vector[0], typedOther.__isset_vector[0]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (__isset_vector[0]) {
      lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(this.isSetChannelList(), typedOther.isSetChannelList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Ordering recurses into ChannelList.compareTo: two results with code 7 and nested lists of
    // different versions are ordered by those versions.
    if (this.isSetChannelList()) {
      lastComparison = this.channelList.compareTo(typedOther.channelList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void validate() throws TException {
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("ChannelListResult(");

    sb.append("resultCode:");
    // The code is printed even when its flag is cleared.
    sb.append(this.resultCode);
    sb.append(", ");
    sb.append("channelList:");
    if (this.channelList == null) {
      sb.append("null");
    } else {
      sb.append(this.channelList);
    }
    sb.append(")");
    return sb.toString();
  }

}
