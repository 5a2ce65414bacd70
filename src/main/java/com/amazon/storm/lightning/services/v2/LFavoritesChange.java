/*
 * Holds one change to a favorites collection as two required lists of LShortcut, one of entries to
 * add and one to remove, and converts it to and from Thrift protocols. read and write look up a
 * scheme factory in a static map by the protocol's scheme class: the standard scheme writes tagged
 * fields with ids 1 and 2, and the tuple scheme writes just two counts and their elements in a
 * fixed order. The standard scheme's read and write call validate, so a missing list fails there.
 * Java serialization goes through the same write and read over a compact protocol.
 */
package com.amazon.storm.lightning.services.v2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.orig.TBase;
import org.apache.thrift.orig.TBaseHelper;
import org.apache.thrift.orig.TException;
import org.apache.thrift.orig.TFieldIdEnum;
import org.apache.thrift.orig.meta_data.FieldMetaData;
import org.apache.thrift.orig.meta_data.ListMetaData;
import org.apache.thrift.orig.meta_data.StructMetaData;
import org.apache.thrift.orig.protocol.TCompactProtocol;
import org.apache.thrift.orig.protocol.TField;
import org.apache.thrift.orig.protocol.TList;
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

/**
 * A field counts as set exactly when its list reference is non-null; there are no separate set
 * flags, so every set/unset helper below just assigns or tests that reference.
 */
public class LFavoritesChange implements TBase<LFavoritesChange, LFavoritesChange._Fields>, Serializable, Cloneable {
    /**
     * Field descriptors used only by the standard scheme's write; their ids 1 and 2 must match the
     * case labels in the standard read and the ids in _Fields.
     */
    private static final TStruct STRUCT_DESC = new TStruct("LFavoritesChange");
    private static final TField ADD_LIST_FIELD_DESC = new TField("addList", (byte) 15, (short) 1);
    private static final TField REMOVE_LIST_FIELD_DESC = new TField("removeList", (byte) 15, (short) 2);
    /**
     * Keyed by the scheme class that a protocol reports from getScheme(); the static block at the
     * end registers the standard and tuple factories, and read/write fetch a new scheme from here
     * on every call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Filled once in the static block as an unmodifiable EnumMap and registered with FieldMetaData
     * under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public List<LShortcut> addList;
    public List<LShortcut> removeList;

    public LFavoritesChange() {
    }

    /**
     * Stores the given list references as they are, without copying, so later changes to those
     * lists show up in this object.
     */
    public LFavoritesChange(List<LShortcut> addList, List<LShortcut> removeList) {
        this();
        this.addList = addList;
        this.removeList = removeList;
    }

    /**
     * Deep copy: each list gets a new ArrayList whose elements are new LShortcut objects built by
     * LShortcut's copy constructor; a list that is null in the source stays null here.
     */
    public LFavoritesChange(LFavoritesChange other) {
        if (other.isSetAddList()) {
            List<LShortcut> addListCopy = new ArrayList<>();
            for (LShortcut otherElement : other.addList) {
                addListCopy.add(new LShortcut(otherElement));
            }
            this.addList = addListCopy;
        }
        if (other.isSetRemoveList()) {
            List<LShortcut> removeListCopy = new ArrayList<>();
            for (LShortcut otherElement : other.removeList) {
                removeListCopy.add(new LShortcut(otherElement));
            }
            this.removeList = removeListCopy;
        }
    }

    public LFavoritesChange deepCopy() {
        return new LFavoritesChange(this);
    }

    /**
     * Returns the struct to the unset state, after which validate throws until both lists are
     * assigned again.
     */
    public void clear() {
        this.addList = null;
        this.removeList = null;
    }

    /**
     * Treats an unset list as empty, so callers get 0 instead of a NullPointerException.
     */
    public int getAddListSize() {
        return this.addList == null ? 0 : this.addList.size();
    }

    /**
     * Unlike getAddListSize, an unset list gives null here rather than an empty iterator, so
     * callers must check for null.
     */
    public Iterator<LShortcut> getAddListIterator() {
        if (this.addList == null) {
            return null;
        }
        return this.addList.iterator();
    }

    /**
     * Creates the list lazily on first add, which also marks the field as set.
     */
    public void addToAddList(LShortcut elem) {
        if (this.addList == null) {
            this.addList = new ArrayList();
        }
        this.addList.add(elem);
    }

    public List<LShortcut> getAddList() {
        return this.addList;
    }

