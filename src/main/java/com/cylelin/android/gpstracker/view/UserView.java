/*
 * Callbacks for single-user changes. Deletion passes only the user id, and errors arrive as text.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.User;

public interface UserView extends BaseView {

    void onUserError(String errorText);

    void onUserAdded(User user);

    void onUserUpdated(User user);

    void onUserDeleted(long userId);

    void onUserEnabled(User user);

    void onUserDisabled(User user);

}
