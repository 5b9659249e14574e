package com.cylelin.android.gpstracker.mvp.model;

import java.util.List;

/**
 * Fuel readings to store on a device under the given attribute key.
 */
public class DeviceFuelReadingsAttribute
{
    private String key;
    private List<DeviceFuelReading> readings;

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    /**
     * The list is stored as given, so later changes to it show here.
     */
    public void setReadings(List<DeviceFuelReading> readings)
    {
        this.readings = readings;
    }
}
