package com.cylelin.android.gpstracker.utils;

/**
 * Receives the button chosen in a dialog built by DialogUtils.
 */
public interface DialogCallback {

    void onPositive();

    void onNegative();

    /**
     * Called only when the dialog was built with a neutral label.
     */
    void onNeutral();
}
