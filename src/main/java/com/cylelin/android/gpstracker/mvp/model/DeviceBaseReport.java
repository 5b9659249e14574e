/*
 * Holds one row of the device base report: a device's id, name, unique id, status and last update
 * time.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * One device of a user in the device base report.
 */
public class DeviceBaseReport
{
    /**
     * Has only a setter. The row carries this id but exposes only uniqueId and status.
     */
    private long deviceId;
    private String deviceName;
    private String uniqueId;
    private String status;
    private DateTime lastUpdate;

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

    public String getStatus()
    {
        return status;
    }
}
