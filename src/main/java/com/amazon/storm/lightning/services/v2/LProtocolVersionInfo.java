/*
 * Carries a protocol version as major, minor and sub numbers, plus a version text and an extra
 * query string. The no-argument constructor and clear both fill in default values. The three int
 * fields track presence in __isset_vector, indexed by the constants at the end of the class, while
 * the two strings count as present when non-null. The @TFieldMetadata annotations give each field
 * its id and, for the ints, its slot in that vector. equals, compareTo and toString all consult
 * these presence rules, so an int field counts in them once its flag is set.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

/**
 * Version information of the Lightning protocol.
 */
public class LProtocolVersionInfo {

    /**
     * isSetIndex 0 must equal __MAJORVERSION_ISSET_ID, because the setters index __isset_vector
     * through that constant while the annotation names the slot directly.
     */
    @TFieldMetadata(isSetIndex = 0, id = 1)
    public int majorVersion;

    @TFieldMetadata(isSetIndex = 1, id = 2)
    public int minorVersion;

    @TFieldMetadata(isSetIndex = 2, id = 3)
    public int subVersion;

    /**
     * The string fields carry no isSetIndex, because their presence is their non-null value.
     */
    @TFieldMetadata(id = 4)
    public String versionString;

    @TFieldMetadata(id = 5)
    public String queryExtra;

    /**
     * These defaults describe version 2.8.0 but leave every flag in __isset_vector false, so
     * equals, compareTo and toString skip the three ints until a setter marks them.
     */
    public LProtocolVersionInfo() {
        majorVersion = 2;
        minorVersion = 8;
        subVersion = 0;
        versionString = "Lightning 2.8.0";
        queryExtra = "";
    }

    public LProtocolVersionInfo(LProtocolVersionInfo other) {
        // Copying the flags element by element gives each instance its own array; sharing the
        // reference would let a setter on the copy change the source's flags.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        majorVersion = other.majorVersion;
        minorVersion = other.minorVersion;
        subVersion = other.subVersion;
        // A null source string leaves the copy's field at its initial null, which is the same
        // unset state.
        if (other.versionString != null) {
            versionString = other.versionString;
        }
        if (other.queryExtra != null) {
            queryExtra = other.queryExtra;
        }
    }

    public LProtocolVersionInfo deepCopy() {
        return new LProtocolVersionInfo(this);
    }

    /**
     * The values return to the no-argument constructor's defaults, while __isset_vector is left as
     * it was.
     */
    public void clear() {
        majorVersion = 2;
        minorVersion = 8;
        subVersion = 0;
        versionString = "Lightning 2.8.0";
        queryExtra = "";
    }

