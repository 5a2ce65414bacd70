/*
 * A data record of thirteen id-tagged fields, five of them ActionStatus values set beside the
 * values they name, built on the whisperplay thrift helpers. Reference fields count as present
 * when non-null. The five primitive fields keep presence in a five-slot boolean vector, which
 * their setters raise and their unset methods, clear() and the copy constructor manage.
 * Constructors, clear, equals, hashCode, compareTo and toString each walk the fields in id order,
 * 1 to 13. A new field must be added to every one of them in that position, or copies, comparisons
 * and printing will skip it.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every field is public, so it can also be written directly. Writing one of the five primitive
 * fields that way leaves its isset flag as it was, and isSet... keeps reporting the old state.
 */
public class SystemUpdatesInfo {
    /**
     * The ids 1 to 13 give the order in which the copy constructor, equals, hashCode, compareTo
     * and toString visit fields. A field inserted out of that order changes how objects sort.
     */
    @TFieldMetadata(id = 1)
    public ActionStatus roBuildVersionNameStatus;
    @TFieldMetadata(id = 2)
    public String roBuildVersionName;
    @TFieldMetadata(id = 3)
    public ActionStatus lastOSInstallationMillisStatus;
    /**
     * isSetIndex ties this primitive to slot 0 of __isset_vector. A long cannot be null, so it
     * needs a separate flag to tell "set to 0" from "never set". The other primitive fields use
     * slots 1 to 4 in id order.
     */
    @TFieldMetadata(id = 4, isSetIndex = 0)
    public long lastOSInstallationMillis;
    @TFieldMetadata(id = 5)
    public ActionStatus lastCheckedMillisStatus;
    @TFieldMetadata(id = 6, isSetIndex = 1)
    public long lastCheckedMillis;
    @TFieldMetadata(id = 7)
    public ActionStatus checkedForUpdatesStatus;
    @TFieldMetadata(id = 8, isSetIndex = 2)
    public boolean updateExists;
    @TFieldMetadata(id = 9, isSetIndex = 3)
    public long manifestId;
    @TFieldMetadata(id = 10, isSetIndex = 4)
    public boolean shouldForceInstall;
    @TFieldMetadata(id = 11)
    public String packageVersionFriendlyName;
    @TFieldMetadata(id = 12)
    public ActionStatus getReasonsNotToInstallStatus;
    /**
     * Held by reference. The all-args constructor and setReasonsNotToInstall store the caller's
     * list, and getReasonsNotToInstall returns that same list, so a change made through either
     * side is seen by both. Only the copy constructor builds a fresh list.
     */
    @TFieldMetadata(id = 13)
    public List<String> reasonsNotToInstall;
    /**
     * Slot numbers for __isset_vector, one per primitive field. The accessors index the array with
     * the matching literals 0 to 4, so any renumbering here must also be made there and in the
     * isSetIndex annotations.
     */
    private static final int __LASTOSINSTALLATIONMILLIS_ISSET_ID = 0;
    private static final int __LASTCHECKEDMILLIS_ISSET_ID = 1;
    private static final int __UPDATEEXISTS_ISSET_ID = 2;
    private static final int __MANIFESTID_ISSET_ID = 3;
    private static final int __SHOULDFORCEINSTALL_ISSET_ID = 4;
    /**
     * Presence flags for the five primitive fields only; reference fields have no slot here. The
     * length must stay 5 to cover indices 0 to 4. The copy constructor copies
     * that.__isset_vector.length entries into a new array of 5.
     */
    private boolean[] __isset_vector;

    /**
     * Starts every status field at DID_NOT_ATTEMPT rather than null, so isSet...Status returns
     * true on a fresh object. Both strings and the list start null. All five primitive flags start
     * false, with values 0 or false.
     */
    public SystemUpdatesInfo() {
        this.__isset_vector = new boolean[5];
        this.roBuildVersionNameStatus = ActionStatus.DID_NOT_ATTEMPT;
        this.lastOSInstallationMillisStatus = ActionStatus.DID_NOT_ATTEMPT;
        this.lastCheckedMillisStatus = ActionStatus.DID_NOT_ATTEMPT;
        this.checkedForUpdatesStatus = ActionStatus.DID_NOT_ATTEMPT;
        this.getReasonsNotToInstallStatus = ActionStatus.DID_NOT_ATTEMPT;
    }

