package com.cylelin.android.gpstracker.view;

/**
 * Callbacks every screen offers to the network observers: loading state, errors, messages and a
 * lost session.
 */
public interface BaseView {

    /**
     * Every presenter load calls this before it subscribes.
     */
    void showLoading();

    void hideLoading();

    void showError(String title, String message);

    void showMessage(String title, String message);

    /**
     * Called when the server answers 401, so the screen can send the user back to login.
     */
    void onUnauthorized();
}
