package com.cylelin.android.gpstracker.mvp.model;

import java.util.List;
import java.util.Map;

/**
 * How many of a user's devices are in each state, and their ids, keyed by device status.
 */
public class UserDevicesState
{
    /**
     * Never set in this class, so it stays null unless something else fills it.
     */
    private Map<String, Long> counts;
    private Map<String, List<Long>> deviceIds;

    public void setDeviceIds(Map<String, List<Long>> deviceIds)
    {
        // Stores the given map itself, not a copy, so later changes by the caller show here.
        this.deviceIds = deviceIds;
    }
}
