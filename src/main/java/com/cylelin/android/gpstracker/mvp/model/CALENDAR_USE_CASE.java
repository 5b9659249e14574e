package com.cylelin.android.gpstracker.mvp.model;

/**
 * What a calendar is being picked for.
 */
public enum CALENDAR_USE_CASE
{
    /**
     * Geofences and notifications both carry a calendar id, hence these two cases.
     */
    GEO_FENCE,
    NOTIFICATION
}
