package com.cylelin.android.gpstracker;

import androidx.appcompat.app.n_2;

import com.hitomi.cmlibrary.OnMenuStatusChangeListener;

/**
 * Menu status listener that closes the dialog in b().
 */
class DismissDialogAction implements OnMenuStatusChangeListener {
    final DeviceStateWiseCollectionActivity activity;
    final n_2 dialog;

    DismissDialogAction(DeviceStateWiseCollectionActivity activity, n_2 dialog) {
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
