package com.cylelin.android.gpstracker.mvp.model;

/**
 * The position values the playback chart can plot.
 */
public enum POSITION_CHART_DATA_TYPE
{
    /**
     * Ordinals follow this declaration order and change if entries are reordered.
     */
    SPEED,
    IGNITION,
    AC,
    MOTION,
    FUEL,
    DEVICE_TEMPERATURE,
    COOLANT_TEMPERATURE,
    TEMP1,
    TEMP2,
    KEY_CUSTOM_1,
    KEY_CUSTOM_2
}
