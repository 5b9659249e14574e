package com.cylelin.android.gpstracker.report.presenter;

/**
 * A presenter that reports its results to the view given by setView.
 */
public interface Presenter<V> {

    /**
     * Implementations keep the view and call it from their network callbacks.
     */
    void setView(V view);
}
