/*
 * One callback that hands over the User once it is saved.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.User;

public interface UserSaveView extends BaseView {

    void onUserSaved(User user);

}
