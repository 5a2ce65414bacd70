/*
 * Holds an int resultCode together with an optional list of OngoingStreamingItem entries, and
 * provides copying, clearing, equality, hashing, ordering and printing for them using the
 * whisperplay thrift helpers. Whether resultCode was assigned is tracked in a one-slot boolean
 * vector, while items counts as present exactly when it is non-null. The resultCode setters and
 * the two-argument constructor raise that flag, clear and unsetResultCode lower it, and compareTo
 * reads the flag before the value, so writing the public resultCode field directly leaves the flag
 * as it was.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GetOngoingStreamingSessionsResult {
    /**
     * Slot in __isset_vector that records whether resultCode was assigned, matching isSetIndex on
     * the field below.
     */
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * An int has no null to mark absence, so presence of resultCode is kept here instead of in the
     * field itself.
     */
    private boolean[] __isset_vector;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;
    @TFieldMetadata(id = 2)
    public List<OngoingStreamingItem> items;

    /**
     * The vector is allocated here rather than at its declaration, so any constructor that does
     * not chain to this() must allocate it itself, as the copy constructor does.
     */
    public GetOngoingStreamingSessionsResult() {
        this.__isset_vector = new boolean[1];
    }

    /**
     * Copies the flag and resultCode, then builds a new ArrayList holding a new
     * OngoingStreamingItem for each source element, so edits to the copy's list do not reach the
     * source; a null items stays null.
     */
    public GetOngoingStreamingSessionsResult(GetOngoingStreamingSessionsResult other) {
        this.__isset_vector = new boolean[1];
        boolean[] otherIsset = other.__isset_vector;
        System.arraycopy(otherIsset, 0, this.__isset_vector, 0, otherIsset.length);
        this.resultCode = other.resultCode;
        if (other.items != null) {
            List<OngoingStreamingItem> __other_items = other.items;
            List<OngoingStreamingItem> __this__items = new ArrayList<>();
            for (OngoingStreamingItem other_element : __other_items) {
                __this__items.add(new OngoingStreamingItem(other_element));
            }
            this.items = __this__items;
        }
    }

    /**
     * Marks resultCode as set even when it is 0, but keeps the caller's list itself, so later
     * edits to that list show through this object.
     */
    public GetOngoingStreamingSessionsResult(int resultCode, List<OngoingStreamingItem> items) {
        this();
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
        this.items = items;
    }

    public GetOngoingStreamingSessionsResult deepCopy() {
        return new GetOngoingStreamingSessionsResult(this);
    }

    /**
     * Afterwards isSetResultCode and isSetItems are both false, yet toString still prints
     * resultCode:0.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.items = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    /**
     * Only lowers the flag; resultCode keeps its old value, which getResultCode, equals and
     * toString still see.
     */
    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public int getItemsSize() {
        List<OngoingStreamingItem> list = this.items;
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null rather than an empty iterator when items is unset, unlike getItemsSize, which
     * reports 0 in that case.
     */
    public Iterator<OngoingStreamingItem> getItemsIterator() {
        List<OngoingStreamingItem> list = this.items;
        if (list == null) {
            return null;
        }
        return list.iterator();
    }

    /**
     * Creates an ArrayList on first use, so adding to a cleared object makes items present again.
     */
    public void addToItems(OngoingStreamingItem elem) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(elem);
    }

    public List<OngoingStreamingItem> getItems() {
        return this.items;
    }

    public void setItems(List<OngoingStreamingItem> value) {
        this.items = value;
    }

    public void unsetItems() {
        this.items = null;
    }

    public boolean isSetItems() {
        return this.items != null;
    }

    /**
     * Passing true does nothing; items only becomes present by assigning a non-null list.
     */
    public void setItemsIsSet(boolean value) {
        if (!value) {
            this.items = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetOngoingStreamingSessionsResult) {
            return equals((GetOngoingStreamingSessionsResult) that);
        }
        return false;
    }

    /**
     * resultCode is compared by value alone, without its set flag; items must be both null, or
     * both non-null and equal under List.equals, which compares elements pairwise in order.
     */
    public boolean equals(GetOngoingStreamingSessionsResult that) {
        if (that == null) {
            return false;
        }
        if (this.resultCode != that.resultCode) {
            return false;
        }
        boolean this_present_items = this.items != null;
        boolean that_present_items = that.items != null;
        if (this_present_items || that_present_items) {
            if (!this_present_items || !that_present_items) {
                return false;
            }
            if (!this.items.equals(that.items)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Feeds a constant, resultCode, a presence flag and then the list, so a null list and an empty
     * list contribute different inputs.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(true);
        builder.append(this.resultCode);
        boolean present_items = this.items != null;
        builder.append(present_items);
        if (present_items) {
            builder.append(this.items);
        }
        return builder.toHashCode();
    }

    /**
     * Throws NullPointerException when other is null, since getClass is called on it; objects of
     * different classes are ordered by class name. Fields are then compared in id order: the
     * resultCode flag, resultCode only when that flag is set, items presence, then items.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        GetOngoingStreamingSessionsResult typedOther = (GetOngoingStreamingSessionsResult) other;
        int lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = TBaseHelper.compareTo(this.items != null, typedOther.items != null);
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // When both lists are null, lastComparison still holds 0 from the earlier steps, so two
        // instances with unset flags and null items compare as 0.
        if (this.items == null || (lastComparison = TBaseHelper.compareTo(this.items, typedOther.items)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * No field is checked, so an instance with an unset resultCode and null items passes.
     */
    public void validate() throws TException {
    }

    /**
     * resultCode is printed whether or not its flag is set.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("GetOngoingStreamingSessionsResult(");
        ret.append("resultCode:");
        ret.append(this.resultCode);
        ret.append(", ");
        ret.append("items:");
        if (this.items == null) {
            ret.append("null");
        } else {
            ret.append(this.items);
        }
        ret.append(")");
        return ret.toString();
    }
}