    /**
     * Used by deepCopy; a null argument throws NullPointerException at the first arraycopy. Enum
     * constants and Strings are shared, which suffices because neither can change. The list is
     * rebuilt, so later adds on either object do not reach the other.
     */
    public SystemUpdatesInfo(SystemUpdatesInfo that) {
        this.__isset_vector = new boolean[5];
        // Copies the flags rather than deriving them from the values. A primitive that is 0 but
        // flagged set stays flagged set in the copy.
        System.arraycopy(that.__isset_vector, 0, this.__isset_vector, 0, that.__isset_vector.length);
        // A null status stays null here. This constructor does not call this(), so no
        // DID_NOT_ATTEMPT default is filled in.
        if (that.roBuildVersionNameStatus != null) {
            this.roBuildVersionNameStatus = that.roBuildVersionNameStatus;
        }
        if (that.roBuildVersionName != null) {
            this.roBuildVersionName = that.roBuildVersionName;
        }
        if (that.lastOSInstallationMillisStatus != null) {
            this.lastOSInstallationMillisStatus = that.lastOSInstallationMillisStatus;
        }
        this.lastOSInstallationMillis = that.lastOSInstallationMillis;
        if (that.lastCheckedMillisStatus != null) {
            this.lastCheckedMillisStatus = that.lastCheckedMillisStatus;
        }
        this.lastCheckedMillis = that.lastCheckedMillis;
        if (that.checkedForUpdatesStatus != null) {
            this.checkedForUpdatesStatus = that.checkedForUpdatesStatus;
        }
        this.updateExists = that.updateExists;
        this.manifestId = that.manifestId;
        this.shouldForceInstall = that.shouldForceInstall;
        if (that.packageVersionFriendlyName != null) {
            this.packageVersionFriendlyName = that.packageVersionFriendlyName;
        }
        if (that.getReasonsNotToInstallStatus != null) {
            this.getReasonsNotToInstallStatus = that.getReasonsNotToInstallStatus;
        }
        // A null list stays null rather than becoming empty, so isSetReasonsNotToInstall gives the
        // same answer on the copy. Elements, null ones included, keep their order.
        if (that.reasonsNotToInstall != null) {
            List<String> __this__reasonsNotToInstall = new ArrayList<>();
            for (String other_element : that.reasonsNotToInstall) {
                __this__reasonsNotToInstall.add(other_element);
            }
            this.reasonsNotToInstall = __this__reasonsNotToInstall;
        }
    }

    /**
     * Calls this() first so __isset_vector exists before its slots are written. Each status
     * default that this() applies is then overwritten by the matching argument, even a null one.
     */
    public SystemUpdatesInfo(ActionStatus roBuildVersionNameStatus, String roBuildVersionName, ActionStatus lastOSInstallationMillisStatus, long lastOSInstallationMillis, ActionStatus lastCheckedMillisStatus, long lastCheckedMillis, ActionStatus checkedForUpdatesStatus, boolean updateExists, long manifestId, boolean shouldForceInstall, String packageVersionFriendlyName, ActionStatus getReasonsNotToInstallStatus, List<String> reasonsNotToInstall) {
        this();
        this.roBuildVersionNameStatus = roBuildVersionNameStatus;
        this.roBuildVersionName = roBuildVersionName;
        this.lastOSInstallationMillisStatus = lastOSInstallationMillisStatus;
        this.lastOSInstallationMillis = lastOSInstallationMillis;
        // All five primitive flags become true whatever was passed. A manifestId of 0 given here
        // counts as set, unlike the same field after the no-arg constructor.
        boolean[] isSet = this.__isset_vector;
        isSet[0] = true;
        this.lastCheckedMillisStatus = lastCheckedMillisStatus;
        this.lastCheckedMillis = lastCheckedMillis;
        isSet[1] = true;
        this.checkedForUpdatesStatus = checkedForUpdatesStatus;
        this.updateExists = updateExists;
        isSet[2] = true;
        this.manifestId = manifestId;
        isSet[3] = true;
        this.shouldForceInstall = shouldForceInstall;
        isSet[4] = true;
        this.packageVersionFriendlyName = packageVersionFriendlyName;
        this.getReasonsNotToInstallStatus = getReasonsNotToInstallStatus;
        // The list is stored as given, not copied, so the caller's later changes to it show up in
        // this object.
        this.reasonsNotToInstall = reasonsNotToInstall;
    }

    /**
     * The copy is deep only as far as the copy constructor goes: a new list holding the same
     * String elements.
     */
    public SystemUpdatesInfo deepCopy() {
        return new SystemUpdatesInfo(this);
    }

