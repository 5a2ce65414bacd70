/*
 * Holds an initialization vector and an encrypted state-event payload as two required binary
 * fields, and converts them to and from Thrift wire form. The static block registers a standard
 * and a tuple scheme factory and builds the field metadata. read and write then pick one of these
 * by the protocol's scheme class. The standard scheme reads tagged fields until the stop marker
 * and validates at the end, while the tuple scheme writes both buffers in fixed order with no
 * tags. Java serialization goes through the same write and read using the compact protocol, which
 * uses the standard scheme.
 */
package com.amazon.storm.lightning.services.v2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.orig.TBase;
import org.apache.thrift.orig.TBaseHelper;
import org.apache.thrift.orig.TException;
import org.apache.thrift.orig.TFieldIdEnum;
import org.apache.thrift.orig.meta_data.FieldMetaData;
import org.apache.thrift.orig.meta_data.FieldValueMetaData;
import org.apache.thrift.orig.protocol.TCompactProtocol;
import org.apache.thrift.orig.protocol.TField;
import org.apache.thrift.orig.protocol.TProtocol;
import org.apache.thrift.orig.protocol.TProtocolException;
import org.apache.thrift.orig.protocol.TProtocolUtil;
import org.apache.thrift.orig.protocol.TStruct;
import org.apache.thrift.orig.protocol.TTupleProtocol;
import org.apache.thrift.orig.scheme.IScheme;
import org.apache.thrift.orig.scheme.SchemeFactory;
import org.apache.thrift.orig.scheme.StandardScheme;
import org.apache.thrift.orig.scheme.TupleScheme;
import org.apache.thrift.orig.transport.TIOStreamTransport;

