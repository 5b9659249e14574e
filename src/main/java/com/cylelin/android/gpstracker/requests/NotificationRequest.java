/*
 * Groups notification calls to ApiService and returns each Observable untouched.
 * fetchNotification, deleteNotification and updateNotification all send the Notification last
 * given to setNotification, so that setter must run first. loadNotificationTypes needs no stored
 * state.
 */
package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Typed;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Response;

public class NotificationRequest implements ApiRequest<Notification, Response<Void>> {
    private ApiService api;
    private Notification notification;

    public NotificationRequest(ApiService api) {
        this.api = api;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public Observable<List<Typed>> loadNotificationTypes() {
        return api.getTypes();
    }

    /**
     * Posts the stored notification through addNotification and emits the notification the service
     * returns.
     */
    public  Observable<Notification> fetchNotification() {
        return api.addNotification(notification);
    }

    public Observable<Response<Void>> deleteNotification() {
        return api.deleteNotification(notification);
    }

    public Observable<Notification> updateNotification() {
        return api.updateNotification(notification);
    }
}
