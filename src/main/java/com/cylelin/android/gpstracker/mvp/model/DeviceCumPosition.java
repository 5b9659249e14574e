package com.cylelin.android.gpstracker.mvp.model;

/**
 * A device together with its latest position (null when it has none).
 */
public class DeviceCumPosition
{
    private Device device;
    private Position position;

    public void setDevice(Device device)
    {
        this.device = device;
    }

    /**
     * May return null; check before reading coordinates.
     */
    public Position getPosition()
    {
        return position;
    }
}
