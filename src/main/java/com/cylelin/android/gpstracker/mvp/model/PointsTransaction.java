package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * One change to a user's points balance.
 */
public class PointsTransaction extends BaseModel
{
    private long userId;
    private long deviceId;
    private String transactionType;
    private String transactionPurpose;
    private int points;
    private DateTime time;

    public long getUserId()
    {
        return userId;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public long getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(long deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getTransactionType()
    {
        return transactionType;
    }

    public void setTransactionType(String transactionType)
    {
        this.transactionType = transactionType;
    }

    public String getTransactionPurpose()
    {
        return transactionPurpose;
    }

    public void setTransactionPurpose(String transactionPurpose)
    {
        this.transactionPurpose = transactionPurpose;
    }

    public int getPoints()
    {
        return points;
    }

    public void setPoints(int points)
    {
        this.points = points;
    }

    public DateTime getTime()
    {
        return time;
    }

    public void setTime(DateTime time)
    {
        this.time = time;
    }
}