    /**
     * Returns this so setters can be chained; passing null is the same as unsetAddList.
     */
    public LFavoritesChange setAddList(List<LShortcut> addList) {
        this.addList = addList;
        return this;
    }

    public void unsetAddList() {
        this.addList = null;
    }

    public boolean isSetAddList() {
        return this.addList != null;
    }

    /**
     * Only false has an effect (it nulls the list); true changes nothing, because being set is
     * defined by a non-null list, which the caller must already have assigned.
     */
    public void setAddListIsSet(boolean value) {
        if (!value) {
            this.addList = null;
        }
    }

    /**
     * Same null-as-empty rule as getAddListSize, applied to removeList.
     */
    public int getRemoveListSize() {
        return this.removeList == null ? 0 : this.removeList.size();
    }

    /**
     * Gives null, not an empty iterator, when removeList is unset.
     */
    public Iterator<LShortcut> getRemoveListIterator() {
        if (this.removeList == null) {
            return null;
        }
        return this.removeList.iterator();
    }

    /**
     * Lazily creates removeList on the first add, marking it set.
     */
    public void addToRemoveList(LShortcut elem) {
        if (this.removeList == null) {
            this.removeList = new ArrayList();
        }
        this.removeList.add(elem);
    }

    public List<LShortcut> getRemoveList() {
        return this.removeList;
    }

    /**
     * Chainable setter; null unsets the field.
     */
    public LFavoritesChange setRemoveList(List<LShortcut> removeList) {
        this.removeList = removeList;
        return this;
    }

    public void unsetRemoveList() {
        this.removeList = null;
    }

    public boolean isSetRemoveList() {
        return this.removeList != null;
    }

    /**
     * As with setAddListIsSet, only false acts, clearing removeList.
     */
    public void setRemoveListIsSet(boolean value) {
        if (!value) {
            this.removeList = null;
        }
    }

