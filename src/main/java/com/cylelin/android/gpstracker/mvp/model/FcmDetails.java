package com.cylelin.android.gpstracker.mvp.model;

import java.util.List;

/**
 * The push tokens stored in a user's attributes.
 */
public class FcmDetails
{
    private List<FcmTokenData> data;

    /**
     * Gson leaves this null when the JSON has no data field.
     */
    public List<FcmTokenData> getData()
    {
        return data;
    }
}
