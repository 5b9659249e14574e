/*
 * Holds one row of the users-and-devices report, pairing a user id and name with a device id,
 * device name and unique id.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * One user and one of their devices in the users-and-devices report.
 */
public class UserAndDeviceBaseReport
{
    private long userId;
    private String userName;
    private long deviceId;
    private String deviceName;
    private String uniqueId;

    /**
     * Has only a setter, like deviceId. Of this row's fields, only uniqueId can be read back here.
     */
    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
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
