/*
 * Holds one tracker record: its name, unique id, status, group and expiration time, plus the
 * attributes it inherits from ExtendedModel. Only some fields have getters or setters. The others
 * are set only when the object is filled by its fields directly.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * A tracker registered on the server, with its latest state and owning group.
 */
public class Device extends ExtendedModel
{
    private String name;
    private String uniqueId;
    private String status;
    private boolean disabled;
    private DateTime lastUpdate;
    /**
     * Refers to a Position record by that record's BaseModel id. The device's own id also comes
     * from BaseModel.
     */
    private long positionId;
    /**
     * Refers to a Group by that group's BaseModel id.
     */
    private long groupId;
    private String phone;
    private String model;
    private String contact;
    private String category;
    /**
     * A reference field, so it stays null until setExpirationTime runs or the object is filled in.
     */
    private DateTime expirationTime;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getUniqueId()
    {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId)
    {
        this.uniqueId = uniqueId;
    }

    public String getStatus()
    {
        return status;
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public String getModel()
    {
        return model;
    }

    public DateTime getExpirationTime()
    {
        return expirationTime;
    }

    public void setExpirationTime(DateTime expirationTime)
    {
        this.expirationTime = expirationTime;
    }
}
