/*
 * Carries a device id and the attribute values to set on that device.
 */
package com.cylelin.android.gpstracker.mvp.model;

import java.util.Map;

/**
 * Attribute values an end user sets on a device.
 */
public class DeviceGenericAttributeUpdates
{
    private long deviceId;
    private Map<String, Object> attributes;

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
    }

    public Map<String, Object> getAttributes()
    {
        return attributes;
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes to that map show up here.
     */
    public void setAttributes(Map<String, Object> attributes)
    {
        this.attributes = attributes;
    }
}
