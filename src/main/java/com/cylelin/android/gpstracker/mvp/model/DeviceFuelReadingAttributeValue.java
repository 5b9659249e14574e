package com.cylelin.android.gpstracker.mvp.model;

/**
 * The attribute the server computed from fuel readings, as Base64 text.
 */
public class DeviceFuelReadingAttributeValue
{
    /**
     * Kept as encoded text; nothing in this class decodes the Base64.
     */
    private String value;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
