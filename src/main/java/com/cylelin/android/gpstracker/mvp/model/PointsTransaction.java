/*
 * Records one points change for a user and a device: its type, purpose, amount and time.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * One change to a user's points balance.
 */
public class PointsTransaction extends BaseModel
{
    /**
     * BaseModel supplies this transaction's own id. userId and deviceId are links to other
     * records.
     */
    private long userId;
    private long deviceId;
    private String transactionType;
    private String transactionPurpose;
    /**
     * A signed int. Nothing here limits or checks its sign.
     */
    private int points;
    private DateTime time;

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
    }

    public int getPoints()
    {
        return points;
    }

    public void setPoints(int points)
    {
        this.points = points;
    }

    public void setTime(DateTime time)
    {
        this.time = time;
    }
}
