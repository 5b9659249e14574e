/*
 * A pair of callbacks that an implementer receives for each Permission added or removed.
 */
package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.Permission;

public interface PermissionListener {

    void onPermissionAdded(Permission permission);

    void onPermissionRemoved(Permission permission);

}
