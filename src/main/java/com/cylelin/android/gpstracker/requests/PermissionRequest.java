package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.utils.PermissionUtils;

import java.util.LinkedHashMap;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * Builds a two-entry id map from a Permission and posts it through one of two service calls.
 * setPermission must run before linkPermission or unlinkPermission, because the map stays null
 * until it is built there.
 */
public class PermissionRequest implements SimpleRequest<Response<Void>> {
    private Permission permission;
    /**
     * LinkedHashMap keeps insertion order, so the owner entry is iterated ahead of the property
     * entry.
     */
    private LinkedHashMap<String, Long> ownerProperties;
    private ApiService api;

    public PermissionRequest(ApiService apiService) {
        this.api = apiService;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;

        // Owner id first, then property id, each keyed by its class
        ownerProperties = new LinkedHashMap<>();
        ownerProperties.put(PermissionUtils.idKey(permission.getOwnerClass()), permission.getOwnerId());
        // If idKey gives the same key for both classes, this put replaces the owner id and the map
        // holds one entry.
        ownerProperties.put(PermissionUtils.idKey(permission.getPropertyClass()), permission.getPropertyId());
    }

    public Observable<Response<Void>> linkPermission() {
        return api.updateDeviceOrder(ownerProperties);
    }

    public Observable<Response<Void>> unlinkPermission() {
        return api.updateUserOrder(ownerProperties);
    }

}
