// Stand-in for WhisperPlay's bundled Thrift helpers (com.amazon.whisperplay.thrift), which no
// registry here serves: the hash builder that the annotation-style structs feed field by field.
package com.amazon.whisperplay.thrift;

public class HashCodeBuilder {
    private int total = 17;

    public HashCodeBuilder append(boolean value) {
        return add(value ? 1231 : 1237);
    }

    public HashCodeBuilder append(int value) {
        return add(value);
    }

    public HashCodeBuilder append(long value) {
        return add((int) (value ^ (value >>> 32)));
    }

    public HashCodeBuilder append(double value) {
        return append(Double.doubleToLongBits(value));
    }

    public HashCodeBuilder append(Object value) {
        return add(value == null ? 0 : value.hashCode());
    }

    public int toHashCode() {
        return total;
    }

    private HashCodeBuilder add(int hash) {
        total = total * 37 + hash;
        return this;
    }
}
