/*
 * Switches the user list screen to the user type named by the selected chip, then reloads and
 * refreshes it.
 */
package com.cylelin.android.gpstracker;

import com.adroitandroid.chipcloud.ChipListener;
import com.cylelin.android.gpstracker.mvp.model.USER_TYPE;

import java.util.List;

class UserTypeChipListener implements ChipListener {
    final UserCollectionActivity activity;
    final List items;

    UserTypeChipListener(UserCollectionActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void chipSelected(int index) {
        // A label naming no USER_TYPE constant makes valueOf throw, so neither the reload nor the
        // refresh runs.
        activity.userType = USER_TYPE.valueOf((String) items.get(index));
        activity.reloadUsers();
        activity.refreshViews();
    }

    @Override
    public void chipDeselected(int index) {

    }
}
