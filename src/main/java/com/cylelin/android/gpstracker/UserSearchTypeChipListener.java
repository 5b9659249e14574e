/*
 * Turns a selected chip into a user-type filter for the search screen.
 */
package com.cylelin.android.gpstracker;

import com.adroitandroid.chipcloud.ChipListener;
import com.cylelin.android.gpstracker.mvp.model.USER_TYPE;

import java.util.List;

class UserSearchTypeChipListener implements ChipListener {
    final UserSearchActivity activity;
    final List items;

    UserSearchTypeChipListener(UserSearchActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void chipSelected(int index) {
        // Labels must be Strings spelled exactly as USER_TYPE constants, or the cast or valueOf
        // throws.
        activity.userType = USER_TYPE.valueOf((String) items.get(index));
        activity.reloadUsers();
    }

    @Override
    public void chipDeselected(int index) {

    }
}
