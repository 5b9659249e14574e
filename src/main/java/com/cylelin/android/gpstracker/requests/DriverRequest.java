package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

/**
 * Wraps driver endpoints; fetchDrivers sends the owner ids and flags stored by the setters, and
 * createDriver sends the driver stored by setDriver.
 */
public class DriverRequest {
    private final ApiService api;
    private Driver driver;
    /**
     * Ids start at 0 and flags at false, so a fetch with no setters called applies no owner
     * filter.
     */
    private long deviceId;
    private long userId;
    private long groupId;
    private boolean includeDisabled;
    private boolean userFilter;

    /**
     * The setters only store values. Nothing is sent until fetchDrivers or createDriver runs.
     */
    public DriverRequest(ApiService api) {
        this.api = api;
    }

    /**
     * Kept until replaced, so a second createDriver without setDriver sends the same driver again.
     */
    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public void setUserFilter(boolean userFilter) {
        this.userFilter = userFilter;
    }

    public void setIncludeDisabled(boolean includeDisabled) {
        this.includeDisabled = includeDisabled;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * An id left at 0 means no filter on that owner. The service takes device, user and group ids
     * in that order, then the include-disabled ("all") and user-filter ("refresh") flags.
     */
    public Observable<List<Driver>> fetchDrivers() {
        return api.getDrivers(deviceId, userId, groupId, includeDisabled, userFilter);
    }

    /**
     * Needs setDriver first; a null driver passes straight to the service.
     */
    public Observable<Driver> createDriver() {
        return api.addDriver(driver);
    }
}
