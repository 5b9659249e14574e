package com.cylelin.android.gpstracker.mvp.model;

/**
 * The totals of one device over a summary report period.
 */
public class SummaryReport
{
    /**
     * Only deviceId has an accessor; the totals are held without getters here.
     */
    private long deviceId;
    private String deviceName;
    private double distance;
    private double averageSpeed;
    private double maxSpeed;
    private long engineHours;

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
    }
}
