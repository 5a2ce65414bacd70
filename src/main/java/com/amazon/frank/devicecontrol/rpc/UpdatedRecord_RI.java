/*
 * Holds one update record for a RecordingInstruction: a payloadId string, an isDeleted flag and
 * the payload, with each field annotated with a numeric id from 1 to 3. The two reference fields
 * count as set when they are non-null. The primitive flag has its own set bit in __isset_vector,
 * which the setters, the full constructor, the copy constructor and clear keep in step. equals and
 * hashCode check presence before value for both reference fields. compareTo orders records by each
 * field's set state and then its value, going through the fields in id order.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class UpdatedRecord_RI {
  @TFieldMetadata(id=1)
  public String payloadId;

  /**
   * isSetIndex=0 ties isDeleted to slot 0 of __isset_vector.
   */
  @TFieldMetadata(id=2, isSetIndex=0)
  public boolean isDeleted;

  @TFieldMetadata(id=3)
  public RecordingInstruction payload;

  /**
   * One slot per primitive field; slot 0 records whether isDeleted was assigned, since a boolean
   * cannot be null.
   */
  private boolean[] __isset_vector = new boolean[1];
  private static final int __ISDELETED_ISSET_ID = 0;

  public UpdatedRecord_RI() {
  }

  public UpdatedRecord_RI(
    String payloadId,
    boolean isDeleted,
    RecordingInstruction payload)
  {
    this();
    this.payloadId = payloadId;
    this.isDeleted = isDeleted;
    // Marks isDeleted as set even when false is passed, so a record built from all three arguments
    // reports isSetIsDeleted() as true.
    this.__isset_vector[0] = true;
    this.payload = payload;
  }

  public UpdatedRecord_RI(UpdatedRecord_RI other) {
    // Set bits are copied first, so an unset isDeleted stays unset in the copy.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    if (other.isSetPayloadId()) {
      this.payloadId = other.payloadId;
    }
    this.isDeleted = other.isDeleted;
    if (other.isSetPayload()) {
      // The payload copy is built through RecordingInstruction's copy constructor instead of
      // sharing the reference; a null payload stays null.
      this.payload = new RecordingInstruction(other.payload);
    }
  }

  public UpdatedRecord_RI deepCopy() {
    return new UpdatedRecord_RI(this);
  }

  public void clear() {
    this.payloadId = null;
    // Clears the set bit and resets the value, so a cleared record equals a default-constructed
    // one.
    setIsDeletedIsSet(false);
    this.isDeleted = false;
    this.payload = null;
  }

  public String getPayloadId() {
    return this.payloadId;
  }

  public void setPayloadId(String payloadId) {
    this.payloadId = payloadId;
  }

  public void unsetPayloadId() {
    this.payloadId = null;
  }

  // Returns true if field payloadId is set (has been asigned a value) and false otherwise
  public boolean isSetPayloadId() {
    return this.payloadId != null;
  }

  /**
   * Passing true does nothing; a reference field becomes set only when a non-null value is
   * assigned.
   */
  public void setPayloadIdIsSet(boolean value) {
    if (!value) {
      this.payloadId = null;
    }
  }

  public boolean isIsDeleted() {
    return this.isDeleted;
  }

  public void setIsDeleted(boolean isDeleted) {
    this.isDeleted = isDeleted;
    this.__isset_vector[0] = true;
  }

  /**
   * Only the set bit is cleared; the stored boolean keeps its last value.
   */
  public void unsetIsDeleted() {
    this.__isset_vector[0] = false;
  }

  // Returns true if field isDeleted is set (has been asigned a value) and false otherwise
  public boolean isSetIsDeleted() {
    return this.__isset_vector[0];
  }

  public void setIsDeletedIsSet(boolean value) {
    this.__isset_vector[0] = value;
  }

  public RecordingInstruction getPayload() {
    return this.payload;
  }

  public void setPayload(RecordingInstruction payload) {
    this.payload = payload;
  }

  public void unsetPayload() {
    this.payload = null;
  }

  // Returns true if field payload is set (has been asigned a value) and false otherwise
  public boolean isSetPayload() {
    return this.payload != null;
  }

  public void setPayloadIsSet(boolean value) {
    if (!value) {
      this.payload = null;
    }
  }

  @Override
  public boolean equals(Object _that) {
    if (_that == null) {
      return false;
    }
    if (_that instanceof UpdatedRecord_RI) {
      return this.equals((UpdatedRecord_RI)_that);
    }
    return false;
  }

  /**
   * Two null fields count as equal, and one null against one non-null is unequal; isDeleted is
   * compared by value without consulting its set bit.
   */
  public boolean equals(UpdatedRecord_RI other) {
    if (other == null) {
      return false;
    }

    boolean this_present_payloadId = (this.payloadId != null);
    boolean other_present_payloadId = (other.payloadId != null);
    if (this_present_payloadId || other_present_payloadId) {
      if (!(this_present_payloadId && other_present_payloadId))
        return false;
      if (!this.payloadId.equals(other.payloadId))
        return false;
    }

    if (this.isDeleted != other.isDeleted)
      return false;

    boolean this_present_payload = (this.payload != null);
    boolean other_present_payload = (other.payload != null);
    if (this_present_payload || other_present_payload) {
      if (!(this_present_payload && other_present_payload))
        return false;
      if (!this.payload.equals(other.payload))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_payloadId = (this.payloadId != null);
    builder.append(present_payloadId);
    if (present_payloadId)
      builder.append(this.payloadId);

    // isDeleted is primitive, so a constant true stands in for its presence marker and keeps the
    // presence-then-value layout used for the other fields.
    builder.append(true);
    builder.append(this.isDeleted);

    boolean present_payload = (this.payload != null);
    builder.append(present_payload);
    if (present_payload)
      builder.append(this.payload);

    return builder.toHashCode();
  }

  /**
   * Objects of another class are ordered by class name. Otherwise fields go in id order, and set
   * states are compared before values. For example, two records with payloadId "a" where only one
   * has isDeleted set are decided at the set-state step.
   */
  public int compareTo(Object otherObject) {
    // A null argument throws NullPointerException here.
    if (!getClass().equals(otherObject.getClass())) {
      return getClass().getName().compareTo(otherObject.getClass().getName());
    }

    UpdatedRecord_RI other =  (UpdatedRecord_RI)otherObject;
    int lastComparison = TBaseHelper.compareTo(isSetPayloadId(), other.isSetPayloadId());
    if (lastComparison != 0) { return lastComparison; }
    if (isSetPayloadId()) {
      lastComparison = TBaseHelper.compareTo(this.payloadId, other.payloadId);
      if (lastComparison != 0) { return lastComparison; }
    }
    lastComparison = TBaseHelper.compareTo(isSetIsDeleted(), other.isSetIsDeleted());
    if (lastComparison != 0) { return lastComparison; }
    if (isSetIsDeleted()) {
      lastComparison = TBaseHelper.compareTo(this.isDeleted, other.isDeleted);
      if (lastComparison != 0) { return lastComparison; }
    }
    lastComparison = TBaseHelper.compareTo(isSetPayload(), other.isSetPayload());
    if (lastComparison != 0) { return lastComparison; }
    if (isSetPayload()) {
      // Both payloads are non-null at this point because their set states already matched.
      lastComparison = this.payload.compareTo(other.payload);
      if (lastComparison != 0) { return lastComparison; }
    }
    return 0;
  }

  @Override
  public String toString() {
    // Null fields print as "null", and isDeleted prints its value even when unset.
    StringBuffer ret = new StringBuffer("UpdatedRecord_RI(");
    ret.append("payloadId:");
    if (this.payloadId == null) {
      ret.append("null");
    } else {
      ret.append(this.payloadId);
    }
    ret.append(", ");
    ret.append("isDeleted:");
    ret.append(this.isDeleted);
    ret.append(", ");
    ret.append("payload:");
    if (this.payload == null) {
      ret.append("null");
    } else {
      ret.append(this.payload);
    }
    ret.append(")");
    return ret.toString();
  }

  /**
   * Performs no checks, so any combination of set and unset fields passes.
   */
  public void validate() throws TException {
  }

}
