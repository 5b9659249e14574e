package com.cylelin.android.gpstracker.mvp.model;

/**
 * A link between an owner (such as a user) and a property (such as a device), each by class and id.
 */
public class Permission
{
    /**
     * Owner and property are each named by class and id, so one type links any pair, such as a
     * user to a device.
     */
    private Class<?> ownerClass;
    /**
     * Ids default to 0 and classes to null until set.
     */
    private long ownerId;
    private Class<?> propertyClass;
    private long propertyId;

    public Class<?> getOwnerClass()
    {
        return ownerClass;
    }

    public void setOwnerClass(Class<?> ownerClass)
    {
        this.ownerClass = ownerClass;
    }

    public long getOwnerId()
    {
        return ownerId;
    }

    public void setOwnerId(long ownerId)
    {
        this.ownerId = ownerId;
    }

    public Class<?> getPropertyClass()
    {
        return propertyClass;
    }

    public void setPropertyClass(Class<?> propertyClass)
    {
        this.propertyClass = propertyClass;
    }

    public long getPropertyId()
    {
        return propertyId;
    }

    public void setPropertyId(long propertyId)
    {
        this.propertyId = propertyId;
    }
}
