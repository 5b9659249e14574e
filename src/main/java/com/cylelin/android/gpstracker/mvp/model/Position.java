package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * A location fix a device reported, with the sensor values in its attributes.
 */
public class Position extends ExtendedModel
{
    private long deviceId;
    private DateTime serverTime;
    private DateTime deviceTime;
    private DateTime fixTime;
    /**
     * latitude and longitude default to 0.0, a real spot, so an unset pair cannot be told from a
     * fix there.
     */
    private double latitude;
    private double longitude;
    private double speed;
    private double course;
    private String address;

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
    }

    public DateTime getServerTime()
    {
        return serverTime;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    public double getSpeed()
    {
        return speed;
    }

    public String getAddress()
    {
        return address;
    }

    /**
     * The attribute under key read as a boolean; a missing key gives false.
     */
    public boolean getBooleanValue(String key)
    {
        return getBoolean(key);
    }
}
