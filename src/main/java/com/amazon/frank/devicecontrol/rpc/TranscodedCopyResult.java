/*
 * Carries the result of a transcoded copy request: an int result code with a separate set flag,
 * and a file path string that counts as present when non-null. setResultCode raises the flag,
 * unsetResultCode and clear lower it, and only clear also zeroes the code. equals and hashCode
 * compare the raw code and the path, whereas compareTo also weighs the code's set flag before its
 * value and then orders by path presence and content. The copy constructor copies the flag array
 * and shares the immutable path string.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class TranscodedCopyResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * A single slot records whether resultCode has been set; the path needs none because null
     * means absent.
     */
    private boolean[] __isset_vector = new boolean[1];

    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    @TFieldMetadata(id = 2)
    public String filepath;

    public TranscodedCopyResult() {
    }

    public TranscodedCopyResult(TranscodedCopyResult other) {
        boolean[] otherIssetVector = other.__isset_vector;
        System.arraycopy(otherIssetVector, 0, this.__isset_vector, 0, otherIssetVector.length);
        this.resultCode = other.resultCode;
        String otherFilepath = other.filepath;
        if (otherFilepath != null) {
            this.filepath = otherFilepath;
        }
    }

    /**
     * Marks the code as set, even for 0, and stores the path as passed; a null path stays absent.
     */
    public TranscodedCopyResult(int resultCode, String filepath) {
        this();
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
        this.filepath = filepath;
    }

    public TranscodedCopyResult deepCopy() {
        return new TranscodedCopyResult(this);
    }

    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.filepath = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    /**
     * Only the flag drops; getResultCode keeps returning the old value, and equals and hashCode
     * still compare it.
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

    public String getFilepath() {
        return this.filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void unsetFilepath() {
        this.filepath = null;
    }

    public boolean isSetFilepath() {
        return this.filepath != null;
    }

    /**
     * Passing true does nothing, because a path becomes present only by being assigned a non-null
     * value.
     */
    public void setFilepathIsSet(boolean value) {
        if (!value) {
            this.filepath = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof TranscodedCopyResult) {
            return equals((TranscodedCopyResult) that);
        }
        return false;
    }

    public boolean equals(TranscodedCopyResult that) {
        if (that == null) {
            return false;
        }
        // Result codes must match by value, whether or not either object marks its code as set.
        if (this.resultCode != that.resultCode) {
            return false;
        }
        boolean this_present_filepath = this.filepath != null;
        boolean that_present_filepath = that.filepath != null;
        // Passes when both paths are null or both are equal strings; a single null path fails, for
        // example null against "/a".
        if ((this_present_filepath || that_present_filepath) && (!this_present_filepath || !that_present_filepath || !this.filepath.equals(that.filepath))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // Adds a constant true where the code's presence flag would go, keeping the same
        // presence-then-value shape as the path, so objects that are equal under equals hash
        // alike.
        builder.append(true);
        builder.append(this.resultCode);
        boolean present_filepath = this.filepath != null;
        builder.append(present_filepath);
        if (present_filepath) {
            builder.append(this.filepath);
        }
        return builder.toHashCode();
    }

    public int compareTo(Object obj) {
        int lastComparison;
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        TranscodedCopyResult other = (TranscodedCopyResult) obj;
        int lastComparison2 = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // The values are compared only when the flags, already known to match, are both set; two
        // unset codes tie even if their numbers differ.
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = TBaseHelper.compareTo(this.filepath != null, other.filepath != null);
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        String thisFilepath = this.filepath;
        // A null path here means the other path is null too, since presence was compared just
        // above, so the result is a tie.
        if (thisFilepath == null || (lastComparison = TBaseHelper.compareTo(thisFilepath, other.filepath)) == 0) {
            return 0;
        }
        return lastComparison;
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("TranscodedCopyResult(");
        ret.append("resultCode:");
        ret.append(this.resultCode);
        ret.append(", ");
        ret.append("filepath:");
        String thisFilepath = this.filepath;
        if (thisFilepath == null) {
            ret.append("null");
        } else {
            ret.append(thisFilepath);
        }
        ret.append(")");
        return ret.toString();
    }

    public void validate() throws TException {
    }
}
