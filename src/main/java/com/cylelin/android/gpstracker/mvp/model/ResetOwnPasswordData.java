package com.cylelin.android.gpstracker.mvp.model;

/**
 * The current and the new password of a user changing their own password.
 */
public class ResetOwnPasswordData
{
    private String oldPassword;
    private String newPassword;

    public String getOldPassword()
    {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword)
    {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword()
    {
        return newPassword;
    }

    public void setNewPassword(String newPassword)
    {
        this.newPassword = newPassword;
    }
}
