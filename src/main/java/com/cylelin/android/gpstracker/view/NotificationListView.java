/*
 * Callbacks that deliver lists of Notification after a load, add, update or delete.
 * NotificationView reports single notifications instead.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Notification;

import java.util.List;

public interface NotificationListView extends BaseView {

    void onNotificationsLoaded(List<Notification> notifications);

    void onNotificationsAdded(List<Notification> notifications);

    void onNotificationsUpdated(List<Notification> notifications);

    void onNotificationsDeleted(List<Notification> notifications);

}
