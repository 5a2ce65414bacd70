/*
 * Holds an image reply made of a required text URI and a required binary image, and moves it
 * through Thrift protocols. read and write look up the protocol's scheme class in the static
 * schemes map and hand the struct either to the standard scheme, which tags each field with its id
 * and type, or to the tuple scheme, which writes the two values back to back. Field presence is
 * tracked only by nullness, so setURIIsSet(false) and setImageIsSet(false) null the field and
 * passing true does nothing. validate runs at the end of every standard read and before every
 * standard write, and Java serialization is routed through the compact protocol.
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
import java.util.Iterator;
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

public class LImageResponse implements TBase<LImageResponse, LImageResponse._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("LImageResponse");
    /**
     * Field descriptors written by the standard scheme: type 11 is Thrift's string type, which
     * also carries binary, and the shorts are the field ids 1 and 2 that the standard read
     * switches on.
     */
    private static final TField URI_FIELD_DESC = new TField("URI", (byte) 11, (short) 1);
    private static final TField IMAGE_FIELD_DESC = new TField("image", (byte) 11, (short) 2);
    /**
     * Keyed by the scheme class a protocol reports from getScheme(). read and write depend on both
     * entries being put in by the static block below.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Public, unmodifiable description of both fields. It is also registered with FieldMetaData,
     * so code working from metadata can find it by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public String URI;
    public ByteBuffer image;

    static {
        schemes.put(StandardScheme.class, new LImageResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LImageResponseTupleSchemeFactory());
        Map tmpMap = new EnumMap(_Fields.class);
        // The byte 1 marks the field as required. The extra true on the image entry flags that
        // string value as binary.
        tmpMap.put(_Fields.URI, new FieldMetaData("URI", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IMAGE, new FieldMetaData("image", (byte) 1, new FieldValueMetaData((byte) 11, true)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(LImageResponse.class, metaDataMap);
    }

    /**
     * Maps between wire ids, field names and enum constants, so generic code can name a field
     * without reflection.
     */
    public enum _Fields implements TFieldIdEnum {
        URI((short) 1, "URI"),
        IMAGE((short) 2, "image");
        
        /**
         * Filled once in the static block from each constant's field name. A lookup with an
         * unknown or null name returns null.
         */
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            byName = new HashMap();
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields field = (_Fields) iterator.next();
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * An unknown id returns null rather than throwing, and fieldForId passes that null
         * straight on to its caller.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return URI;
                case 2:
                    return IMAGE;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            // For example, id 3 produces the message "Field 3 doesn't exist!".
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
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
    }

    private static class LImageResponseStandardScheme extends StandardScheme<LImageResponse> {
        private LImageResponseStandardScheme() {
        }

        /**
         * Reads tagged fields until the stop marker (type 0) and accepts them in any order. A
         * known id is taken only when its wire type is 11. Any other type, and any unknown id, is
         * skipped, so extra or mismatched fields from a sender do not break decoding.
         */
        public void read(TProtocol iprot, LImageResponse struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    // The required-field check happens only after the whole struct has been read,
                    // so a reply missing URI or image fails here with a TProtocolException.
                    struct.validate();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.URI = iprot.readString();
                        struct.setURIIsSet(true);
                        break;
                    case (short) 2:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.image = iprot.readBinary();
                        struct.setImageIsSet(true);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // Each field is closed, including skipped ones, before the next field header is
                // read.
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot, LImageResponse struct) throws TException {
            // Validating first means that a struct with either field null throws before any bytes
            // are written.
            struct.validate();
            oprot.writeStructBegin(LImageResponse.STRUCT_DESC);
            if (struct.URI != null) {
                oprot.writeFieldBegin(LImageResponse.URI_FIELD_DESC);
                oprot.writeString(struct.URI);
                oprot.writeFieldEnd();
            }
            if (struct.image != null) {
                oprot.writeFieldBegin(LImageResponse.IMAGE_FIELD_DESC);
                oprot.writeBinary(struct.image);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop at type 0.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class LImageResponseStandardSchemeFactory implements SchemeFactory {
        private LImageResponseStandardSchemeFactory() {
        }

        public LImageResponseStandardScheme getScheme() {
            return new LImageResponseStandardScheme();
        }
    }

    private static class LImageResponseTupleScheme extends TupleScheme<LImageResponse> {
        private LImageResponseTupleScheme() {
        }

        /**
         * Tuple encoding has no field headers or presence bits. Both required values go out in a
         * fixed order, so read must take URI first and then image.
         */
        public void write(TProtocol prot, LImageResponse struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeString(struct.URI);
            oprot.writeBinary(struct.image);
        }

        /**
         * Reads in the same order that write uses and marks both fields present. validate is not
         * called on this path.
         */
        public void read(TProtocol prot, LImageResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.URI = iprot.readString();
            struct.setURIIsSet(true);
            struct.image = iprot.readBinary();
            struct.setImageIsSet(true);
        }
    }

    private static class LImageResponseTupleSchemeFactory implements SchemeFactory {
        private LImageResponseTupleSchemeFactory() {
        }

        public LImageResponseTupleScheme getScheme() {
            return new LImageResponseTupleScheme();
        }
    }

    /**
     * Stores the given buffer itself, so later changes to its contents or position show through in
     * this object.
     */
    public LImageResponse(String URI, ByteBuffer image) {
        this();
        this.URI = URI;
        this.image = image;
    }

    /**
     * The URI string is shared between the two objects. The image bytes are copied through
     * TBaseHelper.copyBinary, so the two objects do not share a buffer.
     */
    public LImageResponse(LImageResponse other) {
        if (other.isSetURI()) {
            this.URI = other.URI;
        }
        if (other.isSetImage()) {
            this.image = TBaseHelper.copyBinary(other.image);
        }
    }

    public LImageResponse deepCopy() {
        return new LImageResponse(this);
    }

    public void clear() {
        this.URI = null;
        this.image = null;
    }

    public String getURI() {
        return this.URI;
    }

    public LImageResponse setURI(String URI) {
        this.URI = URI;
        return this;
    }

    public void unsetURI() {
        this.URI = null;
    }

    public boolean isSetURI() {
        return this.URI != null;
    }

    public void setURIIsSet(boolean value) {
        if (!value) {
            this.URI = null;
        }
    }

    /**
     * Trims the buffer to exactly its remaining bytes and stores the trimmed buffer back in the
     * field, so the field's buffer may be replaced as a side effect. For example, a 100-byte
     * backing array with 40 bytes remaining comes back as a 40-byte array holding only those
     * bytes.
     */
    public byte[] getImage() {
        setImage(TBaseHelper.rightSize(this.image));
        return this.image == null ? null : this.image.array();
    }

    /**
     * Returns the stored buffer unchanged, with its position and limit, and without the trim that
     * getImage may do.
     */
    public ByteBuffer bufferForImage() {
        return this.image;
    }

    /**
     * A null array clears the image. Otherwise the array is wrapped as it is and stored directly.
     */
    public LImageResponse setImage(byte[] image) {
        setImage(image == null ? (ByteBuffer) null : ByteBuffer.wrap(image));
        return this;
    }

    public LImageResponse setImage(ByteBuffer image) {
        this.image = image;
        return this;
    }

    public void unsetImage() {
        this.image = null;
    }

    public boolean isSetImage() {
        return this.image != null;
    }

    public void setImageIsSet(boolean value) {
        if (!value) {
            this.image = null;
        }
    }

    /**
     * A null value unsets the field. The IMAGE case expects a ByteBuffer, whereas getFieldValue
     * returns a byte[] for the same field.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case URI:
                if (value == null) {
                    unsetURI();
                    return;
                } else {
                    setURI((String) value);
                    return;
                }
            case IMAGE:
                if (value == null) {
                    unsetImage();
                    return;
                } else {
                    setImage((ByteBuffer) value);
                    return;
                }
            default:
                return;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case URI:
                return getURI();
            case IMAGE:
                return getImage();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        // A null field is rejected before the switch is reached.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case URI:
                return isSetURI();
            case IMAGE:
                return isSetImage();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LImageResponse) {
            return equals((LImageResponse) that);
        }
        return false;
    }

    /**
     * Two structs are equal when each field is either unset on both sides or set on both sides
     * with equal values. ByteBuffer.equals compares only the remaining bytes, not the whole
     * backing arrays.
     */
    public boolean equals(LImageResponse that) {
        if (that == null) {
            return false;
        }
        boolean this_present_URI = isSetURI();
        boolean that_present_URI = that.isSetURI();
        if (this_present_URI || that_present_URI) {
            if (!this_present_URI || !that_present_URI || !this.URI.equals(that.URI)) {
                return false;
            }
        }
        boolean this_present_image = isSetImage();
        boolean that_present_image = that.isSetImage();
        if (this_present_image || that_present_image) {
            if (!this_present_image || !that_present_image || !this.image.equals(that.image)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name. Then, for each field in id order, an unset field sorts before a
     * set one (Boolean false sorts below true), and values are compared only when both are set.
     * The first non-zero result is returned.
     */
    public int compareTo(LImageResponse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetURI()).compareTo(Boolean.valueOf(other.isSetURI()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetURI()) {
            lastComparison = TBaseHelper.compareTo(this.URI, other.URI);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImage()).compareTo(Boolean.valueOf(other.isSetImage()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImage()) {
            lastComparison = TBaseHelper.compareTo(this.image, other.image);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Dispatches on the protocol's scheme class, so a TTupleProtocol gets the tuple layout and
     * other protocols get the standard one.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("LImageResponse(");
        sb.append("URI:");
        if (this.URI == null) {
            sb.append("null");
        } else {
            sb.append(this.URI);
        }
        sb.append(", ");
        sb.append("image:");
        if (this.image == null) {
            sb.append("null");
        } else {
            // Binary content is rendered through TBaseHelper rather than through the buffer's own
            // toString.
            TBaseHelper.toString(this.image, sb);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * URI is checked before image, so when both are missing only the URI error is reported.
     */
    public void validate() throws TException {
        if (this.URI == null) {
            throw new TProtocolException("Required field 'URI' was not present! Struct: " + toString());
        } else if (this.image == null) {
            throw new TProtocolException("Required field 'image' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization writes the struct in Thrift compact form onto the object stream. Any
     * TException, including a validate failure, comes out as an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads the same compact encoding that writeObject produces. The compact protocol uses the
     * standard scheme, so this read also validates.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Leaves both fields null, so the object fails validate until both have been set.
     */
    public LImageResponse() {
    }
}
