package com.cylelin.android.gpstracker.mvp.model;

/**
 * A record the server identifies by id.
 */
public class BaseModel
{
    /**
     * Defaults to 0 until set, like any unassigned long field.
     */
    private long id;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }
}
