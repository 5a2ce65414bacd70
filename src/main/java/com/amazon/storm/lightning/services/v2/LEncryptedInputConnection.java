/*
 * Carries an initialization vector and an encrypted connection payload as two public byte arrays,
 * tagged with field ids 1 and 2 through TFieldMetadata. Null marks a field unset, and validate
 * requires both fields. Equality and ordering compare array contents through TBaseHelper, and the
 * copy constructor duplicates both arrays.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;
import com.amazon.whisperplay.thrift.TProtocolException;

public class LEncryptedInputConnection
{

    /**
     * The annotation ids are the only field identifiers in this class, so they carry its field
     * numbering.
     */
    @TFieldMetadata(id = 1)
    public byte[] initVector;

    @TFieldMetadata(id = 2)
    public byte[] connection;

    public LEncryptedInputConnection()
    {
    }

    /**
     * Stores the caller's arrays as they are, with no copy; the copy constructor gives independent
     * arrays.
     */
    public LEncryptedInputConnection(byte[] initVector, byte[] connection)
    {
        this();
        this.initVector = initVector;
        this.connection = connection;
    }

    /**
     * Allocates fresh arrays of the same length and copies every byte, so later edits to the other
     * instance's arrays do not affect this one; null fields stay null.
     */
    public LEncryptedInputConnection(LEncryptedInputConnection other)
    {
        if (other.initVector != null)
        {
            this.initVector = new byte[other.initVector.length];
            System.arraycopy(other.initVector, 0, this.initVector, 0, other.initVector.length);
        }

        if (other.connection != null)
        {
            this.connection = new byte[other.connection.length];
            System.arraycopy(other.connection, 0, this.connection, 0, other.connection.length);
        }
    }

    public LEncryptedInputConnection deepCopy()
    {
        return new LEncryptedInputConnection(this);
    }

    public void clear()
    {
        this.initVector = null;
        this.connection = null;
    }

    public byte[] getInitVector()
    {
        return this.initVector;
    }

    /**
     * Stores the reference as given; passing null is the same as unsetting.
     */
    public void setInitVector(byte[] initVector)
    {
        this.initVector = initVector;
    }

    public void unsetInitVector()
    {
        this.initVector = null;
    }

    public boolean isSetInitVector()
    {
        return this.initVector != null;
    }

    /**
     * Only false has an effect; true cannot mark a field set without an array.
     */
    public void setInitVectorIsSet(boolean value)
    {
        if (!value)
        {
            this.initVector = null;
        }
    }

    public byte[] getConnection()
    {
        return this.connection;
    }

    public void setConnection(byte[] connection)
    {
        this.connection = connection;
    }

    public void unsetConnection()
    {
        this.connection = null;
    }

    public boolean isSetConnection()
    {
        return this.connection != null;
    }

    public void setConnectionIsSet(boolean value)
    {
        if (!value)
        {
            this.connection = null;
        }
    }

    @Override
    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }
        if (that instanceof LEncryptedInputConnection)
        {
            return this.equals((LEncryptedInputConnection)that);
        }
        return false;
    }

    /**
     * Compares arrays by content with TBaseHelper.compareTo rather than by reference, so two
     * distinct arrays holding the same bytes are equal. A field unset on both sides counts as a
     * match; unset on only one side does not.
     */
    public boolean equals(LEncryptedInputConnection that)
    {
        if (that == null)
        {
            return false;
        }

        boolean this_present_initVector = true && this.isSetInitVector();
        boolean that_present_initVector = true && that.isSetInitVector();
        if (this_present_initVector || that_present_initVector)
        {
            if (!(this_present_initVector && that_present_initVector))
            {
                return false;
            }
            if (TBaseHelper.compareTo(this.initVector, that.initVector) != 0)
            {
                return false;
            }
        }

        boolean this_present_connection = true && this.isSetConnection();
        boolean that_present_connection = true && that.isSetConnection();
        if (this_present_connection || that_present_connection)
        {
            if (!(this_present_connection && that_present_connection))
            {
                return false;
            }
            if (TBaseHelper.compareTo(this.connection, that.connection) != 0)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Constant 0 for every instance, which keeps it consistent with the content-based equals.
     */
    @Override
    public int hashCode()
    {
        return 0;
    }

    /**
     * Takes Object: a different class orders by class name, otherwise the cast succeeds. Each
     * field compares presence first, with unset before set, and then contents; initVector decides
     * before connection is looked at.
     */
    public int compareTo(Object otherObj)
    {
        if (!getClass().equals(otherObj.getClass()))
        {
            return getClass().getName().compareTo(otherObj.getClass().getName());
        }

        int lastComparison = 0;
        LEncryptedInputConnection other = (LEncryptedInputConnection)otherObj;

        lastComparison = TBaseHelper.compareTo(isSetInitVector(), other.isSetInitVector());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetInitVector())
        {
            lastComparison = TBaseHelper.compareTo(this.initVector, other.initVector);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetConnection(), other.isSetConnection());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetConnection())
        {
            lastComparison = TBaseHelper.compareTo(this.connection, other.connection);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }

        return 0;
    }

    /**
     * Arrays are rendered by TBaseHelper.toString; unset fields show as null.
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer("LEncryptedInputConnection(");

        sb.append("initVector:");
        if (this.initVector == null)
        {
            sb.append("null");
        }
        else
        {
            TBaseHelper.toString(this.initVector, sb);
        }

        sb.append(", ");
        sb.append("connection:");
        if (this.connection == null)
        {
            sb.append("null");
        }
        else
        {
            TBaseHelper.toString(this.connection, sb);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Throws TProtocolException naming the first missing field, checking initVector before
     * connection.
     */
    public void validate() throws TException
    {
        if (this.initVector == null)
        {
            throw new TProtocolException("Required field 'initVector' is unset! Struct:" + this.toString());
        }
        if (this.connection == null)
        {
            throw new TProtocolException("Required field 'connection' is unset! Struct:" + this.toString());
        }
    }

}
