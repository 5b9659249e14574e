package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * An event the server raised for a device, such as an alarm or a geofence crossing.
 */
public class Event extends ExtendedModel
{
    private String type;
    private DateTime serverTime;
    private long deviceId;
    private long positionId;
    private long geofenceId;

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public DateTime getServerTime()
    {
        return serverTime;
    }

    public void setServerTime(DateTime serverTime)
    {
        this.serverTime = serverTime;
    }

    public long getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
    }

    public long getPositionId()
    {
        return positionId;
    }

    public void setPositionId(long positionId)
    {
        this.positionId = positionId;
    }

    public long getGeofenceId()
    {
        return geofenceId;
    }

    public void setGeofenceId(long geofenceId)
    {
        this.geofenceId = geofenceId;
    }
}