    /**
     * Returns the object to exactly the no-arg constructor's state. Statuses go back to
     * DID_NOT_ATTEMPT, not null, so their isSet methods still report true afterwards. Primitives
     * are flagged unset and zeroed, and strings and the list become null.
     */
    public void clear() {
        this.roBuildVersionNameStatus = ActionStatus.DID_NOT_ATTEMPT;
        this.roBuildVersionName = null;
        this.lastOSInstallationMillisStatus = ActionStatus.DID_NOT_ATTEMPT;
        setLastOSInstallationMillisIsSet(false);
        this.lastOSInstallationMillis = 0;
        this.lastCheckedMillisStatus = ActionStatus.DID_NOT_ATTEMPT;
        setLastCheckedMillisIsSet(false);
        this.lastCheckedMillis = 0;
        this.checkedForUpdatesStatus = ActionStatus.DID_NOT_ATTEMPT;
        setUpdateExistsIsSet(false);
        this.updateExists = false;
        setManifestIdIsSet(false);
        this.manifestId = 0;
        setShouldForceInstallIsSet(false);
        this.shouldForceInstall = false;
        this.packageVersionFriendlyName = null;
        this.getReasonsNotToInstallStatus = ActionStatus.DID_NOT_ATTEMPT;
        this.reasonsNotToInstall = null;
    }

    public ActionStatus getRoBuildVersionNameStatus() {
        return this.roBuildVersionNameStatus;
    }

    public void setRoBuildVersionNameStatus(ActionStatus roBuildVersionNameStatus) {
        this.roBuildVersionNameStatus = roBuildVersionNameStatus;
    }

    /**
     * Unlike clear, this leaves null rather than the DID_NOT_ATTEMPT default. It then reads as
     * unset and prints as "null" in toString.
     */
    public void unsetRoBuildVersionNameStatus() {
        this.roBuildVersionNameStatus = null;
    }

    public boolean isSetRoBuildVersionNameStatus() {
        return this.roBuildVersionNameStatus != null;
    }

    /**
     * Only false has an effect, clearing the field to null. True cannot invent a value, so it
     * leaves the field untouched. Each ...IsSet(boolean) method for a reference field works the
     * same way.
     */
    public void setRoBuildVersionNameStatusIsSet(boolean value) {
        if (!value) {
            this.roBuildVersionNameStatus = null;
        }
    }

    public String getRoBuildVersionName() {
        return this.roBuildVersionName;
    }

    public void setRoBuildVersionName(String roBuildVersionName) {
        this.roBuildVersionName = roBuildVersionName;
    }

    public void unsetRoBuildVersionName() {
        this.roBuildVersionName = null;
    }

    public boolean isSetRoBuildVersionName() {
        return this.roBuildVersionName != null;
    }

    public void setRoBuildVersionNameIsSet(boolean value) {
        if (!value) {
            this.roBuildVersionName = null;
        }
    }

    public ActionStatus getLastOSInstallationMillisStatus() {
        return this.lastOSInstallationMillisStatus;
    }

    public void setLastOSInstallationMillisStatus(ActionStatus lastOSInstallationMillisStatus) {
        this.lastOSInstallationMillisStatus = lastOSInstallationMillisStatus;
    }

    public void unsetLastOSInstallationMillisStatus() {
        this.lastOSInstallationMillisStatus = null;
    }

    public boolean isSetLastOSInstallationMillisStatus() {
        return this.lastOSInstallationMillisStatus != null;
    }

    public void setLastOSInstallationMillisStatusIsSet(boolean value) {
        if (!value) {
            this.lastOSInstallationMillisStatus = null;
        }
    }

    public long getLastOSInstallationMillis() {
        return this.lastOSInstallationMillis;
    }

    /**
     * Writing the value also raises its flag. setLastOSInstallationMillis(0) makes
     * isSetLastOSInstallationMillis true even though 0 is also the default.
     */
    public void setLastOSInstallationMillis(long lastOSInstallationMillis) {
        this.lastOSInstallationMillis = lastOSInstallationMillis;
        this.__isset_vector[0] = true;
    }

    /**
     * Only the flag drops; the old number stays in the field. For example, after setting 5 and
     * then unsetting, the getter still returns 5, and equals, hashCode and toString still use 5.
     */
    public void unsetLastOSInstallationMillis() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetLastOSInstallationMillis() {
        return this.__isset_vector[0];
    }

    /**
     * Changes the flag without touching the value; clear calls this before zeroing the field.
     */
    public void setLastOSInstallationMillisIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public ActionStatus getLastCheckedMillisStatus() {
        return this.lastCheckedMillisStatus;
    }

    public void setLastCheckedMillisStatus(ActionStatus lastCheckedMillisStatus) {
        this.lastCheckedMillisStatus = lastCheckedMillisStatus;
    }

    public void unsetLastCheckedMillisStatus() {
        this.lastCheckedMillisStatus = null;
    }

    public boolean isSetLastCheckedMillisStatus() {
        return this.lastCheckedMillisStatus != null;
    }

    public void setLastCheckedMillisStatusIsSet(boolean value) {
        if (!value) {
            this.lastCheckedMillisStatus = null;
        }
    }

