// Stand-in for MPAndroidChart's LineDataSet: only its drawing Mode, which this app calls.
package com.github.mikephil.charting.data;

/**
 * Holder of the line drawing modes.
 */
public class LineDataSet {

    /** How the line between entries is drawn. */
    public enum Mode {
        HORIZONTAL_BEZIER,
        STEPPED
    }
}
