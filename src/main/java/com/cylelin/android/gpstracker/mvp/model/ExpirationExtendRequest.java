package com.cylelin.android.gpstracker.mvp.model;

/**
 * Extends the expiration time of the user or device with the given id by a number of days.
 */
public class ExpirationExtendRequest
{
    private long id;
    /**
     * Any int is stored, including zero or negative; there is no range check here.
     */
    private int days;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setDays(int days)
    {
        this.days = days;
    }
}
