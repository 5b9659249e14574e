package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.utils.PermissionUtils;

import java.util.LinkedHashMap;

import g.c.l_2;
import q.E;

/**
 * Builds the owner and property pair that link and unlink send as one map.
 */
public class PermissionRequest implements SimpleRequest<E<Void>> {
    private Permission permission;
    private LinkedHashMap<String, Long> ownerProperties;
    private ApiService api;

    public PermissionRequest(ApiService apiService) {
        this.api = apiService;
    }

    public void setPermission(Permission permission) {
        // Each call rebuilds the map, so the last permission set is the one sent.
        this.permission = permission;

        // Owner id first, then property id, each keyed by its class
        ownerProperties = new LinkedHashMap<>();
        ownerProperties.put(PermissionUtils.idKey(permission.getOwnerClass()), permission.getOwnerId());
        ownerProperties.put(PermissionUtils.idKey(permission.getPropertyClass()), permission.getPropertyId());
    }

    /**
     * Requires setPermission first; otherwise the map is null.
     */
    public l_2<E<Void>> linkPermission() {
        return api.linkPermission(ownerProperties);
    }

    public l_2<E<Void>> unlinkPermission() {
        return api.unlinkPermission(ownerProperties);
    }

}
