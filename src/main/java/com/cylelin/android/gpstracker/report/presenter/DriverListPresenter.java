/*
 * Loads drivers from a DriverRequest scoped to one user, group or device. DriverListCallback later
 * picks the view method from the same fields. Each scope setter calls reset first, which clears
 * the other scopes along with driverOnly and includeDisabled. Those two flags must therefore be
 * set after the scope. loadDrivers copies the chosen id and the flags into the repository before
 * subscribing, and cancel disposes only the latest load.
 */
package com.cylelin.android.gpstracker.report.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.view.DriverView;
import com.cylelin.android.gpstracker.requests.DriverRequest;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DriverListPresenter implements Presenter<DriverView> {
    private DriverRequest repository;
    private Disposable disposable;
    DriverView presenterView;
    Device device;
    Group group;
    User user;
    private boolean includeDisabled;
    private boolean userFilter;
    /**
     * When true, DriverListCallback sends the list to onDriversLoaded whatever scope is set.
     */
    boolean driverOnly = false;

    public DriverListPresenter(DriverRequest repository) {
        this.repository = repository;
    }

    private BaseNetworkObserver<List<Driver>> driverObserver() {
        return new DriverListCallback(this, presenterView);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void setView(DriverView view) {
        this.presenterView = view;
    }

    public void setDevice(Device device) {
        reset();
        this.device = device;
    }

    /**
     * Clears both the local state and the repository's filters. Ids go back to 0L, so an unset
     * scope is sent as 0 instead of an id left over from an earlier load.
     */
    public void reset() {
        this.user = null;
        this.device = null;
        this.group = null;
        this.includeDisabled = false;
        this.userFilter = false;
        this.driverOnly = false;
        this.repository.setUserFilter(userFilter);
        this.repository.setIncludeDisabled(includeDisabled);
        this.repository.setDeviceId(0L);
        this.repository.setGroupId(0L);
        this.repository.setUserId(0L);
    }

    public void setGroup(Group group) {
        reset();
        this.group = group;
    }

    public void setUser(User user) {
        reset();
        this.user = user;
    }

    public void setDriverOnly(boolean driverOnly) {
        this.driverOnly = driverOnly;
    }

    /**
     * Only non-null scopes push their id. For example, setGroup(g) with g.getId() of 7 followed by
     * loadDrivers() leaves the repository with groupId 7, userId 0 and deviceId 0.
     */
    public void loadDrivers() {
        if (user != null) {
            // userFilter is re-evaluated only when it is already true. It is replaced by whether
            // the user has any role, and the result is pushed to the repository.
            if (this.userFilter) {
                this.userFilter = UserPermissions.hasAnyRole(user);
                this.repository.setUserFilter(userFilter);
            }
            this.repository.setUserId(user.getId());
        }
        if (device != null) {
            this.repository.setDeviceId(device.getId());
        }
        if (group != null) {
            this.repository.setGroupId(group.getId());
        }
        // Always sent, so a false value from reset is not left over from an earlier true.
        this.repository.setIncludeDisabled(includeDisabled);
        this.presenterView.showLoading();
        Observable<List<Driver>> observable = repository.fetchDrivers()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BaseNetworkObserver<List<Driver>> observer = driverObserver();
        observable.subscribe(observer);
        disposable = (Disposable) observer;
    }

    public void setIncludeDisabled(boolean includeDisabled) {
        this.includeDisabled = includeDisabled;
    }
}
