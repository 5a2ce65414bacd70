/*
 * Implements TBase for a struct with no fields, and _Fields has no constants, so the field-keyed
 * methods have nothing to act on. setFieldValue and clear do nothing, fieldForId returns null, and
 * getFieldValue and isSet throw. Under the tuple scheme, read and write both leave the stream
 * untouched.
 */
package com.amazon.storm.lightning.services.v2;

import org.apache.thrift.orig.TBase;
import org.apache.thrift.orig.TException;
import org.apache.thrift.orig.TFieldIdEnum;
import org.apache.thrift.orig.protocol.TField;
import org.apache.thrift.orig.protocol.TProtocol;
import org.apache.thrift.orig.protocol.TProtocolUtil;
import org.apache.thrift.orig.protocol.TStruct;
import org.apache.thrift.orig.protocol.TType;
import org.apache.thrift.orig.scheme.TupleScheme;

/**
 * A favourite shortcut, element of the LFavoritesChange lists. LFavoritesChange names no field of
 * it, so it holds none: reading skips every field it is sent, and writing gives an empty struct.
 */
@SuppressWarnings({"UnusedDeclaration"})
public class LShortcut implements TBase<LShortcut, LShortcut._Fields> {
    // The name passed to writeStructBegin.
    private static final TStruct STRUCT_DESC = new TStruct("LShortcut");

    public enum _Fields implements TFieldIdEnum {
        ;

        public short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    public LShortcut() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public LShortcut(LShortcut other) {
    }

    public LShortcut deepCopy() {
        return new LShortcut(this);
    }

    @Override
    public void clear() {
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
    }

    @Override
    public Object getFieldValue(_Fields field) {
        throw new IllegalStateException();
    }

    @Override
    public boolean isSet(_Fields field) {
        // The only _Fields value a caller can pass is null, so this check is the one that throws.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        throw new IllegalStateException();
    }

    @Override
    public int compareTo(LShortcut other) {
        // other must not be null; any two LShortcut instances compare as 0.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return null;
    }

    public void read(TProtocol iprot) throws TException {
        // The tuple form of a struct without fields carries no bytes.
        if (iprot.getScheme() == TupleScheme.class) {
            return;
        }
        iprot.readStructBegin();
        while (true) {
            // Field headers are read until STOP and each value is skipped by its type, so fields
            // of any id are consumed without error.
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == TType.STOP) {
                break;
            }
            TProtocolUtil.skip(iprot, schemeField.type);
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        // Writing nothing here matches read's early return under the tuple scheme.
        if (oprot.getScheme() == TupleScheme.class) {
            return;
        }
        oprot.writeStructBegin(STRUCT_DESC);
        // The stop marker alone is what read sees before it leaves its loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "LShortcut()";
    }
}
