// Stand-in for MPAndroidChart's ValueFormatter: only what this app calls.
package com.github.mikephil.charting.formatter;

/**
 * Turns a chart value into the label shown for it; subclasses choose the format.
 */
public abstract class ValueFormatter {

    /** Default label: the value as a plain number. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
