/*
 * Holds the guide data for one program as a value object: a start time, an end time, an ID, a
 * title, a string-to-string map of extra details and an air date, with get, set, unset and is-set
 * helpers for each. The two long times record whether they were assigned in a private boolean
 * vector, while the four reference fields count as unset exactly when null. The copy constructor
 * and deepCopy build a separate map but share the strings. equals, hashCode, compareTo and
 * toString all walk the fields in the order of their ids, 1 to 6.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * EPG metadata related to a program.
 */
public class EPGMetadata {

  /**
   * Start time defaults to 1 while its set flag stays false, so a fresh instance reports
   * isSetProgramStartTime() as false yet getProgramStartTime() returns 1; end time keeps the Java
   * default of 0.
   */
  public EPGMetadata() {
    this.programStartTime = 1;
  }

  public EPGMetadata(EPGMetadata other) {
    // other must be non-null. The flags are copied first so the copy reports the same set or unset
    // state for both times as the source, even where a time holds a default value.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, __isset_vector.length);
    this.programStartTime = other.programStartTime;
    this.programEndTime = other.programEndTime;
    // Strings are immutable, so sharing the reference is enough; a null source field leaves this
    // field at its default of null.
    if (other.programId != null) {
      this.programId = other.programId;
    }
    if (other.programTitle != null) {
      this.programTitle = other.programTitle;
    }
    if (other.extendedInfo != null) {
      // The map is rebuilt entry by entry into a new HashMap, so putting into or removing from the
      // copy's map never changes the source's map; the keys and values are the same String
      // objects. Example: a source map with the one entry genre->news yields a separate map
      // holding that same single entry.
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
    if (other.airdate != null) {
      this.airdate = other.airdate;
    }
  }

  public EPGMetadata(long programStartTime, long programEndTime, String programId, String programTitle, Map<String,String> extendedInfo) {
    // this() first sets the start time to 1, which is then overwritten. Both times are marked set
    // because they were given explicitly.
    this();
    this.programStartTime = programStartTime;
    this.__isset_vector[__PROGRAMSTARTTIME_ISSET_ID] = true;
    this.programEndTime = programEndTime;
    this.__isset_vector[__PROGRAMENDTIME_ISSET_ID] = true;
    this.programId = programId;
    this.programTitle = programTitle;
    // The caller's map is kept by reference, not copied, so later changes to it show through this
    // object. airdate is not a parameter and stays null.
    this.extendedInfo = extendedInfo;
  }

  public EPGMetadata deepCopy() {
    return new EPGMetadata(this);
  }

  /**
   * The start time returns to the constructor default of 1, the end time's flag is cleared and its
   * value zeroed, and all four reference fields become null.
   */
  public void clear() {
    this.programStartTime = 1;
    setProgramEndTimeIsSet(false);
    this.programEndTime = 0;
    this.programId = null;

    this.programTitle = null;
    this.extendedInfo = null;
    this.airdate = null;
  }

  /**
   * Program start time
   */
  public long getProgramStartTime() {
    return this.programStartTime;
  }

  /**
   * Program start time
   */
  public void setProgramStartTime(long programStartTime) {
    this.programStartTime = programStartTime;
    this.__isset_vector[__PROGRAMSTARTTIME_ISSET_ID] = true;
  }

  /**
   * Only the flag is cleared. The stored value stays, so getProgramStartTime() still returns it,
   * and equals, hashCode and toString still use it.
   */
  public void unsetProgramStartTime() {
    this.__isset_vector[__PROGRAMSTARTTIME_ISSET_ID] = false;
  }

  /** Returns true if field programStartTime is set (has been assigned a value) and false otherwise */
  public boolean isSetProgramStartTime() {
    return this.__isset_vector[__PROGRAMSTARTTIME_ISSET_ID];
  }

  /**
   * Passing true marks the start time as set without changing its value, for example to treat the
   * constructor default of 1 as a real value.
   */
  public void setProgramStartTimeIsSet(boolean value) {
    this.__isset_vector[__PROGRAMSTARTTIME_ISSET_ID] = value;
  }

  /**
   * Program end time
   */
  public long getProgramEndTime() {
    return this.programEndTime;
  }

  /**
   * Program end time
   */
  public void setProgramEndTime(long programEndTime) {
    this.programEndTime = programEndTime;
    this.__isset_vector[__PROGRAMENDTIME_ISSET_ID] = true;
  }

  /**
   * As with the start time, the old value stays readable after the flag is cleared.
   */
  public void unsetProgramEndTime() {
    this.__isset_vector[__PROGRAMENDTIME_ISSET_ID] = false;
  }

  /** Returns true if field programEndTime is set (has been assigned a value) and false otherwise */
  public boolean isSetProgramEndTime() {
    return this.__isset_vector[__PROGRAMENDTIME_ISSET_ID];
  }

  /**
   * clear() calls this with false before zeroing the value.
   */
  public void setProgramEndTimeIsSet(boolean value) {
    this.__isset_vector[__PROGRAMENDTIME_ISSET_ID] = value;
  }

  /**
   * Program ID
   */
  public String getProgramId() {
    return this.programId;
  }

  /**
   * Program ID
   */
  public void setProgramId(String programId) {
    this.programId = programId;
  }

  public void unsetProgramId() {
    this.programId = null;
  }

  /** Returns true if field programId is set (has been assigned a value) and false otherwise */
  public boolean isSetProgramId() {
    // Null is the only unset state, so an empty string counts as set.
    return this.programId != null;
  }

  /**
   * Reference fields have no flag slot. Passing true does nothing, because the field becomes set
   * only when a non-null value is assigned.
   */
  public void setProgramIdIsSet(boolean value) {
    if (!value) {
      this.programId = null;
    }
  }

  /**
   * Program Title
   */
  public String getProgramTitle() {
    return this.programTitle;
  }

  /**
   * Program Title
   */
  public void setProgramTitle(String programTitle) {
    this.programTitle = programTitle;
  }

  public void unsetProgramTitle() {
    this.programTitle = null;
  }

  /** Returns true if field programTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetProgramTitle() {
    return this.programTitle != null;
  }

  public void setProgramTitleIsSet(boolean value) {
    if (!value) {
      this.programTitle = null;
    }
  }

  /**
   * A null map counts as size 0, so callers need not check isSetExtendedInfo() first.
   */
  public int getExtendedInfoSize() {
    return (this.extendedInfo == null) ? 0 : this.extendedInfo.size();
  }

  /**
   * Creates the map on first use. A key already present has its value replaced, so the size grows
   * only for new keys. Example: putting a->1 and then a->2 on a null map leaves one entry, a->2.
   */
  public void putToExtendedInfo(String key, String val) {
    if (this.extendedInfo == null) {
      this.extendedInfo = new HashMap<String, String>();
    }
    this.extendedInfo.put(key, val);
  }

  /**
   * Returns the live map, or null when unset; changes made through it change this object.
   */
  public Map<String, String> getExtendedInfo() {
    return this.extendedInfo;
  }

  /**
   * Stores the given map by reference. Passing null has the same effect as unsetExtendedInfo().
   */
  public void setExtendedInfo(Map<String,String> extendedInfo) {
    this.extendedInfo = extendedInfo;
  }

  public void unsetExtendedInfo() {
    this.extendedInfo = null;
  }

  /** Returns true if field extendedInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetExtendedInfo() {
    // An empty map counts as set; only null is unset.
    return this.extendedInfo != null;
  }

  public void setExtendedInfoIsSet(boolean value) {
    if (!value) {
      this.extendedInfo = null;
    }
  }

  public String getAirdate() {
    return this.airdate;
  }

  public void setAirdate(String airdate) {
    this.airdate = airdate;
  }

  public void unsetAirdate() {
    this.airdate = null;
  }

  /** Returns true if field airdate is set (has been assigned a value) and false otherwise */
  public boolean isSetAirdate() {
    return this.airdate != null;
  }

  public void setAirdateIsSet(boolean value) {
    if (!value) {
      this.airdate = null;
    }
  }

  /**
   * Any argument that is not an EPGMetadata, including null, is unequal. Otherwise the typed
   * overload below decides.
   */
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof EPGMetadata)
      return this.equals((EPGMetadata)that);
    return false;
  }

  /**
   * Both times are always treated as present, so they are compared by value whatever their set
   * flags say. Each reference field must be null on both sides, or non-null and equal on both
   * sides. Example: a null title against News returns false at the title check, before
   * extendedInfo or airdate are looked at.
   */
  public boolean equals(EPGMetadata that) {
    if (that == null)
      return false;

    boolean this_present_programStartTime = true;
    boolean that_present_programStartTime = true;
    if (this_present_programStartTime || that_present_programStartTime) {
      if (!(this_present_programStartTime && that_present_programStartTime))
        return false;
      if (this.programStartTime != that.programStartTime)
        return false;
    }

    boolean this_present_programEndTime = true;
    boolean that_present_programEndTime = true;
    if (this_present_programEndTime || that_present_programEndTime) {
      if (!(this_present_programEndTime && that_present_programEndTime))
        return false;
      if (this.programEndTime != that.programEndTime)
        return false;
    }

    boolean this_present_programId = true && (this.programId != null);
    boolean that_present_programId = true && (that.programId != null);
    if (this_present_programId || that_present_programId) {
      if (!(this_present_programId && that_present_programId))
        return false;
      if (!this.programId.equals(that.programId))
        return false;
    }

    boolean this_present_programTitle = true && (this.programTitle != null);
    boolean that_present_programTitle = true && (that.programTitle != null);
    if (this_present_programTitle || that_present_programTitle) {
      if (!(this_present_programTitle && that_present_programTitle))
        return false;
      if (!this.programTitle.equals(that.programTitle))
        return false;
    }

    boolean this_present_extendedInfo = true && (this.extendedInfo != null);
    boolean that_present_extendedInfo = true && (that.extendedInfo != null);
    if (this_present_extendedInfo || that_present_extendedInfo) {
      if (!(this_present_extendedInfo && that_present_extendedInfo))
        return false;
      // Map equality ignores insertion order, so two maps with the same key-value pairs match even
      // if they were built differently.
      if (!this.extendedInfo.equals(that.extendedInfo))
        return false;
    }

    boolean this_present_airdate = true && (this.airdate != null);
    boolean that_present_airdate = true && (that.airdate != null);
    if (this_present_airdate || that_present_airdate) {
      if (!(this_present_airdate && that_present_airdate))
        return false;
      if (!this.airdate.equals(that.airdate))
        return false;
    }

    return true;
  }

  /**
   * Follows equals: both times are always mixed in, and each reference field adds a presence flag
   * followed by its value only when non-null. As a result, objects that equals treats as equal get
   * equal hash codes.
   */
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_programStartTime = true;
    builder.append(present_programStartTime);
    if (present_programStartTime)
      builder.append(programStartTime);

    boolean present_programEndTime = true;
    builder.append(present_programEndTime);
    if (present_programEndTime)
      builder.append(programEndTime);

    boolean present_programId = true && (isSetProgramId());
    builder.append(present_programId);
    if (present_programId)
      builder.append(programId);

    boolean present_programTitle = true && (isSetProgramTitle());
    builder.append(present_programTitle);
    if (present_programTitle)
      builder.append(programTitle);

    boolean present_extendedInfo = true && (isSetExtendedInfo());
    builder.append(present_extendedInfo);
    if (present_extendedInfo)
      builder.append(extendedInfo);

    boolean present_airdate = true && (isSetAirdate());
    builder.append(present_airdate);
    if (present_airdate)
      builder.append(airdate);

    return builder.toHashCode();
  }

  /**
   * otherObject must be non-null, since getClass() is called on it, and an object of another class
   * is ordered by comparing the two class names. Otherwise each field is taken in id order, first
   * by whether it is set and then by value, and the first non-zero result is returned.
   */
  public int compareTo(Object otherObject) {
    if (!getClass().equals(otherObject.getClass())) {
      return getClass().getName().compareTo(otherObject.getClass().getName());
    }

    EPGMetadata other = (EPGMetadata)otherObject;
    int lastComparison = 0;

    // A time's value is compared only when both sides flag it as set, so two unset times with
    // different values compare as equal at this step.
    lastComparison = TBaseHelper.compareTo(__isset_vector[0], other.__isset_vector[0]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Checking only this object's flag is enough, because the line above has already returned
    // unless both flags match.
    if (__isset_vector[0]) {
      lastComparison = TBaseHelper.compareTo(programStartTime, other.programStartTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(__isset_vector[1], other.__isset_vector[1]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (__isset_vector[1]) {
      lastComparison = TBaseHelper.compareTo(programEndTime, other.programEndTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetProgramId(), other.isSetProgramId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProgramId()) {
      lastComparison = TBaseHelper.compareTo(this.programId, other.programId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetProgramTitle(), other.isSetProgramTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProgramTitle()) {
      lastComparison = TBaseHelper.compareTo(this.programTitle, other.programTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetExtendedInfo(), other.isSetExtendedInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExtendedInfo()) {
      lastComparison = TBaseHelper.compareTo(this.extendedInfo, other.extendedInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetAirdate(), other.isSetAirdate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAirdate()) {
      lastComparison = TBaseHelper.compareTo(this.airdate, other.airdate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Every field except airdate is printed even when null, as the word null; airdate appears only
   * when it is non-null. Example: a bare new instance prints EPGMetadata(programStartTime:1,
   * programEndTime:0, programId:null, programTitle:null, extendedInfo:null).
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer("EPGMetadata(");

    buffer.append("programStartTime:");
    buffer.append(this.programStartTime);
    buffer.append(", ");
    buffer.append("programEndTime:");
    buffer.append(this.programEndTime);
    buffer.append(", ");
    buffer.append("programId:");
    if (this.programId == null) {
      buffer.append("null");
    } else {
      buffer.append(this.programId);
    }
    buffer.append(", ");
    buffer.append("programTitle:");
    if (this.programTitle == null) {
      buffer.append("null");
    } else {
      buffer.append(this.programTitle);
    }
    buffer.append(", ");
    buffer.append("extendedInfo:");
    if (this.extendedInfo == null) {
      buffer.append("null");
    } else {
      buffer.append(this.extendedInfo);
    }
    if (isSetAirdate()) {
      buffer.append(", ");
      buffer.append("airdate:");
      if (this.airdate == null) {
        buffer.append("null");
      } else {
        buffer.append(this.airdate);
      }
    }
    buffer.append(")");
    return buffer.toString();
  }

  public void validate() throws TException {
  }

  /**
   * Index of the start time's flag in __isset_vector; it matches the isSetIndex on the
   * programStartTime annotation.
   */
  private static final int __PROGRAMSTARTTIME_ISSET_ID = 0;
  private static final int __PROGRAMENDTIME_ISSET_ID = 1;
  /**
   * There is one flag per primitive field, since a long cannot be null. Reference fields need no
   * slot because null marks them unset.
   */
  private boolean[] __isset_vector = new boolean[2];
  /**
   * The id gives the field's number, and the order of these ids is the order that equals,
   * hashCode, compareTo and toString follow. isSetIndex points at this field's flag slot.
   */
  @TFieldMetadata(id=1,isSetIndex=0)
  public long programStartTime;
  @TFieldMetadata(id=2,isSetIndex=1)
  public long programEndTime;
  @TFieldMetadata(id=3)
  public String programId;
  @TFieldMetadata(id=4)
  public String programTitle;
  @TFieldMetadata(id=5)
  public Map<String,String> extendedInfo;
  @TFieldMetadata(id=6)
  public String airdate;
}