    public int getMajorVersion() {
        return this.majorVersion;
    }

    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
        // Each int setter raises its flag, so a 0 passed here still counts as set.
        __isset_vector[__MAJORVERSION_ISSET_ID] = true;
    }

    public void unsetMajorVersion() {
        // Only the flag is lowered; majorVersion keeps its value, and getMajorVersion still
        // returns it.
        __isset_vector[__MAJORVERSION_ISSET_ID] = false;
    }

    /**
     * Returns true if field majorVersion is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetMajorVersion() {
        return __isset_vector[__MAJORVERSION_ISSET_ID];
    }

    public void setMajorVersionIsSet(boolean value) {
        __isset_vector[__MAJORVERSION_ISSET_ID] = value;
    }

    public int getMinorVersion() {
        return this.minorVersion;
    }

    public void setMinorVersion(int minorVersion) {
        this.minorVersion = minorVersion;
        __isset_vector[__MINORVERSION_ISSET_ID] = true;
    }

    public void unsetMinorVersion() {
        __isset_vector[__MINORVERSION_ISSET_ID] = false;
    }

    /**
     * Returns true if field minorVersion is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetMinorVersion() {
        return __isset_vector[__MINORVERSION_ISSET_ID];
    }

    public void setMinorVersionIsSet(boolean value) {
        __isset_vector[__MINORVERSION_ISSET_ID] = value;
    }

    public int getSubVersion() {
        return this.subVersion;
    }

    public void setSubVersion(int subVersion) {
        this.subVersion = subVersion;
        __isset_vector[__SUBVERSION_ISSET_ID] = true;
    }

    public void unsetSubVersion() {
        __isset_vector[__SUBVERSION_ISSET_ID] = false;
    }

    /**
     * Returns true if field subVersion is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetSubVersion() {
        return __isset_vector[__SUBVERSION_ISSET_ID];
    }

    public void setSubVersionIsSet(boolean value) {
        __isset_vector[__SUBVERSION_ISSET_ID] = value;
    }

    public String getVersionString() {
        return this.versionString;
    }

    public void setVersionString(String versionString) {
        this.versionString = versionString;
    }

    public void unsetVersionString() {
        this.versionString = null;
    }

    /**
     * Returns true if field versionString is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetVersionString() {
        return this.versionString != null;
    }

    public void setVersionStringIsSet(boolean value) {
        // Passing true is ignored, because a string is present exactly when it is non-null.
        if (!value) {
            this.versionString = null;
        }
    }

    public String getQueryExtra() {
        return this.queryExtra;
    }

    public void setQueryExtra(String queryExtra) {
        this.queryExtra = queryExtra;
    }

    public void unsetQueryExtra() {
        this.queryExtra = null;
    }

    /**
     * Returns true if field queryExtra is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetQueryExtra() {
        return this.queryExtra != null;
    }

    public void setQueryExtraIsSet(boolean value) {
        if (!value) {
            this.queryExtra = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LProtocolVersionInfo) {
            return this.equals((LProtocolVersionInfo) that);
        }
        return false;
    }

    public boolean equals(LProtocolVersionInfo that) {
        if (that == null) {
            return false;
        }

        boolean this_present_majorVersion = this.isSetMajorVersion();
        boolean that_present_majorVersion = that.isSetMajorVersion();
        // Example: if this has majorVersion set to 2 and that has it unset, the presence check
        // fails and false is returned without comparing values; if both are unset, the values are
        // not compared at all.
        if (this_present_majorVersion || that_present_majorVersion) {
            if (!(this_present_majorVersion && that_present_majorVersion)) {
                return false;
            }
            if (this.majorVersion != that.majorVersion) {
                return false;
            }
        }

        boolean this_present_minorVersion = this.isSetMinorVersion();
        boolean that_present_minorVersion = that.isSetMinorVersion();
        if (this_present_minorVersion || that_present_minorVersion) {
            if (!(this_present_minorVersion && that_present_minorVersion)) {
                return false;
            }
            if (this.minorVersion != that.minorVersion) {
                return false;
            }
        }

        boolean this_present_subVersion = this.isSetSubVersion();
        boolean that_present_subVersion = that.isSetSubVersion();
        if (this_present_subVersion || that_present_subVersion) {
            if (!(this_present_subVersion && that_present_subVersion)) {
                return false;
            }
            if (this.subVersion != that.subVersion) {
                return false;
            }
        }

        // Two null strings count as equal here, and the same rule applies to queryExtra below.
        boolean this_present_versionString = true && this.isSetVersionString();
        boolean that_present_versionString = true && that.isSetVersionString();
        if (this_present_versionString || that_present_versionString) {
            if (!(this_present_versionString && that_present_versionString)) {
                return false;
            }
            if (!this.versionString.equals(that.versionString)) {
                return false;
            }
        }

        boolean this_present_queryExtra = true && this.isSetQueryExtra();
        boolean that_present_queryExtra = true && that.isSetQueryExtra();
        if (this_present_queryExtra || that_present_queryExtra) {
            if (!(this_present_queryExtra && that_present_queryExtra)) {
                return false;
            }
            if (!this.queryExtra.equals(that.queryExtra)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(Object otherObject) {
        // Objects of another class are ordered by class name, so no cast is attempted on them.
        if (!getClass().equals(otherObject.getClass())) {
            return getClass().getName().compareTo(otherObject.getClass().getName());
        }

        LProtocolVersionInfo other = (LProtocolVersionInfo) otherObject;
        int lastComparison = 0;

        // TBaseHelper compares the flags as booleans, putting an unset field before a set one;
        // values are compared only when both flags are set.
        lastComparison = TBaseHelper.compareTo(__isset_vector[__MAJORVERSION_ISSET_ID], other.__isset_vector[__MAJORVERSION_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[__MAJORVERSION_ISSET_ID]) {
            lastComparison = TBaseHelper.compareTo(this.majorVersion, other.majorVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(__isset_vector[__MINORVERSION_ISSET_ID], other.__isset_vector[__MINORVERSION_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[__MINORVERSION_ISSET_ID]) {
            lastComparison = TBaseHelper.compareTo(this.minorVersion, other.minorVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(__isset_vector[__SUBVERSION_ISSET_ID], other.__isset_vector[__SUBVERSION_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[__SUBVERSION_ISSET_ID]) {
            lastComparison = TBaseHelper.compareTo(this.subVersion, other.subVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // For the strings, the null check itself is the presence test. For example, a null
        // versionString sorts before any non-null one.
        lastComparison = TBaseHelper.compareTo((this.versionString != null), (other.versionString != null));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.versionString != null) {
            lastComparison = TBaseHelper.compareTo(this.versionString, other.versionString);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo((this.queryExtra != null), (other.queryExtra != null));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.queryExtra != null) {
            lastComparison = TBaseHelper.compareTo(this.queryExtra, other.queryExtra);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Fields appear only when flagged or non-null, and first decides whether a separator is
        // needed. A freshly constructed instance prints
        // LProtocolVersionInfo(versionString:Lightning 2.8.0, queryExtra:), because its int flags
        // are clear and queryExtra is an empty string.
        StringBuffer sb = new StringBuffer("LProtocolVersionInfo(");
        boolean first = true;

        if (__isset_vector[__MAJORVERSION_ISSET_ID]) {
            sb.append("majorVersion:");
            sb.append(this.majorVersion);
            first = false;
        }
        if (__isset_vector[__MINORVERSION_ISSET_ID]) {
            if (!first) sb.append(", ");
            sb.append("minorVersion:");
            sb.append(this.minorVersion);
            first = false;
        }
        if (__isset_vector[__SUBVERSION_ISSET_ID]) {
            if (!first) sb.append(", ");
            sb.append("subVersion:");
            sb.append(this.subVersion);
            first = false;
        }
        if (this.versionString != null) {
            if (!first) sb.append(", ");
            sb.append("versionString:");
            if (this.versionString == null) {
                sb.append("null");
            } else {
                sb.append(this.versionString);
            }
            first = false;
        }
        if (this.queryExtra != null) {
            if (!first) sb.append(", ");
            sb.append("queryExtra:");
            if (this.queryExtra == null) {
                sb.append("null");
            } else {
                sb.append(this.queryExtra);
            }
            first = false;
        }
        sb.append(")");

        return sb.toString();
    }

    /**
     * No field is marked required, so there is nothing to check.
     */
    public void validate() throws TException {
    }

    // isset flags for the primitive fields
    private boolean[] __isset_vector = new boolean[3];

    // isset vector indices for primitives
    private static final int __MAJORVERSION_ISSET_ID = 0;
    /**
     * The three indices must stay distinct, stay below the array length of 3, and match the
     * isSetIndex values in the annotations above.
     */
    private static final int __MINORVERSION_ISSET_ID = 1;
    private static final int __SUBVERSION_ISSET_ID = 2;
}
