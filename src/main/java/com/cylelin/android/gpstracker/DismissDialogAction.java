package com.cylelin.android.gpstracker;

import androidx.appcompat.app.AlertDialog;

import com.hitomi.cmlibrary.OnMenuStatusChangeListener;

/**
 * Menu status listener that closes the dialog in b().
 */
class DismissDialogAction implements OnMenuStatusChangeListener {
    final DeviceStateWiseCollectionActivity activity;
    final AlertDialog dialog;

    DismissDialogAction(DeviceStateWiseCollectionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a() {
        // do nothing
    }

    @Override
    public void b() {
        // Dismisses the dialog captured at construction.
        dialog.dismiss();
    }
}
