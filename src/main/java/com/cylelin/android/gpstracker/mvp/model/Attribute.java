package com.cylelin.android.gpstracker.mvp.model;

/**
 * A computed attribute: an expression the server evaluates into a position attribute.
 */
public class Attribute extends BaseModel
{
    /**
     * Only type has accessors here; description, attribute and expression have none in this class.
     */
    private String description;
    private String attribute;
    private String expression;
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
