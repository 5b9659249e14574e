package com.cylelin.android.gpstracker.mvp.model;

/**
 * A notification rule: which event type it sends, for all devices or linked ones, within a calendar.
 */
public class Notification extends ExtendedModel
{
    private String type;
    /**
     * true applies the rule to every device; false limits it to linked devices.
     */
    private boolean always;
    private long calendarId;

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public boolean isAlways()
    {
        return always;
    }

    public void setAlways(boolean always)
    {
        this.always = always;
    }
}
