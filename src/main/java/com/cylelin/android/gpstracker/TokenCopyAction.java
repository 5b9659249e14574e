/*
 * Dialog callback that, on confirmation, puts a device-info API address carrying the given access
 * token on the system clipboard; the other two buttons do nothing.
 */
package com.cylelin.android.gpstracker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cylelin.android.gpstracker.utils.DialogCallback;

class TokenCopyAction implements DialogCallback {
    final UserActivity activity;
    final String token;

    TokenCopyAction(UserActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onNegative() {

    }

    @Override
    public void onPositive() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The token is concatenated as it is after accessToken=, so the copied text is the fixed
        // address followed by the token string.
        ClipData clip = ClipData.newPlainText("Token","https://tracker.example/api/middleMan/getDeviceInfo?accessToken="+token);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void onNeutral() {

    }
}
