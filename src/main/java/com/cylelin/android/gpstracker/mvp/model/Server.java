/*
 * Holds server-wide settings: whether registration is open, read-only mode and the map name.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * Server-wide settings.
 */
public class Server extends ExtendedModel
{
    private boolean registration;
    private boolean readonly;
    /**
     * Has only a getter, so it comes from the object's fields as filled in.
     */
    private String map;

    public boolean isRegistration()
    {
        return registration;
    }

    public void setRegistration(boolean registration)
    {
        this.registration = registration;
    }

    public boolean isReadonly()
    {
        return readonly;
    }

    public String getMap()
    {
        return map;
    }
}
