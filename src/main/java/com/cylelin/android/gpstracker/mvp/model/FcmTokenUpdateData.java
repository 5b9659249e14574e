package com.cylelin.android.gpstracker.mvp.model;

/**
 * Replaces a user's old push token with new token data.
 */
public class FcmTokenUpdateData
{
    private String oldToken;
    private FcmTokenData tokenData;

    public String getOldToken()
    {
        return oldToken;
    }

    public void setOldToken(String oldToken)
    {
        this.oldToken = oldToken;
    }

    public FcmTokenData getTokenData()
    {
        return tokenData;
    }

    public void setTokenData(FcmTokenData tokenData)
    {
        this.tokenData = tokenData;
    }
}
