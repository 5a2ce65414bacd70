/*
 * Carries the result of a certificates request: an int result code whose presence lives in a
 * one-slot flag array, and a list of certificate strings that counts as present when non-null.
 * Setting the code raises the flag, and unsetting it lowers the flag without clearing the number.
 * The list can be replaced whole or grown one element at a time, and the first add creates it.
 * equals and hashCode use the raw code and the list contents, compareTo orders by the code's flag,
 * then the code, then the list, and the copy constructor builds a new list holding the same
 * strings.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StreamingCertificatesResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Slot 0 tracks whether resultCode is set, since an int field cannot show absence by being
     * null.
     */
    private boolean[] __isset_vector = new boolean[1];

    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    @TFieldMetadata(id = 2)
    public List<String> serverCertificates;

    public StreamingCertificatesResult() {
    }

    /**
     * Builds a fresh ArrayList so that later adds or removals on either object do not affect the
     * other; the element strings are shared, which is harmless because String is immutable.
     */
    public StreamingCertificatesResult(StreamingCertificatesResult other) {
        boolean[] otherIssetVector = other.__isset_vector;
        System.arraycopy(otherIssetVector, 0, this.__isset_vector, 0, otherIssetVector.length);
        this.resultCode = other.resultCode;
        if (other.serverCertificates != null) {
            List<String> __this__serverCertificates = new ArrayList<>();
            for (String other_element : other.serverCertificates) {
                __this__serverCertificates.add(other_element);
            }
            this.serverCertificates = __this__serverCertificates;
        }
    }

    /**
     * Marks resultCode as set even for 0. The list reference is kept as passed, so the caller and
     * this object share it, and a null list leaves the field absent.
     */
    public StreamingCertificatesResult(int resultCode, List<String> serverCertificates) {
        this();
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
        this.serverCertificates = serverCertificates;
    }

    public StreamingCertificatesResult deepCopy() {
        return new StreamingCertificatesResult(this);
    }

    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.serverCertificates = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    /**
     * Treats a missing list as empty and returns 0 instead of throwing.
     */
    public int getServerCertificatesSize() {
        List<String> certificates = this.serverCertificates;
        if (certificates == null) {
            return 0;
        }
        return certificates.size();
    }

    /**
     * Unlike the size accessor, returns null rather than an empty iterator when no list exists, so
     * callers must check before iterating.
     */
    public Iterator<String> getServerCertificatesIterator() {
        List<String> certificates = this.serverCertificates;
        if (certificates == null) {
            return null;
        }
        return certificates.iterator();
    }

    /**
     * Creates the list on first use, so adding to a freshly built result works; for example, two
     * adds on an empty instance leave a list of size 2 and make isSetServerCertificates true.
     */
    public void addToServerCertificates(String elem) {
        if (this.serverCertificates == null) {
            this.serverCertificates = new ArrayList<>();
        }
        this.serverCertificates.add(elem);
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in this object.
     */
    public List<String> getServerCertificates() {
        return this.serverCertificates;
    }

    public void setServerCertificates(List<String> serverCertificates) {
        this.serverCertificates = serverCertificates;
    }

    public void unsetServerCertificates() {
        this.serverCertificates = null;
    }

    public boolean isSetServerCertificates() {
        return this.serverCertificates != null;
    }

    public void setServerCertificatesIsSet(boolean value) {
        if (!value) {
            this.serverCertificates = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof StreamingCertificatesResult) {
            return equals((StreamingCertificatesResult) that);
        }
        return false;
    }

    public boolean equals(StreamingCertificatesResult that) {
        // resultCode is compared by value alone, ignoring its set flag.
        if (that == null || this.resultCode != that.resultCode) {
            return false;
        }
        boolean this_present_serverCertificates = this.serverCertificates != null;
        boolean that_present_serverCertificates = that.serverCertificates != null;
        if (this_present_serverCertificates || that_present_serverCertificates) {
            if (!this_present_serverCertificates || !that_present_serverCertificates) {
                return false;
            }
            // List equality checks elements pairwise in order, so the same certificates in a
            // different order make the results unequal.
            if (!this.serverCertificates.equals(that.serverCertificates)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(true);
        builder.append(this.resultCode);
        boolean present_serverCertificates = this.serverCertificates != null;
        builder.append(present_serverCertificates);
        if (present_serverCertificates) {
            builder.append(this.serverCertificates);
        }
        return builder.toHashCode();
    }

    public int compareTo(Object obj) {
        int lastComparison;
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        StreamingCertificatesResult other = (StreamingCertificatesResult) obj;
        int lastComparison2 = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // The codes are compared only when both flags are set, so two unset codes tie whatever
        // their numbers.
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = TBaseHelper.compareTo(this.serverCertificates != null, other.serverCertificates != null);
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        List<String> certificates = this.serverCertificates;
        // Both lists are present or both are absent here; when this list is null the other one is
        // too, so the results tie.
        if (certificates == null || (lastComparison = TBaseHelper.compareTo(certificates, other.serverCertificates)) == 0) {
            return 0;
        }
        return lastComparison;
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("StreamingCertificatesResult(");
        ret.append("resultCode:");
        ret.append(this.resultCode);
        ret.append(", ");
        ret.append("serverCertificates:");
        List<String> certificates = this.serverCertificates;
        // A missing list prints as null, while an empty list prints as the list's own text form.
        if (certificates == null) {
            ret.append("null");
        } else {
            ret.append(certificates);
        }
        ret.append(")");
        return ret.toString();
    }

    public void validate() throws TException {
    }
}
