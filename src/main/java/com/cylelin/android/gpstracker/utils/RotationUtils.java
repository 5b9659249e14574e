package com.cylelin.android.gpstracker.utils;

/**
 * Decides how far an animated marker turns.
 */
public class RotationUtils {

    /**
     * "none" keeps the marker upright (0); any other type, null included, turns it to the bearing.
     */
    public static float getRotation(String rotationType, float bearing) {
        // The comparison is case-sensitive, so "None" still turns the marker to the bearing.
        return "none".equals(rotationType) ? 0f : bearing;
    }
}
