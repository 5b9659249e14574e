package com.cylelin.android.gpstracker.mvp.model;

/**
 * Turns push messages on or off for one of a user's phone tokens.
 */
public class FcmSwitchData
{
    private long userId;
    private String token;
    /**
     * true turns push messages off and false turns them on; only this one token is named.
     */
    private boolean disabled;

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }
}
