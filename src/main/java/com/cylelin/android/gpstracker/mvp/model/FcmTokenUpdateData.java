package com.cylelin.android.gpstracker.mvp.model;

/**
 * Replaces a user's old push token with new token data.
 */
public class FcmTokenUpdateData
{
    /**
     * oldToken picks the entry to replace; tokenData holds its new token and disabled flag.
     */
    private String oldToken;
    private FcmTokenData tokenData;

    public void setOldToken(String oldToken)
    {
        this.oldToken = oldToken;
    }

    public void setTokenData(FcmTokenData tokenData)
    {
        this.tokenData = tokenData;
    }
}
