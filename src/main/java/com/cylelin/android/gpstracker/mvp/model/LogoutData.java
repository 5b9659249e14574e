package com.cylelin.android.gpstracker.mvp.model;

/**
 * Sent on logout so the server drops this phone's push token.
 */
public class LogoutData
{
    private long userId;
    /**
     * The token names which of the user's push tokens the server should drop.
     */
    private String token;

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
}