    public long getLastCheckedMillis() {
        return this.lastCheckedMillis;
    }

    /**
     * Same pattern as lastOSInstallationMillis, using slot 1.
     */
    public void setLastCheckedMillis(long lastCheckedMillis) {
        this.lastCheckedMillis = lastCheckedMillis;
        this.__isset_vector[1] = true;
    }

    public void unsetLastCheckedMillis() {
        this.__isset_vector[1] = false;
    }

    public boolean isSetLastCheckedMillis() {
        return this.__isset_vector[1];
    }

    public void setLastCheckedMillisIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    public ActionStatus getCheckedForUpdatesStatus() {
        return this.checkedForUpdatesStatus;
    }

    public void setCheckedForUpdatesStatus(ActionStatus checkedForUpdatesStatus) {
        this.checkedForUpdatesStatus = checkedForUpdatesStatus;
    }

    public void unsetCheckedForUpdatesStatus() {
        this.checkedForUpdatesStatus = null;
    }

    public boolean isSetCheckedForUpdatesStatus() {
        return this.checkedForUpdatesStatus != null;
    }

    public void setCheckedForUpdatesStatusIsSet(boolean value) {
        if (!value) {
            this.checkedForUpdatesStatus = null;
        }
    }

    public boolean isUpdateExists() {
        return this.updateExists;
    }

    /**
     * Uses slot 2. isUpdateExists returns false both for an explicit false and for a field never
     * set, so only isSetUpdateExists tells them apart.
     */
    public void setUpdateExists(boolean updateExists) {
        this.updateExists = updateExists;
        this.__isset_vector[2] = true;
    }

    public void unsetUpdateExists() {
        this.__isset_vector[2] = false;
    }

    public boolean isSetUpdateExists() {
        return this.__isset_vector[2];
    }

    public void setUpdateExistsIsSet(boolean value) {
        this.__isset_vector[2] = value;
    }

    public long getManifestId() {
        return this.manifestId;
    }

    /**
     * Uses slot 3; a manifestId of 0 is ambiguous without isSetManifestId.
     */
    public void setManifestId(long manifestId) {
        this.manifestId = manifestId;
        this.__isset_vector[3] = true;
    }

    public void unsetManifestId() {
        this.__isset_vector[3] = false;
    }

    public boolean isSetManifestId() {
        return this.__isset_vector[3];
    }

    public void setManifestIdIsSet(boolean value) {
        this.__isset_vector[3] = value;
    }

    public boolean isShouldForceInstall() {
        return this.shouldForceInstall;
    }

    /**
     * Uses slot 4, the last slot of the five-element vector.
     */
    public void setShouldForceInstall(boolean shouldForceInstall) {
        this.shouldForceInstall = shouldForceInstall;
        this.__isset_vector[4] = true;
    }

    public void unsetShouldForceInstall() {
        this.__isset_vector[4] = false;
    }

    public boolean isSetShouldForceInstall() {
        return this.__isset_vector[4];
    }

    public void setShouldForceInstallIsSet(boolean value) {
        this.__isset_vector[4] = value;
    }

    public String getPackageVersionFriendlyName() {
        return this.packageVersionFriendlyName;
    }

    public void setPackageVersionFriendlyName(String packageVersionFriendlyName) {
        this.packageVersionFriendlyName = packageVersionFriendlyName;
    }

    public void unsetPackageVersionFriendlyName() {
        this.packageVersionFriendlyName = null;
    }

    public boolean isSetPackageVersionFriendlyName() {
        return this.packageVersionFriendlyName != null;
    }

    public void setPackageVersionFriendlyNameIsSet(boolean value) {
        if (!value) {
            this.packageVersionFriendlyName = null;
        }
    }

    public ActionStatus getGetReasonsNotToInstallStatus() {
        return this.getReasonsNotToInstallStatus;
    }

    public void setGetReasonsNotToInstallStatus(ActionStatus getReasonsNotToInstallStatus) {
        this.getReasonsNotToInstallStatus = getReasonsNotToInstallStatus;
    }

    public void unsetGetReasonsNotToInstallStatus() {
        this.getReasonsNotToInstallStatus = null;
    }

    public boolean isSetGetReasonsNotToInstallStatus() {
        return this.getReasonsNotToInstallStatus != null;
    }

    public void setGetReasonsNotToInstallStatusIsSet(boolean value) {
        if (!value) {
            this.getReasonsNotToInstallStatus = null;
        }
    }

