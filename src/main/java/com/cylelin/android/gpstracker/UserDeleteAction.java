/*
 * Dialog callback whose confirm button deletes, through the activity's user presenter, whatever
 * user the activity has selected at the moment of the click.
 */
package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.utils.DialogCallback;

class UserDeleteAction implements DialogCallback {
    final UserActivity activity;

    UserDeleteAction(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        activity.userPresenter.deleteUser(activity.selectedUser.getId());
    }

    @Override
    public void onNeutral() {
    }
}
