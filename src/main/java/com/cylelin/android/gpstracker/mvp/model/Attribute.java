package com.cylelin.android.gpstracker.mvp.model;

/**
 * A computed attribute: an expression the server evaluates into a position attribute.
 */
public class Attribute extends BaseModel
{
    private String description;
    private String attribute;
    private String expression;
    private String type;

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getAttribute()
    {
        return attribute;
    }

    public void setAttribute(String attribute)
    {
        this.attribute = attribute;
    }

    public String getExpression()
    {
        return expression;
    }

    public void setExpression(String expression)
    {
        this.expression = expression;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
