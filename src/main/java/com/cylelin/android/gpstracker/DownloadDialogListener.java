/*
 * Dialog callback for a download prompt: confirming hands the download back to
 * UserActivity.handleDownloadConfirmed, the neutral button calls handleDownloadNeutral, and the
 * negative button does nothing.
 */
package com.cylelin.android.gpstracker;

import com.tonyodev.fetch2.Download;
import com.cylelin.android.gpstracker.utils.DialogCallback;

class DownloadDialogListener implements DialogCallback {
    final Download download;
    final UserActivity activity;

    DownloadDialogListener(UserActivity activity, Download download) {
        this.activity = activity;
        this.download = download;
    }

    @Override
    public void onNegative() {

    }

    @Override
    public void onPositive() {
        activity.handleDownloadConfirmed(download);
    }

    @Override
    public void onNeutral() {
        activity.handleDownloadNeutral();
    }
}
