package com.cylelin.android.gpstracker.mvp.model;

/**
 * A tracker model and the server port its protocol listens on.
 */
public class ModelWithPort
{
    private String model;
    /**
     * An unset port reads as 0; no range check is made.
     */
    private int port;

    public String getModel()
    {
        return model;
    }

    public int getPort()
    {
        return port;
    }
}
