/*
 * Holds one stop of a device: its start and end times, its duration and its address.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * One stop of a device in a stop report.
 */
public class StopReport
{
    private long deviceId;
    private String deviceName;
    private DateTime startTime;
    private DateTime endTime;
    /**
     * Stored as set. Nothing here computes it from startTime and endTime.
     */
    private long duration;
    /**
     * Has a getter but no setter, so it is filled in through the object's fields.
     */
    private String address;

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
    }

    public DateTime getStartTime()
    {
        return startTime;
    }

    public void setStartTime(DateTime startTime)
    {
        this.startTime = startTime;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public String getAddress()
    {
        return address;
    }
}
