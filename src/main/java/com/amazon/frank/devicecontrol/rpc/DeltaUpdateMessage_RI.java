/*
 * Carries a version pair, previousVersion and nextVersion, together with a list of
 * UpdatedRecord_RI entries, and gives the whole message value behaviour: copy, equality, hashing,
 * ordering and a readable string. Each long has a presence flag in __isset_vector, raised by its
 * setter and by the three-argument constructor, and lowered by clear and the unset methods. The
 * list counts as present whenever it is non-null. Only the copy constructor, and therefore
 * deepCopy, builds a new list with new record objects; every other path that takes a list keeps
 * the caller's reference.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeltaUpdateMessage_RI
{

    /**
     * Slot 0 belongs to previousVersion and slot 1 to nextVersion. compareTo indexes these slots
     * literally, so the constants and those literal indexes must agree.
     */
    private boolean[] __isset_vector = new boolean[2];
    
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public long previousVersion;
    private static final int __PREVIOUSVERSION_ISSET_ID = 0;
    
    @TFieldMetadata(id = 2, isSetIndex = 1)
    public long nextVersion;
    private static final int __NEXTVERSION_ISSET_ID = 1;
    
    @TFieldMetadata(id = 3)
    public List<UpdatedRecord_RI> recordsList;

    public DeltaUpdateMessage_RI()
    {
    }

    /**
     * Copies both flags and both versions. Each record goes through the UpdatedRecord_RI copy
     * constructor into a fresh ArrayList, so the copy owns its own list and record objects. If
     * other has no list, this one stays null rather than empty.
     */
    public DeltaUpdateMessage_RI(DeltaUpdateMessage_RI other)
    {
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.previousVersion = other.previousVersion;
        this.nextVersion = other.nextVersion;
        if (other.recordsList != null)
        {
            List<UpdatedRecord_RI> __this__recordsList = new ArrayList<UpdatedRecord_RI>();
            for (UpdatedRecord_RI other_element : other.recordsList)
            {
                __this__recordsList.add(new UpdatedRecord_RI(other_element));
            }
            this.recordsList = __this__recordsList;
        }
    }

    /**
     * Both versions are marked set even when 0 is passed. recordsList is stored as given, so later
     * edits to the caller's list show through here.
     */
    public DeltaUpdateMessage_RI(long previousVersion, long nextVersion,
            List<UpdatedRecord_RI> recordsList)
    {
        this();
        this.previousVersion = previousVersion;
        setPreviousVersionIsSet(true);
        this.nextVersion = nextVersion;
        setNextVersionIsSet(true);
        this.recordsList = recordsList;
    }

    public DeltaUpdateMessage_RI deepCopy()
    {
        return new DeltaUpdateMessage_RI(this);
    }

    /**
     * Zeroes and unflags both versions and drops the list, leaving the same state as the
     * no-argument constructor.
     */
    public void clear() 
    {
        setPreviousVersionIsSet(false);
        this.previousVersion = 0;
        setNextVersionIsSet(false);
        this.nextVersion = 0;
        this.recordsList = null;
    }

    public long getPreviousVersion() 
    {
        return this.previousVersion;
    }

    public void setPreviousVersion(long previousVersion) 
    {
        this.previousVersion = previousVersion;
        setPreviousVersionIsSet(true);
    }

    /**
     * Only the flag is cleared. previousVersion keeps its value, and equals, hashCode and toString
     * still use it.
     */
    public void unsetPreviousVersion() 
    {
        this.__isset_vector[__PREVIOUSVERSION_ISSET_ID] = false;
    }

    public boolean isSetPreviousVersion()
    {
        return this.__isset_vector[__PREVIOUSVERSION_ISSET_ID];
    }

    public void setPreviousVersionIsSet(boolean value) 
    {
        this.__isset_vector[__PREVIOUSVERSION_ISSET_ID] = value;
    }

    public long getNextVersion() 
    {
        return this.nextVersion;
    }

    public void setNextVersion(long nextVersion) 
    {
        this.nextVersion = nextVersion;
        setNextVersionIsSet(true);
    }

    /**
     * As with previousVersion, the stored nextVersion value survives the unset.
     */
    public void unsetNextVersion()
    {
        this.__isset_vector[__NEXTVERSION_ISSET_ID] = false;
    }

    public boolean isSetNextVersion() 
    {
        return this.__isset_vector[__NEXTVERSION_ISSET_ID];
    }

    public void setNextVersionIsSet(boolean value) 
    {
        this.__isset_vector[__NEXTVERSION_ISSET_ID] = value;
    }

    /**
     * Returns 0 both for an unset list and for an empty one; use isSetRecordsList to tell them
     * apart.
     */
    public int getRecordsListSize() 
    {
        return (this.recordsList == null) ? 0 : this.recordsList.size();
    }

    /**
     * Returns null rather than an empty iterator when no list is present, so callers must check
     * before iterating.
     */
    public Iterator<UpdatedRecord_RI> getRecordsListIterator()
    {
        return (this.recordsList == null) ? null : this.recordsList.iterator();
    }

    /**
     * Creates an ArrayList on first use, so adding to a message with no list makes the list
     * present. A null elem is stored as is, since ArrayList accepts nulls.
     */
    public void addToRecordsList(UpdatedRecord_RI elem)
    {
        if (this.recordsList == null)
        {
            this.recordsList = new ArrayList<UpdatedRecord_RI>();
        }
        this.recordsList.add(elem);
    }

    /**
     * Hands out the live list, not a copy, so edits through it change this message.
     */
    public List<UpdatedRecord_RI> getRecordsList()
    {
        return this.recordsList;
    }

    public void setRecordsList(List<UpdatedRecord_RI> recordsList)
    {
        this.recordsList = recordsList;
    }

    public void unsetRecordsList()
    {
        this.recordsList = null;
    }

    public boolean isSetRecordsList() 
    {
        return this.recordsList != null;
    }

    /**
     * Only false has an effect, dropping the list; true cannot create a list.
     */
    public void setRecordsListIsSet(boolean value) 
    {
        if (!value) 
        {
            this.recordsList = null;
        }
    }

    @Override
    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }
        if (that instanceof DeltaUpdateMessage_RI)
        {
            return this.equals((DeltaUpdateMessage_RI)that);
        }
        return false;
    }

    /**
     * Both versions are compared by value with their flags ignored, so previousVersion 0 unset
     * equals previousVersion 0 set. Two lists match when both are null, or when List.equals holds,
     * which checks size and then each element in order.
     */
    public boolean equals(DeltaUpdateMessage_RI that) 
    {
        if (that == null) 
        {
            return false;
        }

        {
            if (this.previousVersion != that.previousVersion) 
            {
                return false;
            }
        }

        {
            if (this.nextVersion != that.nextVersion) 
            {
                return false;
            }
        }

        {
            boolean this_present_recordsList = this.recordsList != null;
            boolean that_present_recordsList = that.recordsList != null;
            if (this_present_recordsList || that_present_recordsList) 
            {
                if (!(this_present_recordsList && that_present_recordsList)) 
                {
                    return false;
                }
                if (!this.recordsList.equals(that.recordsList))
                {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Every field appends a presence flag ahead of its value. The flag is always true for the
        // longs; for the list it records whether the list is non-null.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_previousVersion = true;
        builder.append(present_previousVersion);
        if (present_previousVersion)
        {
            builder.append(previousVersion);
        }

        boolean present_nextVersion = true;
        builder.append(present_nextVersion);
        if (present_nextVersion)
        {
            builder.append(nextVersion);
        }

        boolean present_recordsList = true && (recordsList != null);
        builder.append(present_recordsList);
        if (present_recordsList)
        {
            builder.append(recordsList);
        }

        return builder.toHashCode();
    }

    /**
     * Classes that differ are ordered by class name. Otherwise, for each version the flag is
     * compared first and then the value when set, followed by list presence and then the list
     * through TBaseHelper; the first nonzero step decides. Example: with both versions set and
     * previousVersion 5 against 7, the result is the comparison of 5 and 7, and nextVersion and
     * the list are never read. o must not be null.
     */
    public int compareTo(Object o)
    {
        if (!getClass().equals(o.getClass())) 
        {
            return getClass().getName().compareTo(o.getClass().getName());
        }

        DeltaUpdateMessage_RI other = (DeltaUpdateMessage_RI)o;
        int lastComparison = 0;


        lastComparison = TBaseHelper.compareTo(__isset_vector[0], other.__isset_vector[0]);
        if (lastComparison != 0)
        {
          return lastComparison;
        }
        if (__isset_vector[0]) {
          lastComparison = TBaseHelper.compareTo(this.previousVersion, other.previousVersion);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
        lastComparison = TBaseHelper.compareTo(__isset_vector[1], other.__isset_vector[1]);
        if (lastComparison != 0) 
        {
          return lastComparison;
        }
        if (__isset_vector[1]) {
          lastComparison = TBaseHelper.compareTo(this.nextVersion, other.nextVersion);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
        lastComparison = TBaseHelper.compareTo(this.recordsList != null, other.recordsList != null);
        if (lastComparison != 0) 
        {
          return lastComparison;
        }
        if (this.recordsList != null)
        {
          lastComparison = TBaseHelper.compareTo(this.recordsList, other.recordsList);
          if (lastComparison != 0) 
          {
            return lastComparison;
          }
        }
        return 0;
    }

    @Override
    public String toString()
    {
        // Versions print whatever the fields hold, even when unflagged. The list prints through
        // its own toString, or as null when absent.
        StringBuffer ret = new StringBuffer("DeltaUpdateMessage_RI(");
        ret.append("previousVersion:");
        ret.append(this.previousVersion);
        ret.append(", ");
        ret.append("nextVersion:");
        ret.append(this.nextVersion);
        ret.append(", ");
        ret.append("recordsList:");
        if (this.recordsList == null) 
        {
            ret.append("null");
        } 
        else 
        {
            ret.append(this.recordsList);
        }
        ret.append(")");

        return ret.toString();
    }

    public void validate() throws TException
    {
    }
}
