package com.cylelin.android.gpstracker.mvp.model;

/**
 * Fixed values of the app.
 */
public class AppConstants
{
    /**
     * The camera follows an animated marker at most once per this many ms.
     */
    private static final long MOVE_CAMERA_TO_LATEST_MINIMUM_THRESHOLD = 100;

    /**
     * At 100 ms the camera moves at most ten times per second.
     */
    public static long getMoveCameraToLatestMinimumThreshold()
    {
        return MOVE_CAMERA_TO_LATEST_MINIMUM_THRESHOLD;
    }
}
