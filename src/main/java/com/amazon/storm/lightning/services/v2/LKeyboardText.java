/*
 * Holds a keyboard text string paired with a sequence number, and converts it to and from Thrift
 * protocols. Reading and writing go through the static schemes map, which picks a field-by-field
 * standard scheme or a positional tuple scheme from the protocol's scheme class. The string counts
 * as present when it is non-null. The integer's presence is kept in a bit of __isset_bitfield, so
 * the setters, the unset methods and both schemes must keep that bit in step with the value. Java
 * serialization is routed through the compact protocol by writeObject and readObject.
 */
package com.amazon.storm.lightning.services.v2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.orig.EncodingUtils;
import org.apache.thrift.orig.TBase;
import org.apache.thrift.orig.TBaseHelper;
import org.apache.thrift.orig.TException;
import org.apache.thrift.orig.TFieldIdEnum;
import org.apache.thrift.orig.TFieldRequirementType;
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

@SuppressWarnings({"UnusedDeclaration"})
public class LKeyboardText implements TBase<LKeyboardText, LKeyboardText._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("LKeyboardText");

    // Ids 1 and 2 here must match the ids in _Fields and the case labels in the standard scheme,
    // because the reader dispatches on the numeric id and not on the name.
    private static final TField KEYBOARD_TEXT_FIELD_DESC = new TField("keyboardText", TType.STRING, (short)1);
    private static final TField SEQUENCE_ID_FIELD_DESC = new TField("sequenceId", TType.I32, (short)2);

    // Keyed by the class that a protocol's getScheme() returns. read and write look up the factory
    // here, so a protocol reporting any other scheme class finds no entry.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new LKeyboardTextStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LKeyboardTextTupleSchemeFactory());
    }

    // Null means unset, and validate rejects a null here before any standard-scheme write.
    public String keyboardText; // required
    // A primitive, so the value alone cannot show presence: a zero may be set or unset, and the
    // bit in __isset_bitfield says which.
    public int sequenceId; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        KEYBOARD_TEXT((short)1, "keyboardText"),
        SEQUENCE_ID((short)2, "sequenceId");

        /**
         * Filled once from every constant in the static block below, so findByName is a plain map
         * lookup keyed by the wire field name.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Example: id 2 maps to SEQUENCE_ID, while an id such as 3 falls to default and yields
            // null, which fieldForId passes on to its caller.
            switch(fieldId) {
                case 1: // KEYBOARD_TEXT
                    return KEYBOARD_TEXT;
                case 2: // SEQUENCE_ID
                    return SEQUENCE_ID;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            // Turns the null result of findByThriftId into an exception, so an unknown id fails at
            // once instead of passing null along.
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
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

    // isset id assignments
    private static final int __SEQUENCEID_ISSET_ID = 0;
    // Bit 0, __SEQUENCEID_ISSET_ID, records whether sequenceId has been assigned. A new instance
    // starts with every bit clear.
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // An EnumMap keeps the entries in the declaration order of _Fields. The result is wrapped
        // read-only and registered with FieldMetaData under this class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.KEYBOARD_TEXT, new FieldMetaData("keyboardText", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SEQUENCE_ID, new FieldMetaData("sequenceId", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.I32)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(LKeyboardText.class, metaDataMap);
    }

    public LKeyboardText() {
    }

    public LKeyboardText(
            String keyboardText,
            int sequenceId)
    {
        this();
        this.keyboardText = keyboardText;
        this.sequenceId = sequenceId;
        // Passing 0 still marks sequenceId as set, because the flag, not the value, records
        // presence.
        setSequenceIdIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public LKeyboardText(LKeyboardText other) {
        // The whole bitfield is copied first, so the set state of sequenceId carries over along
        // with its value.
        __isset_bitfield = other.__isset_bitfield;
        // Java strings are immutable, so sharing the reference is enough for this field of the
        // copy.
        if (other.isSetKeyboardText()) {
            this.keyboardText = other.keyboardText;
        }
        this.sequenceId = other.sequenceId;
    }

    public LKeyboardText deepCopy() {
        return new LKeyboardText(this);
    }

    @Override
    public void clear() {
        this.keyboardText = null;
        // Both the flag and the value are reset, so isSetSequenceId reports false afterwards
        // instead of treating the zero as assigned.
        setSequenceIdIsSet(false);
        this.sequenceId = 0;
    }

    public String getKeyboardText() {
        return this.keyboardText;
    }

    public LKeyboardText setKeyboardText(String keyboardText) {
        this.keyboardText = keyboardText;
        return this;
    }

    public void unsetKeyboardText() {
        this.keyboardText = null;
    }

    /** Returns true if field keyboardText is set (has been assigned a value) and false otherwise */
    public boolean isSetKeyboardText() {
        return this.keyboardText != null;
    }

    // Passing true does nothing, because presence of the string is just its non-null value. The
    // standard scheme calls this with true right after assigning the field.
    public void setKeyboardTextIsSet(boolean value) {
        if (!value) {
            this.keyboardText = null;
        }
    }

    public int getSequenceId() {
        return this.sequenceId;
    }

    public LKeyboardText setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
        setSequenceIdIsSet(true);
        return this;
    }

    public void unsetSequenceId() {
        // Only the flag is cleared. The stored integer keeps its last value, and getSequenceId
        // still returns it.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SEQUENCEID_ISSET_ID);
    }

    /** Returns true if field sequenceId is set (has been assigned a value) and false otherwise */
    public boolean isSetSequenceId() {
        return EncodingUtils.testBit(__isset_bitfield, __SEQUENCEID_ISSET_ID);
    }

    public void setSequenceIdIsSet(boolean value) {
        // EncodingUtils.setBit sets or clears bit 0 according to value and returns the new byte,
        // which must be stored back because a byte is passed by value.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SEQUENCEID_ISSET_ID, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case KEYBOARD_TEXT:
                // A null value maps to unset, so setFieldValue(KEYBOARD_TEXT, null) behaves the
                // same as unsetKeyboardText.
                if (value == null) {
                    unsetKeyboardText();
                } else {
                    setKeyboardText((String)value);
                }
                break;

            case SEQUENCE_ID:
                if (value == null) {
                    unsetSequenceId();
                } else {
                    // The value must be an Integer, because it is cast and unboxed here; any other
                    // type throws ClassCastException.
                    setSequenceId((Integer)value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case KEYBOARD_TEXT:
                return getKeyboardText();

            case SEQUENCE_ID:
                // The int is autoboxed to an Integer and returned even when its set flag is clear.
                return getSequenceId();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case KEYBOARD_TEXT:
                return isSetKeyboardText();
            case SEQUENCE_ID:
                return isSetSequenceId();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof LKeyboardText)
            return this.equals((LKeyboardText)that);
        return false;
    }

    public boolean equals(LKeyboardText that) {
        if (that == null)
            return false;

        // A null string on both sides counts as equal, while one null and one non-null counts as
        // unequal.
        boolean this_present_keyboardText = true && this.isSetKeyboardText();
        boolean that_present_keyboardText = true && that.isSetKeyboardText();
        if (this_present_keyboardText || that_present_keyboardText) {
            if (!(this_present_keyboardText && that_present_keyboardText))
                return false;
            if (!this.keyboardText.equals(that.keyboardText))
                return false;
        }

        // sequenceId is compared by value alone, so the set flags of the two instances play no
        // part here.
        return this.sequenceId == that.sequenceId;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(LKeyboardText other) {
        // Instances of different classes are ordered by class name, so no cast is attempted.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts unset before set. For example, a struct with a null keyboardText
        // compares below one holding any string, before any string contents are looked at.
        lastComparison = Boolean.valueOf(isSetKeyboardText()).compareTo(other.isSetKeyboardText());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKeyboardText()) {
            lastComparison = TBaseHelper.compareTo(this.keyboardText, other.keyboardText);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSequenceId()).compareTo(other.isSetSequenceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reaching this point means both flags match, so the values are compared only when both
        // are set.
        if (isSetSequenceId()) {
            lastComparison = TBaseHelper.compareTo(this.sequenceId, other.sequenceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The protocol reports which scheme class it wants, and the matching factory builds a new
        // scheme object on each call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Both fields are printed whether set or not, and a null string is printed as the word
        // null.
        StringBuilder sb = new StringBuilder("LKeyboardText(");

        sb.append("keyboardText:");
        if (this.keyboardText == null) {
            sb.append("null");
        } else {
            sb.append(this.keyboardText);
        }
        sb.append(", ");
        sb.append("sequenceId:");
        sb.append(this.sequenceId);
        sb.append(")");
        return sb.toString();
    }

    // Only keyboardText is checked here. The sequenceId requirement is enforced by the standard
    // reader, because that field's presence lives in the bitfield and not in the value.
    public void validate() throws TException {
        // check for required fields
        if (keyboardText == null) {
            throw new TProtocolException("Required field 'keyboardText' was not present! Struct: " + toString());
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // The struct is written straight into the object stream through a compact protocol,
            // and any TException is rethrown as an IOException to fit the serialization contract.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization doesn't run the field initializers, so the isset flags are reset here.
            __isset_bitfield = 0;
            // Reading back through the same compact protocol restores both fields and their set
            // flags.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class LKeyboardTextStandardSchemeFactory implements SchemeFactory {
        public LKeyboardTextStandardScheme getScheme() {
            return new LKeyboardTextStandardScheme();
        }
    }

    // Reads fields in any order by id and skips unknown ids and mismatched wire types, then
    // enforces both required fields.
    private static class LKeyboardTextStandardScheme extends StandardScheme<LKeyboardText> {

        public void read(TProtocol iprot, LKeyboardText struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                // A STOP field type marks the end of the struct and ends the loop.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // KEYBOARD_TEXT
                        if (schemeField.type == TType.STRING) {
                            struct.keyboardText = iprot.readString();
                            struct.setKeyboardTextIsSet(true);
                        } else { 
                            // A field with a known id but the wrong wire type is skipped rather
                            // than rejected; if it was required, the checks after the loop then
                            // fail.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // SEQUENCE_ID
                        if (schemeField.type == TType.I32) {
                            struct.sequenceId = iprot.readI32();
                            struct.setSequenceIdIsSet(true);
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
            // This check must use the set flag, because a missing int would still read as 0; a
            // missing keyboardText is caught next by validate as a null.
            if (!struct.isSetSequenceId()) {
                throw new TProtocolException("Required field 'sequenceId' was not found in serialized data! Struct: " + toString());
            }
            struct.validate();
        }

        public void write(TProtocol oprot, LKeyboardText struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // After validate this string is non-null, so the field is written; sequenceId is
            // written with no test of its flag.
            if (struct.keyboardText != null) {
                oprot.writeFieldBegin(KEYBOARD_TEXT_FIELD_DESC);
                oprot.writeString(struct.keyboardText);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(SEQUENCE_ID_FIELD_DESC);
            oprot.writeI32(struct.sequenceId);
            oprot.writeFieldEnd();
            // The STOP marker lets a reader end its field loop, as the read method above does.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class LKeyboardTextTupleSchemeFactory implements SchemeFactory {
        public LKeyboardTextTupleScheme getScheme() {
            return new LKeyboardTextTupleScheme();
        }
    }

    // Writes both fields by position with no ids or type tags, so reader and writer must agree on
    // the order: string first, then int.
    private static class LKeyboardTextTupleScheme extends TupleScheme<LKeyboardText> {

        @Override
        public void write(TProtocol prot, LKeyboardText struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeString(struct.keyboardText);
            oprot.writeI32(struct.sequenceId);
        }

        @Override
        public void read(TProtocol prot, LKeyboardText struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Both flags are set without any test, because this format carries no field headers
            // that could report an absent field.
            struct.keyboardText = iprot.readString();
            struct.setKeyboardTextIsSet(true);
            struct.sequenceId = iprot.readI32();
            struct.setSequenceIdIsSet(true);
        }
    }

}
