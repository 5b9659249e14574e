/*
 * Click listener for a SweetAlert dialog that opens UserShowActivity for the user given at
 * construction, through the activity's openActivity helper and its Gson instance.
 */
package com.cylelin.android.gpstracker;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cylelin.android.gpstracker.mvp.model.User;

class UserShowNavigator implements SweetAlertDialog.OnSweetClickListener {
    final User user;
    final UserActivity activity;

    UserShowNavigator(UserActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.openActivity(activity.gson, user, null, UserShowActivity.class, false);
    }
}
