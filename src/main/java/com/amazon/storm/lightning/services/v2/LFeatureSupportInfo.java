/*
 * Describes which features a server supports, together with its version, a force-upgrade flag and
 * a minimum client version, in a struct whose fields carry TFieldMetadata ids for the whisperplay
 * Thrift library. featureList counts as set when it is non-null, while the three primitive fields
 * record that they are set in __isset_vector, and every setter, unset method and the clear method
 * keep that vector in step. equals compares values, compareTo orders by presence and then value,
 * and validate requires all four fields to be set.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;
import com.amazon.whisperplay.thrift.TProtocolException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LFeatureSupportInfo {
    /**
     * These ids are the slots in __isset_vector, and they match the isSetIndex values in the
     * annotations below; the accessors use the literal indexes 0, 1 and 2, so all three places
     * must stay in agreement.
     */
    private static final int __FORCEUPGRADE_ISSET_ID = 1;
    private static final int __MINCLIENTVERSION_ISSET_ID = 2;
    private static final int __SERVERVERSION_ISSET_ID = 0;
    /**
     * Protocol field ids: featureList 1, serverVersion 2, forceUpgrade 3, minClientVersion 4.
     * featureList has no isSetIndex because its set state is its non-null reference.
     */
    @TFieldMetadata(id = 1)
    public List<String> featureList;
    @TFieldMetadata(id = 3, isSetIndex = 1)
    public boolean forceUpgrade;
    @TFieldMetadata(id = 4, isSetIndex = 2)
    public int minClientVersion;
    @TFieldMetadata(id = 2, isSetIndex = 0)
    public int serverVersion;
    /**
     * One flag per primitive field, because a primitive cannot be null: slot 0 serverVersion, 1
     * forceUpgrade, 2 minClientVersion.
     */
    private boolean[] __isset_vector = new boolean[3];

    public LFeatureSupportInfo() {
    }

    /**
     * Copies the set flags first, then builds a new list holding the same String references; an
     * unset featureList stays null.
     */
    public LFeatureSupportInfo(LFeatureSupportInfo other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.isSetFeatureList()) {
            List<String> __this__featureList = new ArrayList<>();
            Iterator<String> it = other.featureList.iterator();
            while (it.hasNext()) {
                __this__featureList.add(it.next());
            }
            this.featureList = __this__featureList;
        }
        this.serverVersion = other.serverVersion;
        this.forceUpgrade = other.forceUpgrade;
        this.minClientVersion = other.minClientVersion;
    }

    /**
     * Marks all three primitives as set, but stores featureList by reference as given, so passing
     * null leaves that required field unset.
     */
    public LFeatureSupportInfo(List<String> featureList, int serverVersion, boolean forceUpgrade, int minClientVersion) {
        this();
        this.featureList = featureList;
        this.serverVersion = serverVersion;
        setServerVersionIsSet(true);
        this.forceUpgrade = forceUpgrade;
        setForceUpgradeIsSet(true);
        this.minClientVersion = minClientVersion;
        setMinClientVersionIsSet(true);
    }

    public LFeatureSupportInfo deepCopy() {
        return new LFeatureSupportInfo(this);
    }

    /**
     * Resets each primitive to its default and clears its flag, leaving nothing set; validate then
     * fails until all four fields are assigned again.
     */
    public void clear() {
        this.featureList = null;
        setServerVersionIsSet(false);
        this.serverVersion = 0;
        setForceUpgradeIsSet(false);
        this.forceUpgrade = false;
        setMinClientVersionIsSet(false);
        this.minClientVersion = 0;
    }

    /**
     * An unset featureList reports 0 rather than throwing.
     */
    public int getFeatureListSize() {
        return this.featureList == null ? 0 : this.featureList.size();
    }

    /**
     * Gives null, not an empty iterator, when featureList is unset.
     */
    public Iterator<String> getFeatureListIterator() {
        if (this.featureList == null) {
            return null;
        }
        return this.featureList.iterator();
    }

    /**
     * Creates the list on first add, which also marks featureList as set.
     */
    public void addToFeatureList(String elem) {
        if (this.featureList == null) {
            this.featureList = new ArrayList();
        }
        this.featureList.add(elem);
    }

    public List<String> getFeatureList() {
        return this.featureList;
    }

    public void setFeatureList(List<String> featureList) {
        this.featureList = featureList;
    }

    public void unsetFeatureList() {
        this.featureList = null;
    }

    public boolean isSetFeatureList() {
        return this.featureList != null;
    }

    /**
     * Only false acts, nulling the list; true does nothing, since set means non-null.
     */
    public void setFeatureListIsSet(boolean value) {
        if (!value) {
            this.featureList = null;
        }
    }

    public int getServerVersion() {
        return this.serverVersion;
    }

    /**
     * Setting any primitive through its setter also raises its flag; assigning the public field
     * directly does not, and validate would then still report it unset.
     */
    public void setServerVersion(int serverVersion) {
        this.serverVersion = serverVersion;
        setServerVersionIsSet(true);
    }

    /**
     * Clears only the flag; the stored value stays as it was.
     */
    public void unsetServerVersion() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetServerVersion() {
        return this.__isset_vector[0];
    }

    public void setServerVersionIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public boolean isForceUpgrade() {
        return this.forceUpgrade;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
        setForceUpgradeIsSet(true);
    }

    public void unsetForceUpgrade() {
        this.__isset_vector[1] = false;
    }

    public boolean isSetForceUpgrade() {
        return this.__isset_vector[1];
    }

    public void setForceUpgradeIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    public int getMinClientVersion() {
        return this.minClientVersion;
    }

    public void setMinClientVersion(int minClientVersion) {
        this.minClientVersion = minClientVersion;
        setMinClientVersionIsSet(true);
    }

    public void unsetMinClientVersion() {
        this.__isset_vector[2] = false;
    }

    public boolean isSetMinClientVersion() {
        return this.__isset_vector[2];
    }

    public void setMinClientVersionIsSet(boolean value) {
        this.__isset_vector[2] = value;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LFeatureSupportInfo) {
            return equals((LFeatureSupportInfo) that);
        }
        return false;
    }

    /**
     * featureList uses set-ness plus List.equals, but the three primitives are compared by value
     * only, ignoring their set flags, so an unset serverVersion of 0 equals a set serverVersion of
     * 0.
     */
    public boolean equals(LFeatureSupportInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_featureList = isSetFeatureList();
        boolean that_present_featureList = that.isSetFeatureList();
        if ((this_present_featureList || that_present_featureList) && !(this_present_featureList && that_present_featureList && this.featureList.equals(that.featureList))) {
            return false;
        }
        if (this.serverVersion != that.serverVersion) {
            return false;
        }
        if (this.forceUpgrade != that.forceUpgrade) {
            return false;
        }
        if (this.minClientVersion != that.minClientVersion) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Takes Object, but the class-name check runs first, so the cast only happens for another
     * LFeatureSupportInfo. Fields are compared in the order featureList, serverVersion,
     * forceUpgrade, minClientVersion, checking presence before value; for example, two objects
     * that differ only in whether minClientVersion is set come out unequal, with the set one
     * ordered as TBaseHelper.compareTo ranks the flags.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        LFeatureSupportInfo typedOther = (LFeatureSupportInfo) other;
        int lastComparison2 = TBaseHelper.compareTo(isSetFeatureList(), typedOther.isSetFeatureList());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetFeatureList() && (lastComparison = TBaseHelper.compareTo(this.featureList, typedOther.featureList)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = TBaseHelper.compareTo(isSetServerVersion(), typedOther.isSetServerVersion());
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetServerVersion() && (lastComparison = TBaseHelper.compareTo(this.serverVersion, typedOther.serverVersion)) != 0) {
            return lastComparison;
        }
        int lastComparison4 = TBaseHelper.compareTo(isSetForceUpgrade(), typedOther.isSetForceUpgrade());
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetForceUpgrade() && (lastComparison = TBaseHelper.compareTo(this.forceUpgrade, typedOther.forceUpgrade)) != 0) {
            return lastComparison;
        }
        int lastComparison5 = TBaseHelper.compareTo(isSetMinClientVersion(), typedOther.isSetMinClientVersion());
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetMinClientVersion() && (lastComparison = TBaseHelper.compareTo(this.minClientVersion, typedOther.minClientVersion)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Primitives are printed even when unset, showing their defaults such as 0 or false; only
     * featureList prints null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("LFeatureSupportInfo(");
        sb.append("featureList:");
        if (this.featureList == null) {
            sb.append("null");
        } else {
            sb.append(this.featureList);
        }
        sb.append(", ");
        sb.append("serverVersion:");
        sb.append(this.serverVersion);
        sb.append(", ");
        sb.append("forceUpgrade:");
        sb.append(this.forceUpgrade);
        sb.append(", ");
        sb.append("minClientVersion:");
        sb.append(this.minClientVersion);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks in the order featureList, serverVersion, forceUpgrade, minClientVersion and throws on
     * the first one missing, so the message names a single field.
     */
    public void validate() throws TException {
        if (this.featureList == null) {
            throw new TProtocolException("Required field 'featureList' is unset! Struct:" + toString());
        } else if (!this.__isset_vector[0]) {
            throw new TProtocolException("Required field 'serverVersion' is unset! Struct:" + toString());
        } else if (!this.__isset_vector[1]) {
            throw new TProtocolException("Required field 'forceUpgrade' is unset! Struct:" + toString());
        } else if (!this.__isset_vector[2]) {
            throw new TProtocolException("Required field 'minClientVersion' is unset! Struct:" + toString());
        }
    }
}
