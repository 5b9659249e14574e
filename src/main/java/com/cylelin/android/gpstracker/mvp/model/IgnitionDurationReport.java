/*
 * Holds one ignition-on period of a device: start and end times and a duration.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * One period with the ignition on, in an ignition duration report.
 */
public class IgnitionDurationReport
{
    private long deviceId;
    private String deviceName;
    private DateTime startTime;
    private DateTime endTime;
    /**
     * Set only through setDuration or the object's fields. Nothing here computes it from startTime
     * and endTime, so the values can disagree.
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
