/*
 * Holds a named group of devices, with the free-form attributes inherited from ExtendedModel.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * A named group of devices.
 */
public class Group extends ExtendedModel
{
    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
