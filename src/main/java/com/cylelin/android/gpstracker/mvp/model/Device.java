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
    private long positionId;
    private long groupId;
    private String phone;
    private String model;
    private String contact;
    private String category;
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

    public void setStatus(String status)
    {
        this.status = status;
    }

    public boolean isDisabled()
    {
        return disabled;
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    public DateTime getLastUpdate()
    {
        return lastUpdate;
    }

    public void setLastUpdate(DateTime lastUpdate)
    {
        this.lastUpdate = lastUpdate;
    }

    public long getPositionId()
    {
        return positionId;
    }

    public void setPositionId(long positionId)
    {
        this.positionId = positionId;
    }

    public long getGroupId()
    {
        return groupId;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public String getContact()
    {
        return contact;
    }

    public void setContact(String contact)
    {
        this.contact = contact;
    }

    public String getCategory()
    {
        return category;
    }

    public void setCategory(String category)
    {
        this.category = category;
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
