/*
 * Dialog callback that copies a given text to the system clipboard when the user confirms; the
 * negative and neutral choices do nothing.
 */
package com.cylelin.android.gpstracker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cylelin.android.gpstracker.utils.DialogCallback;

class AttributeCopyAction implements DialogCallback {
    final FuelCalculationActivity activity;
    final String text;

    AttributeCopyAction(FuelCalculationActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onNegative() {

    }

    @Override
    public void onPositive() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "Attribute" only describes the clip; the copied content is the text passed to
        // the constructor, unchanged.
        ClipData clip = ClipData.newPlainText("Attribute", text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void onNeutral() {

    }
}
