package com.cylelin.android.gpstracker.mvp.model;

/**
 * An attribute key to show under a label, with the value read from a model's attributes.
 */
public class AttributeParser
{
    private String key;
    private String name;
    /**
     * value is null until setValue is called; key and name are fixed at construction.
     */
    private Object value;

    public AttributeParser(String key, String name)
    {
        this.key = key;
        this.name = name;
    }

    public String getKey()
    {
        return key;
    }

    public String getName()
    {
        return name;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }
}
