/*
 * Holds one trip of a device: its distance, start and end times, and duration.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * One trip of a device in a trip report.
 */
public class TripReport
{
    private long deviceId;
    private String deviceName;
    private double distance;
    private DateTime startTime;
    private DateTime endTime;
    /**
     * Set only through setDuration or by filling the fields. Nothing here computes it from
     * startTime and endTime.
     */
    private long duration;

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
}
