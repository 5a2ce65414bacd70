/*
 * Holds two int fields, each with its own presence flag in a two-slot boolean array, because an
 * int cannot be null. The setters and the two-argument constructor mark a field present, while the
 * unset methods and clear drop the flag. compareTo orders by flag and then by value, whereas
 * equals, hashCode and toString use only the values. Copies are made through the copy constructor,
 * which duplicates both values and flags.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class DiskFormatResult {
    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;
    private static final int __RESULTCODE_ISSET_ID = 0;
    @TFieldMetadata(id=2, isSetIndex=1)
    public int executionResult;
    private static final int __EXECUTIONRESULT_ISSET_ID = 1;
    /**
     * Slot 0 tracks resultCode and slot 1 tracks executionResult, matching the isSetIndex values
     * in the annotations; swapping the indexes would make each isSet method report the other
     * field.
     */
    private boolean[] __isset_vector;

    public DiskFormatResult() {
        this.__isset_vector = new boolean[2];
    }

    public DiskFormatResult(DiskFormatResult that) {
        this.__isset_vector = new boolean[2];
        // Copies both flags as well as both values, so the copy reports the same presence.
        System.arraycopy(that.__isset_vector, 0, this.__isset_vector, 0, that.__isset_vector.length);
        this.resultCode = that.resultCode;
        this.executionResult = that.executionResult;
    }

    public DiskFormatResult(int resultCode, int executionResult) {
        // Allocates the flag array before the two setIsSet calls below write into it; without it
        // those writes would throw NullPointerException.
        this();
        this.resultCode = resultCode;
        this.setResultCodeIsSet(true);
        this.executionResult = executionResult;
        this.setExecutionResultIsSet(true);
    }

    public DiskFormatResult deepCopy() {
        return new DiskFormatResult(this);
    }

    /**
     * Resets both flags to false and both values to 0, matching a freshly built object.
     */
    public void clear() {
        this.setResultCodeIsSet(false);
        this.resultCode = 0;
        this.setExecutionResultIsSet(false);
        this.executionResult = 0;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.setResultCodeIsSet(true);
    }

    /**
     * Clears the flag only; the value stays and still counts in equals, hashCode and toString.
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

    public int getExecutionResult() {
        return this.executionResult;
    }

    public void setExecutionResult(int executionResult) {
        this.executionResult = executionResult;
        this.setExecutionResultIsSet(true);
    }

    public void unsetExecutionResult() {
        this.__isset_vector[1] = false;
    }

    public boolean isSetExecutionResult() {
        return this.__isset_vector[1];
    }

    public void setExecutionResultIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    public boolean equals(Object that) {
        if (null == that) {
            return false;
        }
        if (that instanceof DiskFormatResult) {
            return this.equals((DiskFormatResult)that);
        }
        return false;
    }

    /**
     * Compares raw values only and ignores the flags, so a result whose resultCode is an unset 0
     * equals one whose resultCode was set to 0.
     */
    public boolean equals(DiskFormatResult that) {
        if (null == that) {
            return false;
        }
        if (this.resultCode != that.resultCode) {
            return false;
        }
        if (this.executionResult != that.executionResult) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // Constant true values stand in for presence, so the hash depends only on the two ints,
        // consistent with equals.
        builder.append(true);
        builder.append(this.resultCode);
        builder.append(true);
        builder.append(this.executionResult);
        return builder.toHashCode();
    }

    public int compareTo(Object o) {
        int lastComparison = 0;
        if (!this.getClass().equals(o.getClass())) {
            return this.getClass().getName().compareTo(o.getClass().getName());
        }
        DiskFormatResult other = (DiskFormatResult) o;
        // Compares flag first and then value, for each field in order. An unset resultCode sorts
        // before a set one, and two unset fields tie whatever they hold: 3 and 7, both unset, give
        // 0 here while equals returns false.
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[0]) {
            lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[1], other.__isset_vector[1]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[1]) {
            lastComparison = TBaseHelper.compareTo(this.executionResult, other.executionResult);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return lastComparison;
    }

    /**
     * Prints both values even when their flags are false.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("DiskFormatResult(");
        sb.append("resultCode:");
        sb.append(this.resultCode);
        sb.append(", ");
        sb.append("executionResult:");
        sb.append(this.executionResult);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so any flag state passes.
     */
    public void validate() throws TException {
    }

}
