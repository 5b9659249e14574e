/*
 * Names a user and how many points of each of four kinds to add to that user's balances.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * Points to add to a user's balances.
 */
public class PointsRequest
{
    private long userId;
    /**
     * These four counts match the four balance fields in User. They are plain ints with no check
     * for sign or limit.
     */
    private int deviceMaidenPoints;
    private int deviceRevivalPoints;
    private int userMaidenPoints;
    private int userRevivalPoints;

    /**
     * Has only a setter. The target user is written into the request but not read back here.
     */
    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public int getDeviceMaidenPoints()
    {
        return deviceMaidenPoints;
    }

    public void setDeviceMaidenPoints(int deviceMaidenPoints)
    {
        this.deviceMaidenPoints = deviceMaidenPoints;
    }

    public int getDeviceRevivalPoints()
    {
        return deviceRevivalPoints;
    }

    public int getUserMaidenPoints()
    {
        return userMaidenPoints;
    }

    public int getUserRevivalPoints()
    {
        return userRevivalPoints;
    }
}
