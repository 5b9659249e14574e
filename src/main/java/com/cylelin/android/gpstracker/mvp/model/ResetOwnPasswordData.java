package com.cylelin.android.gpstracker.mvp.model;

/**
 * The current and the new password of a user changing their own password.
 */
public class ResetOwnPasswordData
{
    /**
     * No accessors here; both passwords read null unless filled by other means.
     */
    private String oldPassword;
    private String newPassword;
}
