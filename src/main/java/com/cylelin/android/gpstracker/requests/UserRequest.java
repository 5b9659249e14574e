package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.PointsRequest;
import com.cylelin.android.gpstracker.mvp.model.PublicAPIToken;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ApiService;

import g.c.l_2;
import q.E;

/**
 * Wraps user endpoints; methods that read the stored user need setUser called first.
 */
public class UserRequest implements ApiRequest<User, E<Void>> {
    private final ApiService api;

    private User user;

    public UserRequest(ApiService apiService) {
        this.api = apiService;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Uses the user set by setUser, not a parameter; a null user passes straight to the service.
     */
    public l_2<E<Void>> deactivateUser() {
        return api.deactivateUser(user);
    }

    public l_2<Long> fetchUserId() {
        // Throws NullPointerException if setUser was never called.
        return api.fetchUserId(user.getId());
    }

    public l_2<PublicAPIToken> getPublicAPIToken(long id) {
        return api.getPublicAPIToken(id);
    }

    public l_2<User> extendExpiration(ExpirationExtendRequest data){
        return api.extendUserExpiration(data);
    }

    public l_2<User> setExpiration(ExpirationRequest data){
        return api.setUserExpiration(data);
    }

    public l_2<User> addPoints(PointsRequest data){
        return api.addPoints(data);
    }

    /**
     * Takes its own user argument and ignores the one stored by setUser.
     */
    public  l_2<User> updateUser(User user) {
        return api.updateUser(user);
    }

    public l_2<User> loadUser() {
        return api.loadUser(user);
    }

    public l_2<User> deleteUser() {
        return api.deleteUser(user);
    }

}
