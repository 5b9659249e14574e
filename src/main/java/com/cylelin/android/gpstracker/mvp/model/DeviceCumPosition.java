package com.cylelin.android.gpstracker.mvp.model;

/**
 * A device together with its latest position (null when it has none).
 */
public class DeviceCumPosition
{
    private Device device;
    private Position position;

    public Device getDevice()
    {
        return device;
    }

    public void setDevice(Device device)
    {
        this.device = device;
    }

    public Position getPosition()
    {
        return position;
    }

    public void setPosition(Position position)
    {
        this.position = position;
    }
}
