/*
 * Wraps user-related ApiService calls, each returning the service's Observable. deactivateUser,
 * fetchUserId, loadUser and deleteUser read the User from setUser; fetchUserId dereferences it for
 * its id and throws NullPointerException when it is unset. updateUser takes its own user argument,
 * which shadows the field.
 */
package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.PointsRequest;
import com.cylelin.android.gpstracker.mvp.model.PublicAPIToken;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;
import retrofit2.Response;

public class UserRequest implements ApiRequest<User, Response<Void>> {
    private final ApiService api;

    private User user;

    public UserRequest(ApiService apiService) {
        this.api = apiService;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Observable<Response<Void>> deactivateUser() {
        return api.deleteUser(user);
    }

    /**
     * Emits the Long from getDeviceCount for the stored user's id.
     */
    public Observable<Long> fetchUserId() {
        return api.getDeviceCount(user.getId());
    }

    public Observable<PublicAPIToken> getPublicAPIToken(long id) {
        return api.getPublicApiToken(id);
    }

    public Observable<User> extendExpiration(ExpirationExtendRequest data){
        return api.extendUserExpiration(data);
    }

    public Observable<User> setExpiration(ExpirationRequest data){
        return api.setUserExpiration(data);
    }

    public Observable<User> addPoints(PointsRequest data){
        return api.redeemPoints(data);
    }

    public  Observable<User> updateUser(User user) {
        return api.updateUser(user);
    }

    /**
     * Sends the stored user through updateUserAccount.
     */
    public Observable<User> loadUser() {
        return api.updateUserAccount(user);
    }

    /**
     * Sends the stored user through addUser and emits the User returned.
     */
    public Observable<User> deleteUser() {
        return api.addUser(user);
    }

}
