package com.cylelin.android.gpstracker.mvp.model;

/**
 * A token that opens the public device-info API for a user.
 */
public class PublicAPIToken
{
    /**
     * Null until setToken; the class only holds the string.
     */
    private String token;

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }
}
