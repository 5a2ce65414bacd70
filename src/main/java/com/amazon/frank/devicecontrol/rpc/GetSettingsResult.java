/*
 * Holds an int resultCode and an optional string-to-string map of settings, tracking whether
 * resultCode was assigned in a one-slot flag vector and treating settings as present exactly when
 * non-null. It provides copying, clearing, equality, hashing, ordering and printing, plus helpers
 * that size the map and add entries one at a time. The resultCode setters and the two-argument
 * constructor raise the flag, clear and unsetResultCode lower it, and compareTo checks the flag
 * before the number.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

public class GetSettingsResult {
    /**
     * Slot in __isset_vector for resultCode's assigned flag, matching isSetIndex on that field.
     */
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Allocated at declaration, so every constructor, including the copy constructor, starts with
     * it in place.
     */
    private boolean[] __isset_vector = new boolean[1];
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;
    @TFieldMetadata(id = 2)
    public Map<String, String> settings;

    public GetSettingsResult() {
    }

    /**
     * Builds a new HashMap with the same entries, so puts on the copy do not reach the source map;
     * keys and values are immutable Strings and may be shared. A null settings stays null.
     */
    public GetSettingsResult(GetSettingsResult other) {
        boolean[] otherIsset = other.__isset_vector;
        System.arraycopy(otherIsset, 0, this.__isset_vector, 0, otherIsset.length);
        this.resultCode = other.resultCode;
        if (other.settings != null) {
            Map<String, String> __other_settings = other.settings;
            Map<String, String> __this__settings = new HashMap<>();
            for (Map.Entry<String, String> other_element : __other_settings.entrySet()) {
                __this__settings.put(other_element.getKey(), other_element.getValue());
            }
            this.settings = __this__settings;
        }
    }

    /**
     * Marks resultCode as set even for 0, but keeps the caller's map itself, so later changes to
     * that map show through this object.
     */
    public GetSettingsResult(int resultCode, Map<String, String> settings) {
        this();
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
        this.settings = settings;
    }

    public GetSettingsResult deepCopy() {
        return new GetSettingsResult(this);
    }

    /**
     * Afterwards both isSet checks report false, and toString shows resultCode:0 and
     * settings:null.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.settings = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    /**
     * Only the flag drops; the stored number is still returned by getResultCode.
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

    /**
     * Reports 0 both for a missing map and for an empty one; use isSetSettings to tell them apart.
     */
    public int getSettingsSize() {
        Map<String, String> map = this.settings;
        return map == null ? 0 : map.size();
    }

    /**
     * Creates a HashMap on first use; putting an existing key replaces its earlier value, as
     * HashMap.put does.
     */
    public void putToSettings(String key, String val) {
        if (this.settings == null) {
            this.settings = new HashMap<>();
        }
        this.settings.put(key, val);
    }

    public Map<String, String> getSettings() {
        return this.settings;
    }

    public void setSettings(Map<String, String> settings) {
        this.settings = settings;
    }

    public void unsetSettings() {
        this.settings = null;
    }

    public boolean isSetSettings() {
        return this.settings != null;
    }

    /**
     * True is ignored, because settings only becomes present by assigning a non-null map.
     */
    public void setSettingsIsSet(boolean value) {
        if (!value) {
            this.settings = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetSettingsResult) {
            return equals((GetSettingsResult) that);
        }
        return false;
    }

    /**
     * resultCode is matched by number without its flag; settings must be null on both sides, or
     * both present and equal under Map.equals, which ignores entry order.
     */
    public boolean equals(GetSettingsResult that) {
        if (that == null) {
            return false;
        }
        if (this.resultCode != that.resultCode) {
            return false;
        }
        boolean this_present_settings = this.settings != null;
        boolean that_present_settings = that.settings != null;
        if (this_present_settings || that_present_settings) {
            if (!this_present_settings || !that_present_settings) {
                return false;
            }
            if (!this.settings.equals(that.settings)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The presence flag goes in before the map, so a missing map and an empty map feed different
     * inputs.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(true);
        builder.append(this.resultCode);
        boolean present_settings = this.settings != null;
        builder.append(present_settings);
        if (present_settings) {
            builder.append(this.settings);
        }
        return builder.toHashCode();
    }

    /**
     * A null argument raises NullPointerException at getClass; another class is ordered by class
     * name. Then the resultCode flag, resultCode when set, settings presence and finally the maps
     * are compared in turn.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        GetSettingsResult typedOther = (GetSettingsResult) other;
        int lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = TBaseHelper.compareTo(this.settings != null, typedOther.settings != null);
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // When both maps are null, lastComparison still holds 0 from the earlier steps and is
        // returned.
        if (this.settings == null || (lastComparison = TBaseHelper.compareTo(this.settings, typedOther.settings)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Nothing is checked, so an instance with an unset resultCode and no map is accepted.
     */
    public void validate() throws TException {
    }

    /**
     * Prints resultCode regardless of its flag, and the map through its own toString, whose entry
     * order follows the map's iteration order.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("GetSettingsResult(");
        ret.append("resultCode:");
        ret.append(this.resultCode);
        ret.append(", ");
        ret.append("settings:");
        if (this.settings == null) {
            ret.append("null");
        } else {
            ret.append(this.settings);
        }
        ret.append(")");
        return ret.toString();
    }
}
