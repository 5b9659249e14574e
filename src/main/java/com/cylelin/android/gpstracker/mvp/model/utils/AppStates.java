/*
 * Mutable holder for app-level flags and the push messaging id, with one plain getter and setter
 * per field and no validation or synchronization.
 */
package com.cylelin.android.gpstracker.mvp.model.utils;

public class AppStates
{
    private boolean fcmDisabled;
    private boolean loginDisplayed;
    private boolean autoStartPermissionHandled;
    /**
     * Starts as null, and the three boolean flags start as false, until their setters are called.
     */
    private String fcmId;

    public boolean isAutoStartPermissionHandled()
    {
        return autoStartPermissionHandled;
    }

    public void setAutoStartPermissionHandled(boolean autoStartPermissionHandled)
    {
        this.autoStartPermissionHandled = autoStartPermissionHandled;
    }

    public String getFcmId()
    {
        return fcmId;
    }

    public void setFcmId(String fcmId)
    {
        this.fcmId = fcmId;
    }

    public boolean isFcmDisabled()
    {
        return fcmDisabled;
    }

    public void setFcmDisabled(boolean fcmDisabled)
    {
        this.fcmDisabled = fcmDisabled;
    }

    public boolean isLoginDisplayed()
    {
        return loginDisplayed;
    }

    public void setLoginDisplayed(boolean loginDisplayed)
    {
        this.loginDisplayed = loginDisplayed;
    }
}
