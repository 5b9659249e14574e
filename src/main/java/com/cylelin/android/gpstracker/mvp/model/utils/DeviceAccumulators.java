package com.cylelin.android.gpstracker.mvp.model.utils;

/**
 * New accumulator values (odometer in metres, engine hours in ms) for a device; null leaves one unchanged.
 */
public class DeviceAccumulators
{
    private long deviceId;
    /**
     * Boxed so that null can mean "leave unchanged". deviceId is a primitive and stays 0 until
     * set.
     */
    private Double totalDistance;
    private Long hours;

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setTotalDistance(Double totalDistance)
    {
        this.totalDistance = totalDistance;
    }

    public void setHours(Long hours)
    {
        this.hours = hours;
    }
}
