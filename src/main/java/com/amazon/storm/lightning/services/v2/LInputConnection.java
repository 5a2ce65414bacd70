/*
 * Holds a network endpoint made of a required address string and a required int port, with
 * set/unset, equality, ordering and validation helpers in the Thrift manner. An int cannot be
 * null, so port presence lives in a one-slot boolean vector. setPort, setPortIsSet, unsetPort,
 * clear and the copy constructor all update that vector, while address presence is simply its
 * nullness. The TFieldMetadata annotations carry the wire ids, and isSetIndex ties port to slot 0
 * of the vector.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;
import com.amazon.whisperplay.thrift.TProtocolException;

public class LInputConnection {
    private static final int __PORT_ISSET_ID = 0;
    private boolean[] __isset_vector = new boolean[1];
    @TFieldMetadata(id = 1)
    public String address;
    @TFieldMetadata(id = 2, isSetIndex = 0)
    public int port;

    /**
     * Marks the port present even when it is 0, so validate accepts the result whenever address is
     * non-null.
     */
    public LInputConnection(String address, int port) {
        this();
        this.address = address;
        this.port = port;
        setPortIsSet(true);
    }

    /**
     * Copies the presence flags too, so a port that is unset in the source stays unset in the
     * copy.
     */
    public LInputConnection(LInputConnection other) {
        this.__isset_vector = new boolean[1];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.address != null) {
            this.address = other.address;
        }
        this.port = other.port;
    }

    public LInputConnection deepCopy() {
        return new LInputConnection(this);
    }

    /**
     * Sets port back to 0 and marks it unset, so isSetPort is false and getPort returns 0.
     */
    public void clear() {
        this.address = null;
        setPortIsSet(false);
        this.port = 0;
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

    public void setAddressIsSet(boolean value) {
        if (!value) {
            this.address = null;
        }
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        this.port = port;
        setPortIsSet(true);
    }

    /**
     * Only the flag changes, so getPort still returns the previously stored number.
     */
    public void unsetPort() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetPort() {
        return this.__isset_vector[0];
    }

    public void setPortIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LInputConnection) {
            return equals((LInputConnection) that);
        }
        return false;
    }

    /**
     * Port is compared by value alone, without its presence flag. For example, a cleared instance
     * and one with the same address after setPort(0) compare equal.
     */
    public boolean equals(LInputConnection that) {
        if (that == null) {
            return false;
        }
        boolean this_present_address = this.address != null;
        boolean that_present_address = that.address != null;
        if (this_present_address || that_present_address) {
            if (!this_present_address || !that_present_address || !this.address.equals(that.address)) {
                return false;
            }
        }
        if (this.port != that.port) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name, then by address presence and value, then by port presence and value,
     * with unset sorting before set. Once the classes match, the casts to LInputConnection hold.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = TBaseHelper.compareTo(this.address != null, ((LInputConnection) other).address != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.address != null) {
            lastComparison = TBaseHelper.compareTo(this.address, ((LInputConnection) other).address);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], ((LInputConnection) other).__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[0]) {
            lastComparison = TBaseHelper.compareTo(this.port, ((LInputConnection) other).port);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("LInputConnection(");
        sb.append("address:");
        if (this.address == null) {
            sb.append("null");
        } else {
            sb.append(this.address);
        }
        sb.append(", ");
        // The port is printed even when unset, showing whatever value is stored at that moment.
        sb.append("port:").append(this.port);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Address is checked first. A port of 0 passes as long as its flag is set.
     */
    public void validate() throws TException {
        if (this.address == null) {
            throw new TProtocolException("Required field 'address' is unset! Struct:" + toString());
        } else if (!this.__isset_vector[0]) {
            throw new TProtocolException("Required field 'port' is unset! Struct:" + toString());
        }
    }

    public LInputConnection() {
    }
}
