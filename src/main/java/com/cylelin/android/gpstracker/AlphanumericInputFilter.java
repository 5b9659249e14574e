/*
 * Keeps text fields to ASCII letters and digits by judging each inserted chunk of text as a whole.
 */
package com.cylelin.android.gpstracker;

import android.text.InputFilter;
import android.text.Spanned;

class AlphanumericInputFilter implements InputFilter {
    final UserActivity activity;

    AlphanumericInputFilter(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(
            CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        if (source.equals("")) { // for backspace
            return source;
        }
        if (source.toString().matches("[a-zA-Z0-9]+")) {
            return source;
        }
        // Any other character discards the entire chunk, so pasting "ab-1" inserts nothing at all
        // rather than "ab1".
        return "";
    }
}