    /**
     * Generic setter keyed by _Fields: a null value unsets the field, anything else is cast
     * unchecked to List and stored, so a list of the wrong element type is only detected when it
     * is used.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ADD_LIST:
                if (value == null) {
                    unsetAddList();
                    return;
                } else {
                    setAddList((List) value);
                    return;
                }
            case REMOVE_LIST:
                if (value == null) {
                    unsetRemoveList();
                    return;
                } else {
                    setRemoveList((List) value);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns the raw list reference, or null when unset; the default branch is unreachable with
     * only two enum constants.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ADD_LIST:
                return getAddList();
            case REMOVE_LIST:
                return getRemoveList();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field with IllegalArgumentException before the switch, which would otherwise
     * throw NullPointerException on it.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case ADD_LIST:
                return isSetAddList();
            case REMOVE_LIST:
                return isSetRemoveList();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LFavoritesChange) {
            return equals((LFavoritesChange) that);
        }
        return false;
    }

    /**
     * Per field: both unset counts as equal, exactly one set means unequal, and both set falls
     * back to List.equals, which compares elements in order using LShortcut.equals.
     */
    public boolean equals(LFavoritesChange that) {
        if (that == null) {
            return false;
        }
        boolean this_present_addList = isSetAddList();
        boolean that_present_addList = that.isSetAddList();
        if ((this_present_addList || that_present_addList) && !(this_present_addList && that_present_addList && this.addList.equals(that.addList))) {
            return false;
        }
        boolean this_present_removeList = isSetRemoveList();
        boolean that_present_removeList = that.isSetRemoveList();
        if ((this_present_removeList || that_present_removeList) && !(this_present_removeList && that_present_removeList && this.removeList.equals(that.removeList))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name, then field by field: presence first, then contents via
     * TBaseHelper.compareTo. Example: if this has addList set and other does not,
     * Boolean.TRUE.compareTo(Boolean.FALSE) gives 1, so a set list sorts after an unset one and
     * removeList is never looked at.
     */
    public int compareTo(LFavoritesChange other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        LFavoritesChange typedOther = other;
        int lastComparison2 = Boolean.valueOf(isSetAddList()).compareTo(Boolean.valueOf(other.isSetAddList()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // The list comparison runs only when both sides are set, since the presence check above
        // has already returned when they differ.
        if (isSetAddList() && (lastComparison = TBaseHelper.compareTo(this.addList, typedOther.addList)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = Boolean.valueOf(isSetRemoveList()).compareTo(Boolean.valueOf(other.isSetRemoveList()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetRemoveList() && (lastComparison = TBaseHelper.compareTo(this.removeList, typedOther.removeList)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Delegates to _Fields.findByThriftId, so an unknown id yields null rather than an exception.
     */
    @Override // org.apache.thrift.orig.TBase
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the scheme from the protocol's scheme class; only the standard and tuple scheme
     * classes are registered in schemes.
     */
    @Override // org.apache.thrift.orig.TBase
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override // org.apache.thrift.orig.TBase
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints null for an unset list; a set list prints through List.toString, which calls each
     * LShortcut's toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("LFavoritesChange(");
        sb.append("addList:");
        if (this.addList == null) {
            sb.append("null");
        } else {
            sb.append(this.addList);
        }
        sb.append(", ");
        sb.append("removeList:");
        if (this.removeList == null) {
            sb.append("null");
        } else {
            sb.append(this.removeList);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Both lists are required; addList is checked first, so when both are missing the message
     * names only addList. An empty list passes.
     */
    public void validate() throws TException {
        if (this.addList == null) {
            throw new TProtocolException("Required field 'addList' was not present! Struct: " + toString());
        } else if (this.removeList == null) {
            throw new TProtocolException("Required field 'removeList' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization hook: writes the struct with a compact protocol straight onto the object
     * stream and wraps any TException in an IOException so it fits the serialization contract.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Mirror of writeObject; the compact protocol bytes must come from writeObject, and because
     * read goes through the standard scheme, the lists it reads are checked by validate.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Maps each struct field to its protocol id and name; the ids 1 and 2 must agree with the
     * field descriptors and the standard scheme's case labels.
     */
    public enum _Fields implements TFieldIdEnum {
        ADD_LIST((short) 1, "addList"),
        REMOVE_LIST((short) 2, "removeList");

        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Builds the name lookup once when the enum initializes, keyed by the exact field
            // names "addList" and "removeList".
            Map<String, _Fields> byName2 = new HashMap<>();
            byName = byName2;
            Iterator<_Fields> it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = it.next();
                byName2.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Hard-coded id lookup: 1 gives ADD_LIST, 2 gives REMOVE_LIST, and any other id, such as 3
         * or 0, gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId == 2) {
                return REMOVE_LIST;
            }
            if (fieldId != 1) {
                return null;
            }
            return ADD_LIST;
        }

        /**
         * Same lookup, but an unknown id such as 5 throws IllegalArgumentException with the
         * message "Field 5 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Case-sensitive lookup; an unknown name or null gives null from the HashMap.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        @Override // org.apache.thrift.orig.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override // org.apache.thrift.orig.TFieldIdEnum
        public String getFieldName() {
            return this._fieldName;
        }
    }

    private static class LFavoritesChangeStandardSchemeFactory implements SchemeFactory {
        private LFavoritesChangeStandardSchemeFactory() {
        }

        @Override // org.apache.thrift.orig.scheme.SchemeFactory
        public LFavoritesChangeStandardScheme getScheme() {
            return new LFavoritesChangeStandardScheme();
        }
    }

    /**
     * Tagged encoding: each list is written with its field header so a reader can recognize, skip
     * or reorder fields.
     */
    private static class LFavoritesChangeStandardScheme extends StandardScheme<LFavoritesChange> {
        private LFavoritesChangeStandardScheme() {
        }

        /**
         * Reads fields in any order until the stop marker, fills the matching list, and skips
         * everything it does not recognize.
         */
        public void read(TProtocol iprot, LFavoritesChange struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is what writeFieldStop emits after the last field, ending the loop.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // A field with id 1 but not the list type is skipped, leaving addList
                        // null, so the validate call at the end then throws.
                        if (schemeField.type == 15) {
                            TList addListHeader = iprot.readListBegin();
                            // Pre-sizes the list to the element count from the list header; each
                            // element is then read in place by LShortcut.read.
                            struct.addList = new ArrayList(addListHeader.size);
                            for (int i = 0; i < addListHeader.size; i++) {
                                LShortcut elem = new LShortcut();
                                elem.read(iprot);
                                struct.addList.add(elem);
                            }
                            iprot.readListEnd();
                            // Has no effect here, since addList was just assigned a non-null list.
                            struct.setAddListIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 2:
                        if (schemeField.type == 15) {
                            TList removeListHeader = iprot.readListBegin();
                            struct.removeList = new ArrayList(removeListHeader.size);
                            for (int i = 0; i < removeListHeader.size; i++) {
                                LShortcut elem = new LShortcut();
                                elem.read(iprot);
                                struct.removeList.add(elem);
                            }
                            iprot.readListEnd();
                            struct.setRemoveListIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    // Unknown field ids are skipped by type, so data carrying extra fields still
                    // reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Enforces that both lists arrived; a message without either field throws
            // TProtocolException after the whole struct has been consumed.
            struct.validate();
        }

        public void write(TProtocol oprot, LFavoritesChange struct) throws TException {
            // Validating first means a missing list throws before any bytes are written, so no
            // half-written struct reaches the protocol.
            struct.validate();
            oprot.writeStructBegin(LFavoritesChange.STRUCT_DESC);
            if (struct.addList != null) {
                oprot.writeFieldBegin(LFavoritesChange.ADD_LIST_FIELD_DESC);
                // The list header declares element type 12, the same struct element type as the
                // StructMetaData for LShortcut in the static block, along with the current size.
                oprot.writeListBegin(new TList((byte) 12, struct.addList.size()));
                Iterator<LShortcut> it = struct.addList.iterator();
                while (it.hasNext()) {
                    it.next().write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (struct.removeList != null) {
                oprot.writeFieldBegin(LFavoritesChange.REMOVE_LIST_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, struct.removeList.size()));
                Iterator<LShortcut> it2 = struct.removeList.iterator();
                while (it2.hasNext()) {
                    it2.next().write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // Writes the stop marker that the standard read loop relies on to finish.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class LFavoritesChangeTupleSchemeFactory implements SchemeFactory {
        private LFavoritesChangeTupleSchemeFactory() {
        }

        @Override // org.apache.thrift.orig.scheme.SchemeFactory
        public LFavoritesChangeTupleScheme getScheme() {
            return new LFavoritesChangeTupleScheme();
        }
    }

    /**
     * Compact positional encoding: no field headers or stop marker, just the addList count and
     * elements, then the removeList count and elements.
     */
    private static class LFavoritesChangeTupleScheme extends TupleScheme<LFavoritesChange> {
        private LFavoritesChangeTupleScheme() {
        }

        /**
         * Unlike the standard scheme this does not call validate; both lists are dereferenced
         * directly, so the caller must make sure both are non-null.
         */
        public void write(TProtocol prot, LFavoritesChange struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI32(struct.addList.size());
            Iterator<LShortcut> it = struct.addList.iterator();
            while (it.hasNext()) {
                it.next().write(oprot);
            }
            oprot.writeI32(struct.removeList.size());
            Iterator<LShortcut> it2 = struct.removeList.iterator();
            while (it2.hasNext()) {
                it2.next().write(oprot);
            }
        }

        /**
         * Must read in exactly the order write uses, addList then removeList, because nothing in
         * the stream says which list a count belongs to.
         */
        public void read(TProtocol prot, LFavoritesChange struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The TList is built locally only to hold the element count from readI32; no list
            // header is read from the stream.
            TList addListHeader = new TList((byte) 12, iprot.readI32());
            struct.addList = new ArrayList(addListHeader.size);
            for (int i = 0; i < addListHeader.size; i++) {
                LShortcut elem = new LShortcut();
                elem.read(iprot);
                struct.addList.add(elem);
            }
            // Has no effect, because addList was just assigned a new list.
            struct.setAddListIsSet(true);
            // removeList is read second, matching the order in which write emits it.
            TList removeListHeader = new TList((byte) 12, iprot.readI32());
            struct.removeList = new ArrayList(removeListHeader.size);
            for (int i = 0; i < removeListHeader.size; i++) {
                LShortcut elem = new LShortcut();
                elem.read(iprot);
                struct.removeList.add(elem);
            }
            struct.setRemoveListIsSet(true);
        }
    }

    static {
        // Registers one factory per scheme class; these are the only keys that read and write can
        // find in schemes.
        schemes.put(StandardScheme.class, new LFavoritesChangeStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LFavoritesChangeTupleSchemeFactory());
        // Records that both fields are lists of LShortcut structs; the map is wrapped unmodifiable
        // and then published through FieldMetaData for code that inspects struct metadata.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.ADD_LIST, new FieldMetaData("addList", (byte) 1, new ListMetaData((byte) 15, new StructMetaData((byte) 12, LShortcut.class))));
        tmpMap.put(_Fields.REMOVE_LIST, new FieldMetaData("removeList", (byte) 1, new ListMetaData((byte) 15, new StructMetaData((byte) 12, LShortcut.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(LFavoritesChange.class, metaDataMap);
    }
}
