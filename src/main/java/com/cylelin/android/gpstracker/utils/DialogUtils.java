package com.cylelin.android.gpstracker.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds and shows the app's alert dialogs, routing each button to a DialogCallback.
 */
public class DialogUtils {

    /**
     * A null label leaves that button out. The context needs an AppCompat theme. Returns the
     * dialog already shown.
     */
    public static AlertDialog showDialog(Context context, String title, String message, String positive,
                                         String negative, String neutral, DialogCallback callback) {
        // callback is used only by the buttons that are added, so it may be null when all three
        // labels are null.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message);
        if (positive != null) {
            builder.setPositiveButton(positive, (dialog, which) -> callback.onPositive());
        }
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> callback.onNegative());
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral, (dialog, which) -> callback.onNeutral());
        }
        // show creates and displays the dialog in one step, so it must run on the main thread.
        return builder.show();
    }
}
