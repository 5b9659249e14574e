/*
 * Sends a user and token data together through the service's updateFcmToken call. setUser and
 * setTokenData should both run before registerFcmToken, since it reads whatever the two fields
 * hold at call time, null included.
 */
package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.FcmTokenUpdateData;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;

public class FcmTokenRequest implements SimpleRequest<User> {
    private final ApiService api;

    private User user;
    private FcmTokenUpdateData tokenData;

    public FcmTokenRequest(ApiService apiService) {
        this.api = apiService;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setTokenData(FcmTokenUpdateData data) {
        this.tokenData = data;
    }

    public Observable<User> registerFcmToken() {
        return api.updateFcmToken(user, tokenData);
    }
}
