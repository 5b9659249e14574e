package com.cylelin.android.gpstracker.mvp.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record with free-form attributes. JSON gives attribute values as Boolean, Number or String,
 * so the typed readers accept all three.
 */
public class ExtendedModel extends BaseModel
{
    /**
     * Starts empty, not null; LinkedHashMap keeps attributes in the order they were put.
     */
    private Map<String, Object> attributes = new LinkedHashMap<>();

    public Map<String, Object> getAttributes()
    {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes)
    {
        // Holds the given map itself; a null here makes every reader throw NullPointerException.
        this.attributes = attributes;
    }

    public boolean attributesContainskey(String key)
    {
        return attributes.containsKey(key);
    }

    /**
     * A missing key gives false; a number counts as true when it is not 0.
     */
    public boolean getBoolean(String key)
    {
        Object value = attributes.get(key);
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        // Strings go through parseBoolean: only "true" in any case gives true, so "1" or "yes"
        // gives false.
        return Boolean.parseBoolean(value.toString());
    }

    /**
     * A missing key gives 0; a string is parsed, so a non-numeric one throws NumberFormatException.
     */
    public double getDouble(String key)
    {
        Object value = attributes.get(key);
        if (value == null) {
            return 0.0;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return Double.parseDouble(value.toString());
    }
}
