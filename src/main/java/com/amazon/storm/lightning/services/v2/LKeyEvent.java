/*
 * Holds one key event (an input type, a key code, and an optional key action and character flag)
 * and converts it to and from Thrift protocols. Reads and writes go through read and write, which
 * pick either a tagged field-by-field scheme or a positional tuple scheme according to the
 * protocol in use. Presence is tracked two ways: the enum fields count as set when non-null, while
 * the primitive keyCode and isKeyCodeChar use bits in a shared byte. Java serialization is routed
 * through the same path using the compact protocol. Both readers mark what they read as set, and
 * the tagged reader then enforces the required fields.
 */
package com.amazon.storm.lightning.services.v2;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.orig.EncodingUtils;
import org.apache.thrift.orig.TBase;
import org.apache.thrift.orig.TException;
import org.apache.thrift.orig.TFieldRequirementType;
import org.apache.thrift.orig.meta_data.EnumMetaData;
import org.apache.thrift.orig.meta_data.FieldMetaData;
import org.apache.thrift.orig.meta_data.FieldValueMetaData;
import org.apache.thrift.orig.protocol.TCompactProtocol;
import org.apache.thrift.orig.protocol.TField;
import org.apache.thrift.orig.protocol.TProtocol;
import org.apache.thrift.orig.protocol.TProtocolException;
import org.apache.thrift.orig.protocol.TProtocolUtil;
import org.apache.thrift.orig.protocol.TStruct;
import org.apache.thrift.orig.protocol.TTupleProtocol;
import org.apache.thrift.orig.protocol.TType;
import org.apache.thrift.orig.scheme.IScheme;
import org.apache.thrift.orig.scheme.SchemeFactory;
import org.apache.thrift.orig.scheme.StandardScheme;
import org.apache.thrift.orig.scheme.TupleScheme;
import org.apache.thrift.orig.transport.TIOStreamTransport;

