package com.cylelin.android.gpstracker.mvp.model;

/**
 * A named calendar; data holds the iCalendar text as the server sends it.
 */
public class Calendar extends ExtendedModel
{
    private String name;
    /**
     * Kept as raw text; nothing here parses or checks the iCalendar content.
     */
    private String data;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getData()
    {
        return data;
    }
}
