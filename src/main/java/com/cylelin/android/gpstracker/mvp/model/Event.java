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
    /**
     * positionId and geofenceId have no accessors; a long field left unset reads as 0.
     */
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

    /**
     * Returns null when the field was never filled.
     */
    public DateTime getServerTime()
    {
        return serverTime;
    }

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
    }
}
