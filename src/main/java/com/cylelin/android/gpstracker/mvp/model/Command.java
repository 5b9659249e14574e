package com.cylelin.android.gpstracker.mvp.model;

/**
 * A command to send to a device; its parameters travel in the attributes.
 */
public class Command extends ExtendedModel
{
    /**
     * Only a setter for deviceId; command parameters go in the inherited attributes map.
     */
    private long deviceId;
    private String type;

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
