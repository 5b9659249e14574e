package com.cylelin.android.gpstracker.mvp.model;

/**
 * A driver known to the server, identified by a unique id such as an RFID tag.
 */
public class Driver extends ExtendedModel
{
    private String name;
    /**
     * Both fields are plain strings; nothing here checks that uniqueId is unique.
     */
    private String uniqueId;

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
}
