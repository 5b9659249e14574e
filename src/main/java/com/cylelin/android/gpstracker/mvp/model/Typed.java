package com.cylelin.android.gpstracker.mvp.model;

/**
 * A type name offered by the server, such as a notification type.
 */
public class Typed
{
    /**
     * A bare name string; null until setType is called.
     */
    private String type;

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
