/*
 * Holds an address string and a mask string as two optional fields tagged 1 and 2, where null
 * means the field is absent. The typed equals, hashCode and compareTo treat absence the same way:
 * they check presence first and compare values only when both sides hold one. Copies share the
 * String references, which is enough because Java strings are immutable.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class IPAddress {
    @TFieldMetadata(id = 1)
    public String address;
    @TFieldMetadata(id = 2)
    public String mask;

    public IPAddress() {
    }

    public IPAddress(String address, String mask) {
        this();
        this.address = address;
        this.mask = mask;
    }

    /**
     * Copies field by field. A null field in other stays null here because new fields start null,
     * so the null checks only skip assignments that would change nothing.
     */
    public IPAddress(IPAddress other) {
        if (other.address != null) {
            this.address = other.address;
        }
        if (other.mask != null) {
            this.mask = other.mask;
        }
    }

    public IPAddress deepCopy() {
        return new IPAddress(this);
    }

    public void clear() {
        this.address = null;
        this.mask = null;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void unsetAddress() {
        this.address = null;
    }

    public boolean isSetAddress() {
        return this.address != null;
    }

    /**
     * Passing true does nothing, since presence here just means the field is non-null. Only false
     * has an effect, and it clears the address.
     */
    public void setAddressIsSet(boolean value) {
        if (!value) {
            this.address = null;
        }
    }

    public String getMask() {
        return this.mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void unsetMask() {
        this.mask = null;
    }

    public boolean isSetMask() {
        return this.mask != null;
    }

    public void setMaskIsSet(boolean value) {
        if (!value) {
            this.mask = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof IPAddress) {
            return equals((IPAddress) that);
        }
        return false;
    }

    public boolean equals(IPAddress that) {
        if (that == null) {
            return false;
        }
        boolean this_present_address = this.address != null;
        boolean that_present_address = that.address != null;
        // Two absent addresses count as equal. One absent and one present, or two different
        // strings, make the objects unequal. For example, (null, "m") equals (null, "m") but not
        // ("a", "m").
        if ((this_present_address || that_present_address) && (!this_present_address || !that_present_address || !this.address.equals(that.address))) {
            return false;
        }
        boolean this_present_mask = this.mask != null;
        boolean that_present_mask = that.mask != null;
        if ((this_present_mask || that_present_mask) && (!this_present_mask || !that_present_mask || !this.mask.equals(that.mask))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // The presence flags go into the hash alongside the values, mirroring equals, where null
        // and present differ.
        boolean present_address = this.address != null;
        builder.append(present_address);
        if (present_address) {
            builder.append(this.address);
        }
        boolean present_mask = this.mask != null;
        builder.append(present_mask);
        if (present_mask) {
            builder.append(this.mask);
        }
        return builder.toHashCode();
    }

    public int compareTo(Object other) {
        int lastComparison;
        // Objects of another class are ordered by fully qualified class name, and a null other
        // throws NullPointerException from getClass.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        IPAddress typedOther = (IPAddress) other;
        // Presence decides first. When both addresses are null, the value comparison is skipped
        // and ordering falls through to the mask.
        int addressPresentComparison = TBaseHelper.compareTo(this.address != null, typedOther.address != null);
        if (addressPresentComparison != 0) {
            return addressPresentComparison;
        }
        if (this.address != null && (lastComparison = TBaseHelper.compareTo(this.address, typedOther.address)) != 0) {
            return lastComparison;
        }
        int maskPresentComparison = TBaseHelper.compareTo(this.mask != null, typedOther.mask != null);
        if (maskPresentComparison != 0) {
            return maskPresentComparison;
        }
        // Returns 0 when both masks are absent or compare equal, and otherwise returns the mask
        // comparison result.
        if (this.mask == null || (lastComparison = TBaseHelper.compareTo(this.mask, typedOther.mask)) == 0) {
            return 0;
        }
        return lastComparison;
    }

    public void validate() throws TException {
    }

    @Override
    public String toString() {
        // Absent fields print as the word null, for example IPAddress(address:a, mask:null).
        StringBuffer sb = new StringBuffer("IPAddress(");
        sb.append("address:");
        if (this.address == null) {
            sb.append("null");
        } else {
            sb.append(this.address);
        }
        sb.append(", ");
        sb.append("mask:");
        if (this.mask == null) {
            sb.append("null");
        } else {
            sb.append(this.mask);
        }
        sb.append(")");
        return sb.toString();
    }
}