public class LKeyEvent implements TBase<LKeyEvent, LKeyEvent._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name written at the start of each tagged encoding by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("LKeyEvent");

  /**
   * Descriptors pair each field name with its wire type and numeric id; the ids 1, 2, 3 and 5 also
   * appear in findByThriftId and in the standard reader's switch, so a change to one must be made
   * in all three.
   */
  private static final TField INPUT_TYPE_FIELD_DESC = new TField("inputType", TType.I32, (short)1);
  private static final TField KEY_CODE_FIELD_DESC = new TField("keyCode", TType.I32, (short)2);
  private static final TField KEY_ACTION_FIELD_DESC = new TField("keyAction", TType.I32, (short)3);
  private static final TField IS_KEY_CODE_CHAR_FIELD_DESC = new TField("isKeyCodeChar", TType.BOOL, (short)5);

  /**
   * Maps a scheme class to the factory that builds it; read and write look up the protocol's
   * scheme class here, so only protocols reporting one of these two classes find an entry.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new LKeyEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new LKeyEventTupleSchemeFactory());
  }

  /**
   * Presence of inputType and keyAction is simply being non-null, unlike keyCode and
   * isKeyCodeChar, which need bits in __isset_bitfield.
   */
  public LInputType inputType; // required
  public int keyCode; // required
  public KeyAction keyAction; // optional

  /**
   * Bit positions inside __isset_bitfield; each primitive field needs one because a value of 0 or
   * false cannot by itself show whether it was assigned.
   */
  private static final int __KEYCODE_ISSET_ID = 0;
  private static final int __ISKEYCODECHAR_ISSET_ID = 1;
  /**
   * Shared presence flags for the two primitive fields, bit 0 for keyCode and bit 1 for
   * isKeyCodeChar; the copy constructor copies the whole byte at once.
   */
  private byte __isset_bitfield = 0;
  public boolean isKeyCodeChar; // optional

  private _Fields optionals[] = {_Fields.KEY_ACTION,_Fields.IS_KEY_CODE_CHAR};
  /**
   * Names the struct's fields by both numeric id and name, for the generic accessors and the
   * metadata map.
   */
  public enum _Fields implements org.apache.thrift.orig.TFieldIdEnum {

    INPUT_TYPE((short)1, "inputType"),

    KEY_CODE((short)2, "keyCode"),

    KEY_ACTION((short)3, "keyAction"),

    IS_KEY_CODE_CHAR((short)5, "isKeyCodeChar");

    /**
     * Name lookup table, filled once from every constant when the enum class loads.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Maps a wire field id to its constant; an id with no field, such as 4, gives null so callers
     * can skip it.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: 
          return INPUT_TYPE;
        case 2: 
          return KEY_CODE;
        case 3: 
          return KEY_ACTION;
        case 5: 
          return IS_KEY_CODE_CHAR;
        default:
          return null;
      }
    }

    /**
     * Same lookup, but rejects unknown ids; for example 4 raises "Field 4 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Returns null for a name that matches no field.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Read-only metadata per field giving its requirement level and value type, registered globally
   * under this class when the class loads.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.INPUT_TYPE, new FieldMetaData("inputType", TFieldRequirementType.REQUIRED, 
        new EnumMetaData(TType.ENUM, LInputType.class)));
    tmpMap.put(_Fields.KEY_CODE, new FieldMetaData("keyCode", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.KEY_ACTION, new FieldMetaData("keyAction", TFieldRequirementType.OPTIONAL, 
        new EnumMetaData(TType.ENUM, KeyAction.class)));
    tmpMap.put(_Fields.IS_KEY_CODE_CHAR, new FieldMetaData("isKeyCodeChar", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(LKeyEvent.class, metaDataMap);
  }

  /**
   * The defaults make a fresh event count both enum fields as set, while keyCode stays 0 with its
   * bit clear; writing a new event therefore emits keyAction even though it is optional.
   */
  public LKeyEvent() {
    this.inputType = LInputType.EV_BTN;

    this.keyAction = KeyAction.ACTION_DOWN_UP;

  }

  /**
   * Sets the two required fields on top of the defaults; keyCode's bit is raised explicitly
   * because assigning the field alone leaves it unset.
   */
  public LKeyEvent(
    LInputType inputType,
    int keyCode)
  {
    this();
    this.inputType = inputType;
    this.keyCode = keyCode;
    setKeyCodeIsSet(true);
  }

  /**
   * Copies the presence byte first, then each value; enum constants are shared by reference, which
   * is all deepCopy relies on.
   */
  public LKeyEvent(LKeyEvent other) {
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetInputType()) {
      this.inputType = other.inputType;
    }
    this.keyCode = other.keyCode;
    if (other.isSetKeyAction()) {
      this.keyAction = other.keyAction;
    }
    this.isKeyCodeChar = other.isKeyCodeChar;
  }

  public LKeyEvent deepCopy() {
    return new LKeyEvent(this);
  }

  /**
   * Restores the same state as the no-arg constructor, including both enum defaults, and drops
   * both presence bits.
   */
  @Override
  public void clear() {
    this.inputType = LInputType.EV_BTN;

    setKeyCodeIsSet(false);
    this.keyCode = 0;
    this.keyAction = KeyAction.ACTION_DOWN_UP;

    setIsKeyCodeCharIsSet(false);
    this.isKeyCodeChar = false;
  }

  public LInputType getInputType() {
    return this.inputType;
  }

  public LKeyEvent setInputType(LInputType inputType) {
    this.inputType = inputType;
    return this;
  }

  /**
   * Until inputType is set again, validate and therefore the standard writer reject the event.
   */
  public void unsetInputType() {
    this.inputType = null;
  }

  /** Returns true if field inputType is set (has been assigned a value) and false otherwise */
  public boolean isSetInputType() {
    return this.inputType != null;
  }

  /**
   * Passing true has no effect, since presence here follows from the value being non-null; only
   * false changes anything, by clearing the field.
   */
  public void setInputTypeIsSet(boolean value) {
    if (!value) {
      this.inputType = null;
    }
  }

  public int getKeyCode() {
    return this.keyCode;
  }

  /**
   * Raises the presence bit along with the value, so even setKeyCode(0) counts as set.
   */
  public LKeyEvent setKeyCode(int keyCode) {
    this.keyCode = keyCode;
    setKeyCodeIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; the stored number stays and is still returned by getKeyCode and compared
   * by equals.
   */
  public void unsetKeyCode() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __KEYCODE_ISSET_ID);
  }

  /** Returns true if field keyCode is set (has been assigned a value) and false otherwise */
  public boolean isSetKeyCode() {
    return EncodingUtils.testBit(__isset_bitfield, __KEYCODE_ISSET_ID);
  }

  public void setKeyCodeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __KEYCODE_ISSET_ID, value);
  }

  public KeyAction getKeyAction() {
    return this.keyAction;
  }

  public LKeyEvent setKeyAction(KeyAction keyAction) {
    this.keyAction = keyAction;
    return this;
  }

  public void unsetKeyAction() {
    this.keyAction = null;
  }

  /** Returns true if field keyAction is set (has been assigned a value) and false otherwise */
  public boolean isSetKeyAction() {
    return this.keyAction != null;
  }

  /**
   * As with setInputTypeIsSet, true is a no-op and false clears the field.
   */
  public void setKeyActionIsSet(boolean value) {
    if (!value) {
      this.keyAction = null;
    }
  }

  public boolean isIsKeyCodeChar() {
    return this.isKeyCodeChar;
  }

  public LKeyEvent setIsKeyCodeChar(boolean isKeyCodeChar) {
    this.isKeyCodeChar = isKeyCodeChar;
    setIsKeyCodeCharIsSet(true);
    return this;
  }

  /**
   * Leaves the stored boolean in place and removes only the presence bit.
   */
  public void unsetIsKeyCodeChar() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISKEYCODECHAR_ISSET_ID);
  }

  /** Returns true if field isKeyCodeChar is set (has been assigned a value) and false otherwise */
  public boolean isSetIsKeyCodeChar() {
    return EncodingUtils.testBit(__isset_bitfield, __ISKEYCODECHAR_ISSET_ID);
  }

  public void setIsKeyCodeCharIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISKEYCODECHAR_ISSET_ID, value);
  }

  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case INPUT_TYPE:
      if (value == null) {
        unsetInputType();
      } else {
        setInputType((LInputType)value);
      }
      break;

    case KEY_CODE:
      if (value == null) {
        unsetKeyCode();
      } else {
        setKeyCode((Integer)value);
      }
      break;

    case KEY_ACTION:
      if (value == null) {
        unsetKeyAction();
      } else {
        setKeyAction((KeyAction)value);
      }
      break;

    case IS_KEY_CODE_CHAR:
      if (value == null) {
        unsetIsKeyCodeChar();
      } else {
        setIsKeyCodeChar((Boolean)value);
      }
      break;

    }
  }

  /**
   * Primitive fields come back boxed and are returned even when their bit is clear, for example 0
   * for an unset keyCode.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case INPUT_TYPE:
      return getInputType();

    case KEY_CODE:
      return getKeyCode();

    case KEY_ACTION:
      return getKeyAction();

    case IS_KEY_CODE_CHAR:
      return isIsKeyCodeChar();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case INPUT_TYPE:
      return isSetInputType();
    case KEY_CODE:
      return isSetKeyCode();
    case KEY_ACTION:
      return isSetKeyAction();
    case IS_KEY_CODE_CHAR:
      return isSetIsKeyCodeChar();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof LKeyEvent)
      return this.equals((LKeyEvent)that);
    return false;
  }

  /**
   * Enum fields and isKeyCodeChar must match in presence and, when present, in value; keyCode is
   * compared by value alone, so two events holding keyCode 0, one set and one unset, are equal.
   */
  public boolean equals(LKeyEvent that) {
    if (that == null)
      return false;

    boolean this_present_inputType = true && this.isSetInputType();
    boolean that_present_inputType = true && that.isSetInputType();
    if (this_present_inputType || that_present_inputType) {
      if (!(this_present_inputType && that_present_inputType))
        return false;
      if (!this.inputType.equals(that.inputType))
        return false;
    }

    if (this.keyCode != that.keyCode)
      return false;

    boolean this_present_keyAction = true && this.isSetKeyAction();
    boolean that_present_keyAction = true && that.isSetKeyAction();
    if (this_present_keyAction || that_present_keyAction) {
      if (!(this_present_keyAction && that_present_keyAction))
        return false;
      if (!this.keyAction.equals(that.keyAction))
        return false;
    }

    boolean this_present_isKeyCodeChar = true && this.isSetIsKeyCodeChar();
    boolean that_present_isKeyCodeChar = true && that.isSetIsKeyCodeChar();
    if (this_present_isKeyCodeChar || that_present_isKeyCodeChar) {
      if (!(this_present_isKeyCodeChar && that_present_isKeyCodeChar))
        return false;
      if (this.isKeyCodeChar != that.isKeyCodeChar)
        return false;
    }

    return true;
  }

  /**
   * Every instance hashes to 0, which keeps equal objects at equal hash codes whatever equals
   * decides.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(LKeyEvent other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    LKeyEvent typedOther = other;

    lastComparison = Boolean.valueOf(isSetInputType()).compareTo(typedOther.isSetInputType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInputType()) {
      lastComparison = org.apache.thrift.orig.TBaseHelper.compareTo(this.inputType, typedOther.inputType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetKeyCode()).compareTo(typedOther.isSetKeyCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKeyCode()) {
      lastComparison = org.apache.thrift.orig.TBaseHelper.compareTo(this.keyCode, typedOther.keyCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetKeyAction()).compareTo(typedOther.isSetKeyAction());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKeyAction()) {
      lastComparison = org.apache.thrift.orig.TBaseHelper.compareTo(this.keyAction, typedOther.keyAction);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsKeyCodeChar()).compareTo(typedOther.isSetIsKeyCodeChar());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsKeyCodeChar()) {
      lastComparison = org.apache.thrift.orig.TBaseHelper.compareTo(this.isKeyCodeChar, typedOther.isKeyCodeChar);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Unknown ids give null, as in findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Delegates to the scheme registered for the protocol's scheme class; a new scheme object is
   * built on each call.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("LKeyEvent(");
    boolean first = true;

    sb.append("inputType:");
    if (this.inputType == null) {
      sb.append("null");
    } else {
      sb.append(this.inputType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("keyCode:");
    sb.append(this.keyCode);
    first = false;
    if (isSetKeyAction()) {
      if (!first) sb.append(", ");
      sb.append("keyAction:");
      if (this.keyAction == null) {
        sb.append("null");
      } else {
        sb.append(this.keyAction);
      }
      first = false;
    }
    if (isSetIsKeyCodeChar()) {
      if (!first) sb.append(", ");
      sb.append("isKeyCodeChar:");
      sb.append(this.isKeyCodeChar);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only inputType is checked here; the required keyCode is checked by the standard reader against
   * its presence bit, since a primitive cannot be null.
   */
  public void validate() throws TException {
    if (inputType == null) {
      throw new TProtocolException("Required field 'inputType' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization writes the compact Thrift encoding onto the object stream in place of
   * default field serialization, wrapping protocol errors as IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Clears the presence bits first so that only fields found in the stream end up marked as
      // set.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class LKeyEventStandardSchemeFactory implements SchemeFactory {
    public LKeyEventStandardScheme getScheme() {
      return new LKeyEventStandardScheme();
    }
  }

  private static class LKeyEventStandardScheme extends StandardScheme<LKeyEvent> {

    /**
     * Reads tagged fields in any order until STOP; a known id with an unexpected wire type, or an
     * unknown id, is skipped rather than failing, so data carrying extra fields still parses.
     */
    public void read(TProtocol iprot, LKeyEvent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // INPUT_TYPE
            if (schemeField.type == TType.I32) {
              // If findByValue returns null for an unrecognized number, inputType stays null and
              // the validate call after the loop rejects the struct.
              struct.inputType = LInputType.findByValue(iprot.readI32());
              // Has no effect, because presence of inputType follows from its non-null value.
              struct.setInputTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // KEY_CODE
            if (schemeField.type == TType.I32) {
              struct.keyCode = iprot.readI32();
              struct.setKeyCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // KEY_ACTION
            if (schemeField.type == TType.I32) {
              struct.keyAction = KeyAction.findByValue(iprot.readI32());
              struct.setKeyActionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // IS_KEY_CODE_CHAR
            if (schemeField.type == TType.BOOL) {
              struct.isKeyCodeChar = iprot.readBool();
              struct.setIsKeyCodeCharIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Checked only after the loop because fields may arrive in any order; it relies on the
      // presence bit, since a missing keyCode still reads as 0.
      if (!struct.isSetKeyCode()) {
        throw new TProtocolException("Required field 'keyCode' was not found in serialized data! Struct: " + struct.toString());
      }
      struct.validate();
    }

    /**
     * Validates before emitting anything, so a null inputType fails without partial output.
     */
    public void write(TProtocol oprot, LKeyEvent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.inputType != null) {
        oprot.writeFieldBegin(INPUT_TYPE_FIELD_DESC);
        oprot.writeI32(struct.inputType.getValue());
        oprot.writeFieldEnd();
      }
      // keyCode is written even when its bit is clear, so an unset keyCode goes out as its stored
      // value.
      oprot.writeFieldBegin(KEY_CODE_FIELD_DESC);
      oprot.writeI32(struct.keyCode);
      oprot.writeFieldEnd();
      // Both checks test the same non-null condition.
      if (struct.keyAction != null) {
        if (struct.isSetKeyAction()) {
          oprot.writeFieldBegin(KEY_ACTION_FIELD_DESC);
          oprot.writeI32(struct.keyAction.getValue());
          oprot.writeFieldEnd();
        }
      }
      // Written only when its bit is set, so a false that was never assigned is left out.
      if (struct.isSetIsKeyCodeChar()) {
        oprot.writeFieldBegin(IS_KEY_CODE_CHAR_FIELD_DESC);
        oprot.writeBool(struct.isKeyCodeChar);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class LKeyEventTupleSchemeFactory implements SchemeFactory {
    public LKeyEventTupleScheme getScheme() {
      return new LKeyEventTupleScheme();
    }
  }

  /**
   * Positional encoding for tuple protocols: both required fields in fixed order, then a 2-bit
   * presence mask, then only the optional values whose bits are set; reader and writer must keep
   * exactly this order.
   */
  private static class LKeyEventTupleScheme extends TupleScheme<LKeyEvent> {

    @Override
    public void write(TProtocol prot, LKeyEvent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeI32(struct.inputType.getValue());
      oprot.writeI32(struct.keyCode);
      // Example: with keyAction set and isKeyCodeChar unset only bit 0 is raised, so the mask is
      // followed by a single I32 and no boolean.
      BitSet optionals = new BitSet();
      if (struct.isSetKeyAction()) {
        optionals.set(0);
      }
      if (struct.isSetIsKeyCodeChar()) {
        optionals.set(1);
      }
      // The width of 2 must match readBitSet(2) in read, or the following values are misaligned.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetKeyAction()) {
        oprot.writeI32(struct.keyAction.getValue());
      }
      if (struct.isSetIsKeyCodeChar()) {
        oprot.writeBool(struct.isKeyCodeChar);
      }
    }

    @Override
    public void read(TProtocol prot, LKeyEvent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Required fields carry no presence mask, so both are read unconditionally and marked set;
      // no validate call follows, unlike in the standard reader.
      struct.inputType = LInputType.findByValue(iprot.readI32());
      struct.setInputTypeIsSet(true);
      struct.keyCode = iprot.readI32();
      struct.setKeyCodeIsSet(true);
      // Each optional value is read only when its mask bit is set, in the same order the writer
      // emitted them.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.keyAction = KeyAction.findByValue(iprot.readI32());
        struct.setKeyActionIsSet(true);
      }
      if (incoming.get(1)) {
        struct.isKeyCodeChar = iprot.readBool();
        struct.setIsKeyCodeCharIsSet(true);
      }
    }
  }

}
