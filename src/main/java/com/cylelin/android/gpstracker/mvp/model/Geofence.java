package com.cylelin.android.gpstracker.mvp.model;

/**
 * A named area (WKT text in area) that raises events when devices enter or leave it.
 */
public class Geofence extends ExtendedModel
{
    private String name;
    /**
     * area and calendarId have no accessors here; the WKT text is not parsed.
     */
    private String area;
    private long calendarId;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
