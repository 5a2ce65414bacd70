/*
 * Carries an int result code and a list of DVRItem entries as a value object. The result code
 * records whether it was assigned in a one-slot boolean vector, while the list counts as unset
 * when null and is created on the first add. The copy constructor builds a fresh list holding a
 * new DVRItem made from each element. equals, hashCode and compareTo check the result code first
 * and the list second.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Result code and DVR items returned by a DVR items request.
 */
public class GetDVRItemsResult {

  /**
   * Leaves resultCode at 0 with its flag unset, and items null.
   */
  public GetDVRItemsResult() {
  }

  public GetDVRItemsResult(GetDVRItemsResult other) {
    // other must be non-null. The set flag is copied along with the value, so an unassigned 0
    // stays unassigned in the copy.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, __isset_vector.length);
    this.resultCode = other.resultCode;
    if (other.items != null) {
      // Each element is passed to the DVRItem copy constructor and added in the same order, so the
      // copy's list can be changed without touching the source's list. A null source list leaves
      // items null rather than empty.
      List<DVRItem> __this__items = new ArrayList<DVRItem>();
      for (DVRItem other_element : other.items) {

        DVRItem __this__items_copy = new DVRItem(other_element);

        __this__items.add(__this__items_copy);
      }
      this.items = __this__items;
    }
  }

  public GetDVRItemsResult(int resultCode, List<DVRItem> items) {
    this();
    this.resultCode = resultCode;
    this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
    // The list is kept by reference, so elements the caller adds later show up here too.
    this.items = items;
  }

  public GetDVRItemsResult deepCopy() {
    return new GetDVRItemsResult(this);
  }

  public void clear() {
    // The flag is cleared as well as the value, so after clear() isSetResultCode() returns false.
    setResultCodeIsSet(false);
    this.resultCode = 0;
    this.items = null;
  }

  public int getResultCode() {
    return this.resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
    this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
  }

  /**
   * Only the flag changes; getResultCode() still returns the old value and equals still compares
   * it.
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

  /**
   * A null list counts as size 0.
   */
  public int getItemsSize() {
    return (this.items == null) ? 0 : this.items.size();
  }

  /**
   * Returns null, not an empty iterator, when no list is set, so callers must check for null
   * before looping.
   */
  public Iterator<DVRItem> getItemsIterator() {
    return (this.items == null) ? null : this.items.iterator();
  }

  /**
   * Creates an ArrayList on first use and appends to it, so items keep insertion order and
   * duplicates are kept.
   */
  public void addToItems(DVRItem elem) {
    if (this.items == null) {
      this.items = new ArrayList<DVRItem>();
    }
    this.items.add(elem);
  }

  public List<DVRItem> getItems() {
    return this.items;
  }

  public void setItems(List<DVRItem> items) {
    this.items = items;
  }

  public void unsetItems() {
    this.items = null;
  }

  /** Returns true if field items is set (has been assigned a value) and false otherwise */
  public boolean isSetItems() {
    return this.items != null;
  }

  public void setItemsIsSet(boolean value) {
    if (!value) {
      this.items = null;
    }
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetDVRItemsResult)
      return this.equals((GetDVRItemsResult)that);
    return false;
  }

  /**
   * The result code is always compared, whatever its set flag says. The lists must both be null,
   * or be equal under List.equals, which requires the same DVRItem elements in the same order.
   */
  public boolean equals(GetDVRItemsResult that) {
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

    boolean this_present_items = true && (this.items != null);
    boolean that_present_items = true && (that.items != null);
    if (this_present_items || that_present_items) {
      if (!(this_present_items && that_present_items))
        return false;
      if (!this.items.equals(that.items))
        return false;
    }

    return true;
  }

  /**
   * Each field adds a presence flag and then its value, and the list is skipped when null,
   * following how equals treats a missing list.
   */
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_resultCode = true;
    builder.append(present_resultCode);
    if (present_resultCode)
      builder.append(resultCode);

    boolean present_items = true && (isSetItems());
    builder.append(present_items);
    if (present_items)
      builder.append(items);

    return builder.toHashCode();
  }

  /**
   * otherObject must be non-null. The order is by the code's set flag, then by the code's value
   * when both are set, then by whether a list is present, and last by the lists themselves.
   */
  public int compareTo(Object otherObject) {
    if (!getClass().equals(otherObject.getClass())) {
      return getClass().getName().compareTo(otherObject.getClass().getName());
    }

    GetDVRItemsResult other = (GetDVRItemsResult)otherObject;
    int lastComparison = 0;

    lastComparison = TBaseHelper.compareTo(__isset_vector[0], other.__isset_vector[0]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    // This side's flag alone decides, because the flags already matched above.
    if (__isset_vector[0]) {
      lastComparison = TBaseHelper.compareTo(resultCode, other.resultCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetItems(), other.isSetItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItems()) {
      lastComparison = TBaseHelper.compareTo(this.items, other.items);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Both fields always appear, and a null list prints as null.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer("GetDVRItemsResult(");

    buffer.append("resultCode:");
    buffer.append(this.resultCode);
    buffer.append(", ");
    buffer.append("items:");
    if (this.items == null) {
      buffer.append("null");
    } else {
      buffer.append(this.items);
    }
    buffer.append(")");
    return buffer.toString();
  }

  public void validate() throws TException {
  }

  private static final int __RESULTCODE_ISSET_ID = 0;
  /**
   * One slot for the only primitive field, resultCode; items uses null to mark itself unset.
   */
  private boolean[] __isset_vector = new boolean[1];
  @TFieldMetadata(id=1,isSetIndex=0)
  public int resultCode;
  @TFieldMetadata(id=2)
  public List<DVRItem> items;
}