    /**
     * A null list and an empty list both report 0; isSetReasonsNotToInstall tells them apart.
     */
    public int getReasonsNotToInstallSize() {
        List<String> list = this.reasonsNotToInstall;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is null, so callers looping over it must
     * check first.
     */
    public Iterator<String> getReasonsNotToInstallIterator() {
        List<String> list = this.reasonsNotToInstall;
        if (list == null) {
            return null;
        }
        return list.iterator();
    }

    /**
     * Creates the list on first use, which also makes isSetReasonsNotToInstall true. If the list
     * came from setReasonsNotToInstall or the all-args constructor, the element goes into the
     * caller's own list.
     */
    public void addToReasonsNotToInstall(String elem) {
        if (this.reasonsNotToInstall == null) {
            this.reasonsNotToInstall = new ArrayList<>();
        }
        this.reasonsNotToInstall.add(elem);
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<String> getReasonsNotToInstall() {
        return this.reasonsNotToInstall;
    }

    public void setReasonsNotToInstall(List<String> reasonsNotToInstall) {
        this.reasonsNotToInstall = reasonsNotToInstall;
    }

    public void unsetReasonsNotToInstall() {
        this.reasonsNotToInstall = null;
    }

    public boolean isSetReasonsNotToInstall() {
        return this.reasonsNotToInstall != null;
    }

    public void setReasonsNotToInstallIsSet(boolean value) {
        if (!value) {
            this.reasonsNotToInstall = null;
        }
    }

    /**
     * Routes any SystemUpdatesInfo, subclasses included, to the typed overload. Any other object,
     * or null, is unequal.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SystemUpdatesInfo) {
            return equals((SystemUpdatesInfo) that);
        }
        return false;
    }

    /**
     * A reference field matches when both sides are null, or both are non-null and equal by
     * equals; one null and one not is a mismatch. Checks run in id order and return at the first
     * difference.
     */
    public boolean equals(SystemUpdatesInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_roBuildVersionNameStatus = this.roBuildVersionNameStatus != null;
        boolean that_present_roBuildVersionNameStatus = that.roBuildVersionNameStatus != null;
        if ((this_present_roBuildVersionNameStatus || that_present_roBuildVersionNameStatus) && (!this_present_roBuildVersionNameStatus || !that_present_roBuildVersionNameStatus || !this.roBuildVersionNameStatus.equals(that.roBuildVersionNameStatus))) {
            return false;
        }
        boolean this_present_roBuildVersionName = this.roBuildVersionName != null;
        boolean that_present_roBuildVersionName = that.roBuildVersionName != null;
        if ((this_present_roBuildVersionName || that_present_roBuildVersionName) && (!this_present_roBuildVersionName || !that_present_roBuildVersionName || !this.roBuildVersionName.equals(that.roBuildVersionName))) {
            return false;
        }
        boolean this_present_lastOSInstallationMillisStatus = this.lastOSInstallationMillisStatus != null;
        boolean that_present_lastOSInstallationMillisStatus = that.lastOSInstallationMillisStatus != null;
        if ((this_present_lastOSInstallationMillisStatus || that_present_lastOSInstallationMillisStatus) && (!this_present_lastOSInstallationMillisStatus || !that_present_lastOSInstallationMillisStatus || !this.lastOSInstallationMillisStatus.equals(that.lastOSInstallationMillisStatus))) {
            return false;
        }
        // Primitive fields are compared by value alone, and the isset flags are not read. An unset
        // 0 and a set 0 compare equal here.
        if (this.lastOSInstallationMillis != that.lastOSInstallationMillis) {
            return false;
        }
        boolean this_present_lastCheckedMillisStatus = this.lastCheckedMillisStatus != null;
        boolean that_present_lastCheckedMillisStatus = that.lastCheckedMillisStatus != null;
        if ((this_present_lastCheckedMillisStatus || that_present_lastCheckedMillisStatus) && (!this_present_lastCheckedMillisStatus || !that_present_lastCheckedMillisStatus || !this.lastCheckedMillisStatus.equals(that.lastCheckedMillisStatus))) {
            return false;
        }
        if (this.lastCheckedMillis != that.lastCheckedMillis) {
            return false;
        }
        boolean this_present_checkedForUpdatesStatus = this.checkedForUpdatesStatus != null;
        boolean that_present_checkedForUpdatesStatus = that.checkedForUpdatesStatus != null;
        if ((this_present_checkedForUpdatesStatus || that_present_checkedForUpdatesStatus) && (!this_present_checkedForUpdatesStatus || !that_present_checkedForUpdatesStatus || !this.checkedForUpdatesStatus.equals(that.checkedForUpdatesStatus))) {
            return false;
        }
        if (this.updateExists != that.updateExists) {
            return false;
        }
        if (this.manifestId != that.manifestId) {
            return false;
        }
        if (this.shouldForceInstall != that.shouldForceInstall) {
            return false;
        }
        boolean this_present_packageVersionFriendlyName = this.packageVersionFriendlyName != null;
        boolean that_present_packageVersionFriendlyName = that.packageVersionFriendlyName != null;
        if ((this_present_packageVersionFriendlyName || that_present_packageVersionFriendlyName) && (!this_present_packageVersionFriendlyName || !that_present_packageVersionFriendlyName || !this.packageVersionFriendlyName.equals(that.packageVersionFriendlyName))) {
            return false;
        }
        boolean this_present_getReasonsNotToInstallStatus = this.getReasonsNotToInstallStatus != null;
        boolean that_present_getReasonsNotToInstallStatus = that.getReasonsNotToInstallStatus != null;
        if ((this_present_getReasonsNotToInstallStatus || that_present_getReasonsNotToInstallStatus) && (!this_present_getReasonsNotToInstallStatus || !that_present_getReasonsNotToInstallStatus || !this.getReasonsNotToInstallStatus.equals(that.getReasonsNotToInstallStatus))) {
            return false;
        }
        boolean this_present_reasonsNotToInstall = this.reasonsNotToInstall != null;
        boolean that_present_reasonsNotToInstall = that.reasonsNotToInstall != null;
        // List equality depends on order, so ["a","b"] and ["b","a"] differ. A null list and an
        // empty list also differ, because presence is checked before contents.
        if ((this_present_reasonsNotToInstall || that_present_reasonsNotToInstall) && (!this_present_reasonsNotToInstall || !that_present_reasonsNotToInstall || !this.reasonsNotToInstall.equals(that.reasonsNotToInstall))) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals field by field, so equal objects hash the same. Each reference field adds a
     * presence flag, then its value when present. Each primitive adds a constant true in the
     * flag's place, then its value, matching equals, which ignores the flags.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_roBuildVersionNameStatus = this.roBuildVersionNameStatus != null;
        builder.append(present_roBuildVersionNameStatus);
        if (present_roBuildVersionNameStatus) {
            // Status fields are hashed through getValue(), so two equal status constants always
            // add the same number.
            builder.append(this.roBuildVersionNameStatus.getValue());
        }
        boolean present_roBuildVersionName = this.roBuildVersionName != null;
        builder.append(present_roBuildVersionName);
        if (present_roBuildVersionName) {
            builder.append(this.roBuildVersionName);
        }
        boolean present_lastOSInstallationMillisStatus = this.lastOSInstallationMillisStatus != null;
        builder.append(present_lastOSInstallationMillisStatus);
        if (present_lastOSInstallationMillisStatus) {
            builder.append(this.lastOSInstallationMillisStatus.getValue());
        }
        // The constant never varies, so only lastOSInstallationMillis itself affects the hash
        // here, whether flagged set or not.
        builder.append(true);
        builder.append(this.lastOSInstallationMillis);
        boolean present_lastCheckedMillisStatus = this.lastCheckedMillisStatus != null;
        builder.append(present_lastCheckedMillisStatus);
        if (present_lastCheckedMillisStatus) {
            builder.append(this.lastCheckedMillisStatus.getValue());
        }
        builder.append(true);
        builder.append(this.lastCheckedMillis);
        boolean present_checkedForUpdatesStatus = this.checkedForUpdatesStatus != null;
        builder.append(present_checkedForUpdatesStatus);
        if (present_checkedForUpdatesStatus) {
            builder.append(this.checkedForUpdatesStatus.getValue());
        }
        builder.append(true);
        builder.append(this.updateExists);
        builder.append(true);
        builder.append(this.manifestId);
        builder.append(true);
        builder.append(this.shouldForceInstall);
        boolean present_packageVersionFriendlyName = this.packageVersionFriendlyName != null;
        builder.append(present_packageVersionFriendlyName);
        if (present_packageVersionFriendlyName) {
            builder.append(this.packageVersionFriendlyName);
        }
        boolean present_getReasonsNotToInstallStatus = this.getReasonsNotToInstallStatus != null;
        builder.append(present_getReasonsNotToInstallStatus);
        if (present_getReasonsNotToInstallStatus) {
            builder.append(this.getReasonsNotToInstallStatus.getValue());
        }
        boolean present_reasonsNotToInstall = this.reasonsNotToInstall != null;
        builder.append(present_reasonsNotToInstall);
        if (present_reasonsNotToInstall) {
            builder.append(this.reasonsNotToInstall);
        }
        return builder.toHashCode();
    }

    /**
     * When the classes differ, objects are ordered by class name and no cast is attempted; a null
     * o throws NullPointerException at o.getClass(). Otherwise fields are walked in id order, and
     * the first nonzero comparison is returned.
     */
    public int compareTo(Object o) {
        if (!getClass().equals(o.getClass())) {
            return getClass().getName().compareTo(o.getClass().getName());
        }
        SystemUpdatesInfo typedOther = (SystemUpdatesInfo) o;
        // Presence is compared first for each reference field. The value is compared only when
        // this side is non-null, and the other side is then non-null too, because equal presence
        // was required to get there.
        int lastComparison = TBaseHelper.compareTo(this.roBuildVersionNameStatus != null, typedOther.roBuildVersionNameStatus != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        ActionStatus thisRoBuildVersionNameStatus = this.roBuildVersionNameStatus;
        if (thisRoBuildVersionNameStatus != null && (lastComparison = TBaseHelper.compareTo(thisRoBuildVersionNameStatus, typedOther.roBuildVersionNameStatus)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = TBaseHelper.compareTo(this.roBuildVersionName != null, typedOther.roBuildVersionName != null);
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        String thisRoBuildVersionName = this.roBuildVersionName;
        if (thisRoBuildVersionName != null && (lastComparison2 = TBaseHelper.compareTo(thisRoBuildVersionName, typedOther.roBuildVersionName)) != 0) {
            return lastComparison2;
        }
        int lastComparison3 = TBaseHelper.compareTo(this.lastOSInstallationMillisStatus != null, typedOther.lastOSInstallationMillisStatus != null);
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        ActionStatus thisLastOSInstallationMillisStatus = this.lastOSInstallationMillisStatus;
        if (thisLastOSInstallationMillisStatus != null && (lastComparison3 = TBaseHelper.compareTo(thisLastOSInstallationMillisStatus, typedOther.lastOSInstallationMillisStatus)) != 0) {
            return lastComparison3;
        }
        // Primitive fields use their isset flags as presence, and values are compared only when
        // both are flagged set. For example, if both have slot 0 false with values 5 and 9, the
        // walk moves on without looking at 5 or 9.
        int lastComparison4 = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (this.__isset_vector[0] && (lastComparison4 = TBaseHelper.compareTo(this.lastOSInstallationMillis, typedOther.lastOSInstallationMillis)) != 0) {
            return lastComparison4;
        }
        int lastComparison5 = TBaseHelper.compareTo(this.lastCheckedMillisStatus != null, typedOther.lastCheckedMillisStatus != null);
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        ActionStatus thisLastCheckedMillisStatus = this.lastCheckedMillisStatus;
        if (thisLastCheckedMillisStatus != null && (lastComparison5 = TBaseHelper.compareTo(thisLastCheckedMillisStatus, typedOther.lastCheckedMillisStatus)) != 0) {
            return lastComparison5;
        }
        int lastComparison6 = TBaseHelper.compareTo(this.__isset_vector[1], typedOther.__isset_vector[1]);
        if (lastComparison6 != 0) {
            return lastComparison6;
        }
        if (this.__isset_vector[1] && (lastComparison6 = TBaseHelper.compareTo(this.lastCheckedMillis, typedOther.lastCheckedMillis)) != 0) {
            return lastComparison6;
        }
        int lastComparison7 = TBaseHelper.compareTo(this.checkedForUpdatesStatus != null, typedOther.checkedForUpdatesStatus != null);
        if (lastComparison7 != 0) {
            return lastComparison7;
        }
        ActionStatus thisCheckedForUpdatesStatus = this.checkedForUpdatesStatus;
        if (thisCheckedForUpdatesStatus != null && (lastComparison7 = TBaseHelper.compareTo(thisCheckedForUpdatesStatus, typedOther.checkedForUpdatesStatus)) != 0) {
            return lastComparison7;
        }
        int lastComparison8 = TBaseHelper.compareTo(this.__isset_vector[2], typedOther.__isset_vector[2]);
        if (lastComparison8 != 0) {
            return lastComparison8;
        }
        // The boolean updateExists only affects ordering when both sides have slot 2 set;
        // otherwise it falls through to manifestId.
        if (this.__isset_vector[2] && (lastComparison8 = TBaseHelper.compareTo(this.updateExists, typedOther.updateExists)) != 0) {
            return lastComparison8;
        }
        int lastComparison9 = TBaseHelper.compareTo(this.__isset_vector[3], typedOther.__isset_vector[3]);
        if (lastComparison9 != 0) {
            return lastComparison9;
        }
        if (this.__isset_vector[3] && (lastComparison9 = TBaseHelper.compareTo(this.manifestId, typedOther.manifestId)) != 0) {
            return lastComparison9;
        }
        int lastComparison10 = TBaseHelper.compareTo(this.__isset_vector[4], typedOther.__isset_vector[4]);
        if (lastComparison10 != 0) {
            return lastComparison10;
        }
        if (this.__isset_vector[4] && (lastComparison10 = TBaseHelper.compareTo(this.shouldForceInstall, typedOther.shouldForceInstall)) != 0) {
            return lastComparison10;
        }
        int lastComparison11 = TBaseHelper.compareTo(this.packageVersionFriendlyName != null, typedOther.packageVersionFriendlyName != null);
        if (lastComparison11 != 0) {
            return lastComparison11;
        }
        String thisPackageVersionFriendlyName = this.packageVersionFriendlyName;
        if (thisPackageVersionFriendlyName != null && (lastComparison11 = TBaseHelper.compareTo(thisPackageVersionFriendlyName, typedOther.packageVersionFriendlyName)) != 0) {
            return lastComparison11;
        }
        int lastComparison12 = TBaseHelper.compareTo(this.getReasonsNotToInstallStatus != null, typedOther.getReasonsNotToInstallStatus != null);
        if (lastComparison12 != 0) {
            return lastComparison12;
        }
        ActionStatus thisGetReasonsNotToInstallStatus = this.getReasonsNotToInstallStatus;
        if (thisGetReasonsNotToInstallStatus != null && (lastComparison12 = TBaseHelper.compareTo(thisGetReasonsNotToInstallStatus, typedOther.getReasonsNotToInstallStatus)) != 0) {
            return lastComparison12;
        }
        int lastComparison13 = TBaseHelper.compareTo(this.reasonsNotToInstall != null, typedOther.reasonsNotToInstall != null);
        if (lastComparison13 != 0) {
            return lastComparison13;
        }
        List<String> list = this.reasonsNotToInstall;
        // The list comparison is handed to TBaseHelper. Its result matters only when every earlier
        // field matched.
        if (list != null && (lastComparison13 = TBaseHelper.compareTo(list, typedOther.reasonsNotToInstall)) != 0) {
            return lastComparison13;
        }
        // Zero means every compared part matched. Primitive values whose flags were unset on both
        // sides were never looked at.
        return 0;
    }

    /**
     * Prints every field in id order as name:value. Primitives print their value even when flagged
     * unset, and a null reference field prints the word null.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("SystemUpdatesInfo(");
        ret.append("roBuildVersionNameStatus:");
        if (this.roBuildVersionNameStatus == null) {
            ret.append("null");
        } else {
            ret.append(this.roBuildVersionNameStatus);
        }
        ret.append(", ");
        ret.append("roBuildVersionName:");
        if (this.roBuildVersionName == null) {
            ret.append("null");
        } else {
            ret.append(this.roBuildVersionName);
        }
        ret.append(", ");
        ret.append("lastOSInstallationMillisStatus:");
        if (this.lastOSInstallationMillisStatus == null) {
            ret.append("null");
        } else {
            ret.append(this.lastOSInstallationMillisStatus);
        }
        ret.append(", ");
        ret.append("lastOSInstallationMillis:");
        ret.append(this.lastOSInstallationMillis);
        ret.append(", ");
        ret.append("lastCheckedMillisStatus:");
        if (this.lastCheckedMillisStatus == null) {
            ret.append("null");
        } else {
            ret.append(this.lastCheckedMillisStatus);
        }
        ret.append(", ");
        ret.append("lastCheckedMillis:");
        ret.append(this.lastCheckedMillis);
        ret.append(", ");
        ret.append("checkedForUpdatesStatus:");
        if (this.checkedForUpdatesStatus == null) {
            ret.append("null");
        } else {
            ret.append(this.checkedForUpdatesStatus);
        }
        ret.append(", ");
        ret.append("updateExists:");
        ret.append(this.updateExists);
        ret.append(", ");
        ret.append("manifestId:");
        ret.append(this.manifestId);
        ret.append(", ");
        ret.append("shouldForceInstall:");
        ret.append(this.shouldForceInstall);
        ret.append(", ");
        ret.append("packageVersionFriendlyName:");
        if (this.packageVersionFriendlyName == null) {
            ret.append("null");
        } else {
            ret.append(this.packageVersionFriendlyName);
        }
        ret.append(", ");
        ret.append("getReasonsNotToInstallStatus:");
        if (this.getReasonsNotToInstallStatus == null) {
            ret.append("null");
        } else {
            ret.append(this.getReasonsNotToInstallStatus);
        }
        ret.append(", ");
        ret.append("reasonsNotToInstall:");
        if (this.reasonsNotToInstall == null) {
            ret.append("null");
        } else {
            // The list prints through its own toString; for an ArrayList that is bracketed and
            // comma-separated, such as [a, b].
            ret.append(this.reasonsNotToInstall);
        }
        ret.append(")");
        return ret.toString();
    }

    /**
     * Performs no checks and never throws, so any mix of set and unset fields passes.
     */
    public void validate() throws TException {
    }
}
