/*
 * Links a circle menu's status events to an AlertDialog so that the dialog goes away together with
 * the menu, while opening the menu has no effect.
 */
package com.cylelin.android.gpstracker;

import androidx.appcompat.app.AlertDialog;

import com.hitomi.cmlibrary.OnMenuStatusChangeListener;

/**
 * Menu status listener that closes the dialog in onMenuClosed().
 */
class DismissDialogAction implements OnMenuStatusChangeListener {
    final DeviceStateWiseCollectionActivity activity;
    final AlertDialog dialog;

    DismissDialogAction(DeviceStateWiseCollectionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onMenuOpened() {
        // do nothing
    }

    @Override
    public void onMenuClosed() {
        dialog.dismiss();
    }
}
