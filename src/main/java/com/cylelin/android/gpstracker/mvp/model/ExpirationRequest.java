package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * Sets the expiration time of the user or device with the given id.
 */
public class ExpirationRequest
{
    private long id;
    /**
     * The same shape serves users and devices; id alone does not say which.
     */
    private DateTime expirationTime;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public DateTime getExpirationTime()
    {
        return expirationTime;
    }

    /**
     * A null expirationTime is stored as given.
     */
    public void setExpirationTime(DateTime expirationTime)
    {
        this.expirationTime = expirationTime;
    }
}
