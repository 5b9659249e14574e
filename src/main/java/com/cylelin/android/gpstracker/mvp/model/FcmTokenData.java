package com.cylelin.android.gpstracker.mvp.model;

/**
 * One push token of a user and whether push messages to it are disabled.
 */
public class FcmTokenData
{
    private String token;
    private boolean disabled;

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    /**
     * false, the default, means push messages to this token are enabled.
     */
    public boolean getDisabled()
    {
        return disabled;
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }
}
