package com.cylelin.android.gpstracker.mvp.model;

/**
 * Points to add to a user's balances.
 */
public class PointsRequest
{
    private long userId;
    private int deviceMaidenPoints;
    private int deviceRevivalPoints;
    private int userMaidenPoints;
    private int userRevivalPoints;

    public long getUserId()
    {
        return userId;
    }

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

    public void setDeviceRevivalPoints(int deviceRevivalPoints)
    {
        this.deviceRevivalPoints = deviceRevivalPoints;
    }

    public int getUserMaidenPoints()
    {
        return userMaidenPoints;
    }

    public void setUserMaidenPoints(int userMaidenPoints)
    {
        this.userMaidenPoints = userMaidenPoints;
    }

    public int getUserRevivalPoints()
    {
        return userRevivalPoints;
    }

    public void setUserRevivalPoints(int userRevivalPoints)
    {
        this.userRevivalPoints = userRevivalPoints;
    }
}
