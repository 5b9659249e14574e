package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Typed;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import g.c.l_2;
import q.E;

/**
 * Wraps notification endpoints; only loadNotificationTypes works without setNotification.
 */
public class NotificationRequest implements ApiRequest<Notification, E<Void>> {
    private ApiService api;
    private Notification notification;

    public NotificationRequest(ApiService api) {
        this.api = api;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    /**
     * Needs no stored notification.
     */
    public l_2<List<Typed>> loadNotificationTypes() {
        return api.loadNotificationTypes();
    }

    /**
     * Fetch, delete and update all act on the notification given to setNotification.
     */
    public  l_2<Notification> fetchNotification() {
        return api.fetchNotification(notification);
    }

    public l_2<E<Void>> deleteNotification() {
        return api.deleteNotification(notification);
    }

    public l_2<Notification> updateNotification() {
        return api.updateNotification(notification);
    }
}
