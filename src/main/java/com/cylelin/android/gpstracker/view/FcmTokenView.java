/*
 * Single callback for a token update, passing both the User and the FcmTokenUpdateData involved.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.FcmTokenUpdateData;
import com.cylelin.android.gpstracker.mvp.model.User;

public interface FcmTokenView extends BaseView {

    void onFcmTokenUpdated(User user, FcmTokenUpdateData fcmTokenUpdateData);

}
