/*
 * Callbacks that deliver lists of User after they are loaded, added, updated or deleted.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.User;

import java.util.List;

public interface UserListView extends BaseView {

    void onUsersLoaded(List<User> users);

    void onUsersAdded(List<User> users);

    void onUsersUpdated(List<User> users);

    void onUsersDeleted(List<User> users);

}