public class LEncryptedCursorStateEvent implements TBase<LEncryptedCursorStateEvent, LEncryptedCursorStateEvent._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("LEncryptedCursorStateEvent");

  /**
   * Type code 11 is Thrift's string/binary type; ids 1 and 2 must match the _Fields constants and
   * the cases in the standard scheme's read loop.
   */
  private static final TField INIT_VECTOR_FIELD_DESC = new TField("initVector", (byte)11, (short)1);
  private static final TField ENCRYPTED_STATE_EVENT_FIELD_DESC = new TField("encryptedStateEvent", (byte)11, (short)2);

  /**
   * Keyed by scheme class and filled only in the static block, so read and write find a factory
   * only for protocols reporting StandardScheme or TupleScheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  /**
   * Both buffers are public and are stored as given, not copied; null means unset, so there are no
   * separate isSet flags to keep in step.
   */
  public ByteBuffer initVector;
  public ByteBuffer encryptedStateEvent;

  public LEncryptedCursorStateEvent() {
  }

  public LEncryptedCursorStateEvent(ByteBuffer initVector, ByteBuffer encryptedStateEvent) {
    this();
    this.initVector = initVector;
    this.encryptedStateEvent = encryptedStateEvent;
  }

  /**
   * Deep copy: each set buffer is duplicated with copyBinary, so later changes to the other
   * instance's bytes do not reach this one; unset fields stay null.
   */
  public LEncryptedCursorStateEvent(LEncryptedCursorStateEvent other) {
    if (other.isSetInitVector()) {
      this.initVector = TBaseHelper.copyBinary(other.initVector);
    }
    if (other.isSetEncryptedStateEvent()) {
      this.encryptedStateEvent = TBaseHelper.copyBinary(other.encryptedStateEvent);
    }
  }

  public LEncryptedCursorStateEvent deepCopy() {
    return new LEncryptedCursorStateEvent(this);
  }

  public void clear() {
    this.initVector = null;
    this.encryptedStateEvent = null;
  }

  /**
   * Replaces the stored buffer with a right-sized one first, so that array() returns exactly the
   * field's bytes rather than a larger backing array; the field itself is reassigned during this
   * getter.
   */
  public byte[] getInitVector() {
    setInitVector(TBaseHelper.rightSize(this.initVector));
    return this.initVector == null ? null : this.initVector.array();
  }

  public ByteBuffer bufferForInitVector() {
    return this.initVector;
  }

  /**
   * Wraps the array without copying, so later writes to the caller's array show through; a null
   * argument unsets the field.
   */
  public LEncryptedCursorStateEvent setInitVector(byte[] initVector) {
    setInitVector(initVector == null ? (ByteBuffer)null : ByteBuffer.wrap(initVector));
    return this;
  }

  public LEncryptedCursorStateEvent setInitVector(ByteBuffer initVector) {
    this.initVector = initVector;
    return this;
  }

  public void unsetInitVector() {
    this.initVector = null;
  }

  public boolean isSetInitVector() {
    return this.initVector != null;
  }

  /**
   * Passing true does nothing, because being set just means being non-null; only false clears the
   * field.
   */
  public void setInitVectorIsSet(boolean __isSet_value) {
    if (!__isSet_value) this.initVector = null;
  }

  public byte[] getEncryptedStateEvent() {
    setEncryptedStateEvent(TBaseHelper.rightSize(this.encryptedStateEvent));
    return this.encryptedStateEvent == null ? null : this.encryptedStateEvent.array();
  }

  public ByteBuffer bufferForEncryptedStateEvent() {
    return this.encryptedStateEvent;
  }

  public LEncryptedCursorStateEvent setEncryptedStateEvent(byte[] encryptedStateEvent) {
    setEncryptedStateEvent(encryptedStateEvent == null ? (ByteBuffer)null : ByteBuffer.wrap(encryptedStateEvent));
    return this;
  }

  public LEncryptedCursorStateEvent setEncryptedStateEvent(ByteBuffer encryptedStateEvent) {
    this.encryptedStateEvent = encryptedStateEvent;
    return this;
  }

  public void unsetEncryptedStateEvent() {
    this.encryptedStateEvent = null;
  }

  public boolean isSetEncryptedStateEvent() {
    return this.encryptedStateEvent != null;
  }

  public void setEncryptedStateEventIsSet(boolean __isSet_value) {
    if (!__isSet_value) this.encryptedStateEvent = null;
  }

  /**
   * A null value unsets the field; otherwise the value must be a ByteBuffer, as the casts require,
   * not a byte array.
   */
  public void setFieldValue(LEncryptedCursorStateEvent._Fields field, Object value) {
    switch (field) {
    case INIT_VECTOR:
      if (value == null)
        unsetInitVector();
      else {
        setInitVector((ByteBuffer)value);
      }
      break;
    case ENCRYPTED_STATE_EVENT:
      if (value == null)
        unsetEncryptedStateEvent();
      else
        setEncryptedStateEvent((ByteBuffer)value);
      break;
    }
  }

  /**
   * Goes through the right-sizing getters, so it returns byte arrays even though setFieldValue
   * expects ByteBuffers.
   */
  public Object getFieldValue(LEncryptedCursorStateEvent._Fields field)
  {
    switch (field) {
    case INIT_VECTOR:
      return getInitVector();
    case ENCRYPTED_STATE_EVENT:
      return getEncryptedStateEvent();
    }
    throw new IllegalStateException();
  }

  /**
   * A null field throws IllegalArgumentException; the final throw is reached only by a constant
   * not covered by the switch.
   */
  public boolean isSet(LEncryptedCursorStateEvent._Fields field) {
    if (field == null)
      throw new IllegalArgumentException();
    switch (field) {
    case INIT_VECTOR:
      return isSetInitVector();
    case ENCRYPTED_STATE_EVENT:
      return isSetEncryptedStateEvent();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof LEncryptedCursorStateEvent))
      return equals((LEncryptedCursorStateEvent)that);
    return false;
  }

  /**
   * Two fields match when both are unset, or both are set with equal ByteBuffer contents;
   * ByteBuffer.equals compares the remaining bytes from each position, not the capacity.
   */
  public boolean equals(LEncryptedCursorStateEvent that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_initVector = isSetInitVector();
    boolean that_present_initVector = that.isSetInitVector();
    if ((this_present_initVector) || (that_present_initVector)) {
      if ((!this_present_initVector) || (!that_present_initVector))
        return false;
      if (!this.initVector.equals(that.initVector))
        return false;
    }
    boolean this_present_encryptedStateEvent = isSetEncryptedStateEvent();
    boolean that_present_encryptedStateEvent = that.isSetEncryptedStateEvent();
    if ((this_present_encryptedStateEvent) || (that_present_encryptedStateEvent)) {
      if ((!this_present_encryptedStateEvent) || (!that_present_encryptedStateEvent))
        return false;
      if (!this.encryptedStateEvent.equals(that.encryptedStateEvent)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns 0 for every instance, which stays consistent with equals whatever the buffers hold.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Orders by class name when the classes differ, then field by field in id order: unset sorts
   * before set, because false compares below true, and then set buffers compare by content.
   * Example: an instance with no initVector sorts before one whose initVector holds any bytes, and
   * encryptedStateEvent is never looked at.
   */
  public int compareTo(LEncryptedCursorStateEvent other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetInitVector()).compareTo(Boolean.valueOf(other.isSetInitVector()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInitVector()) {
      lastComparison = TBaseHelper.compareTo(this.initVector, other.initVector);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEncryptedStateEvent()).compareTo(Boolean.valueOf(other.isSetEncryptedStateEvent()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEncryptedStateEvent()) {
      lastComparison = TBaseHelper.compareTo(this.encryptedStateEvent, other.encryptedStateEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public LEncryptedCursorStateEvent._Fields fieldForId(int fieldId) {
    return LEncryptedCursorStateEvent._Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the scheme registered for the protocol's scheme class; each call gets a fresh
   * scheme object from the factory.
   */
  public void read(TProtocol iprot) throws TException {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  /**
   * Binary fields are rendered into the builder by TBaseHelper.toString; unset fields print as
   * null.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("LEncryptedCursorStateEvent(");
    sb.append("initVector:");
    if (this.initVector == null) {
      sb.append("null");
    } else {
      TBaseHelper.toString(this.initVector, sb);
    }
    sb.append(", ");
    sb.append("encryptedStateEvent:");
    if (this.encryptedStateEvent == null) {
      sb.append("null");
    } else {
      TBaseHelper.toString(this.encryptedStateEvent, sb);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both fields are required. The standard scheme calls this after reading and before writing, so
   * a struct missing either field cannot pass through that scheme.
   */
  public void validate() throws TException
  {
    if (this.initVector == null) {
      throw new TProtocolException("Required field 'initVector' was not present! Struct: " + toString());
    }

    if (this.encryptedStateEvent == null) {
      throw new TProtocolException("Required field 'encryptedStateEvent' was not present! Struct: " + toString());
    }
  }

  /**
   * Replaces default Java serialization: the whole object goes onto the object stream as
   * compact-protocol Thrift, and any Thrift error is wrapped in IOException.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Mirror of writeObject; because the compact protocol uses the standard scheme, which validates
   * after reading, a stream lacking either field fails here with a wrapped TProtocolException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Runs at class load. The metadata marks both fields as required (requirement byte 1) binary
   * values (type 11 with the binary flag) and registers the map with FieldMetaData for lookup by
   * class.
   */
  static
  {
    schemes.put(StandardScheme.class, new LEncryptedCursorStateEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new LEncryptedCursorStateEventTupleSchemeFactory());

    Map tmpMap = new EnumMap(LEncryptedCursorStateEvent._Fields.class);
    tmpMap.put(LEncryptedCursorStateEvent._Fields.INIT_VECTOR, new FieldMetaData("initVector", (byte)1, new FieldValueMetaData((byte)11, true)));

    tmpMap.put(LEncryptedCursorStateEvent._Fields.ENCRYPTED_STATE_EVENT, new FieldMetaData("encryptedStateEvent", (byte)1, new FieldValueMetaData((byte)11, true)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(LEncryptedCursorStateEvent.class, metaDataMap);
  }

  /**
   * Maps between field ids, names and constants; findByThriftId returns null for an unknown id,
   * while findByThriftIdOrThrow throws IllegalArgumentException instead.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {
    INIT_VECTOR((short)1, "initVector"), 
    ENCRYPTED_STATE_EVENT((short)2, "encryptedStateEvent");

    /**
     * Filled by the enum's own static block, which runs after the constants exist; findByName
     * returns null for an unknown name.
     */
    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return INIT_VECTOR;
      case 2:
        return ENCRYPTED_STATE_EVENT;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name) {
      return (_Fields)byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }

    static
    {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
  }

  private static class LEncryptedCursorStateEventTupleSchemeFactory
    implements SchemeFactory
  {
    public LEncryptedCursorStateEvent.LEncryptedCursorStateEventTupleScheme getScheme()
    {
      return new LEncryptedCursorStateEvent.LEncryptedCursorStateEventTupleScheme();
    }
  }
  /**
   * Writes both buffers with no field tags or presence bits and without calling validate, so
   * writing assumes both are set; read expects both, in the same order.
   */
  private static class LEncryptedCursorStateEventTupleScheme extends TupleScheme<LEncryptedCursorStateEvent> {
    public void write(TProtocol prot, LEncryptedCursorStateEvent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      oprot.writeBinary(struct.initVector);
      oprot.writeBinary(struct.encryptedStateEvent);
    }

    public void read(TProtocol prot, LEncryptedCursorStateEvent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      struct.initVector = iprot.readBinary();
      struct.setInitVectorIsSet(true);
      struct.encryptedStateEvent = iprot.readBinary();
      struct.setEncryptedStateEventIsSet(true);
    }
  }

  private static class LEncryptedCursorStateEventStandardSchemeFactory
    implements SchemeFactory
  {
    public LEncryptedCursorStateEvent.LEncryptedCursorStateEventStandardScheme getScheme()
    {
      return new LEncryptedCursorStateEvent.LEncryptedCursorStateEventStandardScheme();
    }
  }

  private static class LEncryptedCursorStateEventStandardScheme extends StandardScheme<LEncryptedCursorStateEvent> {
    public void read(TProtocol iprot, LEncryptedCursorStateEvent struct) throws TException {
      iprot.readStructBegin();
      // Loops over tagged fields until a stop field (type 0). Unknown ids, and known ids arriving
      // with a non-binary type, are skipped, so extra or mismatched fields are passed over rather
      // than failing the read.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == 11) {
            struct.initVector = iprot.readBinary();
            struct.setInitVectorIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }break;
        case 2:
          if (schemeField.type == 11) {
            struct.encryptedStateEvent = iprot.readBinary();
            struct.setEncryptedStateEventIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after all fields are consumed, so a stream missing either required field throws
      // TProtocolException here.
      struct.validate();
    }

    public void write(TProtocol oprot, LEncryptedCursorStateEvent struct) throws TException {
      // Validating first makes a struct with a null field throw before any bytes are written; the
      // null checks below are then already satisfied.
      struct.validate();

      oprot.writeStructBegin(LEncryptedCursorStateEvent.STRUCT_DESC);
      if (struct.initVector != null) {
        oprot.writeFieldBegin(LEncryptedCursorStateEvent.INIT_VECTOR_FIELD_DESC);
        oprot.writeBinary(struct.initVector);
        oprot.writeFieldEnd();
      }
      if (struct.encryptedStateEvent != null) {
        oprot.writeFieldBegin(LEncryptedCursorStateEvent.ENCRYPTED_STATE_EVENT_FIELD_DESC);
        oprot.writeBinary(struct.encryptedStateEvent);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
}
