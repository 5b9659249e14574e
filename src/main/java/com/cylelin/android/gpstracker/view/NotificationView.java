/*
 * Callbacks that pass one Notification after it is added, updated or deleted, and a list of Typed
 * once loaded. NotificationListView carries lists of notifications instead.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Typed;

import java.util.List;

public interface NotificationView extends BaseView {

    void onTypedNotificationsLoaded(List<Typed> typedList);

    void onNotificationAdded(Notification notification);

    void onNotificationUpdated(Notification notification);

    void onNotificationDeleted(Notification notification);
}
