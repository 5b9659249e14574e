package com.cylelin.android.gpstracker.mvp.model;

/**
 * The username and password a session is opened with.
 */
public class LoginCredential
{
    private String username;
    /**
     * No setters; both fields read null unless filled by other means.
     */
    private String password;

    public String getUsername()
    {
        return username;
    }

    public String getPassword()
    {
        return password;
    }
}
