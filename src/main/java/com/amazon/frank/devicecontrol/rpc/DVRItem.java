/*
 * Holds one record made of an integer type code and an optional string id, and gives it value
 * behaviour for copying, equality, hashing, ordering and printing. An int cannot be null, so one
 * flag in __isset_vector records whether itemType is present. The setters and the two-argument
 * constructor raise that flag, and clear and unsetItemType lower it. The id counts as present
 * exactly when it is non-null.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class DVRItem
{    
    /**
     * The single slot is addressed through __ITEMTYPE_ISSET_ID, but compareTo reads slot 0
     * directly, so the constant and that literal index must agree.
     */
    private boolean[] __isset_vector = new boolean[1];
    
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int itemType;
    private static final int __ITEMTYPE_ISSET_ID = 0;
    
    @TFieldMetadata(id = 2)
    public String id;

    public DVRItem()
    {
    }

    /**
     * Copies the presence flag and both values. Sharing the id String is harmless because String
     * is immutable. other must not be null.
     */
    public DVRItem(DVRItem other) 
    {
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.itemType = other.itemType;
        if (other.id != null)
        {
            this.id = other.id;
        }
    }

    /**
     * Marks itemType as set even when 0 is passed. A null id leaves id unset.
     */
    public DVRItem(int itemType, String id
    )
    {
        this();
        this.itemType = itemType;
        setItemTypeIsSet(true);
        this.id = id;
    }

    public DVRItem deepCopy()
    {
        return new DVRItem(this);
    }

    /**
     * Lowers the flag and zeroes both fields, matching an instance built by the no-argument
     * constructor.
     */
    public void clear() 
    {
        setItemTypeIsSet(false);
        this.itemType = 0;
        this.id = null;
    }

    public int getItemType() 
    {
        return this.itemType;
    }

    public void setItemType(int itemType) 
    {
        this.itemType = itemType;
        setItemTypeIsSet(true);
    }

    /**
     * Only the flag is cleared. itemType keeps its old value, and getItemType, equals and toString
     * still see it.
     */
    public void unsetItemType() 
    {
        this.__isset_vector[__ITEMTYPE_ISSET_ID] = false;
    }

    
    public boolean isSetItemType() 
    {
        return this.__isset_vector[__ITEMTYPE_ISSET_ID];
    }

    public void setItemTypeIsSet(boolean value) 
    {
        this.__isset_vector[__ITEMTYPE_ISSET_ID] = value;
    }

    public String getId() 
    {
        return this.id;
    }

    public void setId(String id) 
    {
        this.id = id;
    }

    public void unsetId() 
    {
        this.id = null;
    }

    
    public boolean isSetId() 
    {
        return this.id != null;
    }

    /**
     * Passing true does nothing, because presence of id is derived from the field being non-null.
     * Only false changes state.
     */
    public void setIdIsSet(boolean value) 
    {
        if (!value) 
        {
            this.id = null;
        }
    }

    @Override
    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }
        if (that instanceof DVRItem)
        {
            return this.equals((DVRItem)that);
        }
        return false;
    }

    /**
     * itemType is compared by value alone, whatever its flag, so an unset 0 equals a set 0. For
     * id, two nulls match, one null fails, and otherwise String.equals decides.
     */
    public boolean equals(DVRItem that) 
    {
        if (that == null) 
        {
            return false;
        }

        boolean this_present_itemType = true;
        boolean that_present_itemType = true;
        if (this_present_itemType || that_present_itemType) 
        {
            if (!(this_present_itemType && that_present_itemType)) 
            {
                return false;
            }
            if (this.itemType != that.itemType) 
            {
                return false;
            }
        }

        boolean this_present_id = false;
        this_present_id = this.id != null;
        boolean that_present_id = false;
        that_present_id = that.id != null;
        if (this_present_id || that_present_id) 
        {
            if (!(this_present_id
                    && that_present_id)) 
            {
                return false;
            }
            if (!this.id.equals(that.id)) 
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() 
    {
        // Each field appends its presence flag before its value, so a null id and a present id
        // feed different inputs to the builder.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_itemType = true;
        builder.append(present_itemType);
        if (present_itemType)
        {
            builder.append(itemType);
        }

        boolean present_id = true && (id != null);
        builder.append(present_id);
        if (present_id)
        {
            builder.append(id);
        }

        return builder.toHashCode();
    }

    /**
     * Classes that differ are ordered by class name. Otherwise the comparison runs through the
     * itemType flag, then itemType if set, then whether id is non-null, then id, and the first
     * nonzero result is returned. o must not be null, since o.getClass() is called on it.
     */
    public int compareTo(Object o)
    {
        if (!getClass().equals(o.getClass())) 
        {
            return getClass().getName().compareTo(o.getClass().getName());
        }

        DVRItem other = (DVRItem)o;
        int lastComparison = 0;


        lastComparison = TBaseHelper.compareTo(__isset_vector[0], other.__isset_vector[0]);
        if (lastComparison != 0) 
        {
          return lastComparison;
        }
        if (__isset_vector[0]) {
          lastComparison = TBaseHelper.compareTo(this.itemType, other.itemType);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
        lastComparison = TBaseHelper.compareTo(this.id != null, other.id != null);
        if (lastComparison != 0) {
          return lastComparison;
        }
        if (this.id != null) 
        {
          lastComparison = TBaseHelper.compareTo(this.id, other.id);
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
        // itemType is printed whatever its flag says, so an unset item shows the value the field
        // still holds.
        StringBuffer ret = new StringBuffer("DVRItem(");
        ret.append("itemType:");
        ret.append(this.itemType);
        ret.append(", ");
        ret.append("id:");
        if (this.id == null) 
        {
            ret.append("null");
        } 
        else 
        {
            ret.append(this.id);
        }
        ret.append(")");

        return ret.toString();
    }

    public void validate() throws TException
    {
    }

}
