/*
 * Shows one user, parsed from the Intent's EXTRA_DATA JSON, in three sections. An attribute
 * fragment lists every key of the user's attributes. A driver list is filled through
 * DriverListPresenter, which calls back into the DriverView methods. A device fragment lists all
 * devices with the user's linked ones checked. Both device lists are fetched together with
 * Observable.zip and shown only once both arrive. Checking or unchecking a device calls back into
 * onPermissionAdded or onPermissionRemoved, which sends a link or unlink request and, on success,
 * shows a message titled by the devices string.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.ModelListAdapter;
import com.cylelin.android.gpstracker.mvp.model.AttributeParser;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.Analytics;
import com.cylelin.android.gpstracker.report.presenter.Presenter;
import com.cylelin.android.gpstracker.report.presenter.Validator;
import com.cylelin.android.gpstracker.report.presenter.Mapper;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Formatter;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.report.presenter.Session;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.requests.PermissionRequest;
import com.cylelin.android.gpstracker.utils.PermissionListener;
import com.cylelin.android.gpstracker.view.DriverView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Shows the user handed over in the Intent: its drivers, its devices (checking one links it, unchecking
 * unlinks it) and its attributes.
 */
public class UserShowActivity extends BaseActivity implements DriverView, PermissionListener {
    /**
     * Turns the Intent's EXTRA_DATA string into the User being shown.
     */
    Gson gson;
    /**
     * Loads the shown user's drivers and reports them back through the DriverView callbacks of
     * this activity.
     */
    DriverListPresenter driverListPresenter;
    Analytics analytics;
    Presenter presenter;
    Validator validator;
    Mapper mapper;
    Interactor interactor;
    Formatter formatter;
    Router router;
    Cache cache;
    Preferences preferences;
    Session session;
    /**
     * The injected user, given to the device fragment; it is distinct from the user shown, which
     * comes from the Intent.
     */
    User user;
    AppStates appStates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UserShowMembersInjector().injectMembers(this);
        setContentView(R.layout.activity_user_show);
        // The Intent must carry the user as JSON; a missing extra makes Gson return null, and the
        // getName call below then fails.
        User shown = gson.fromJson(getIntent().getStringExtra(EXTRA_DATA), User.class);
        setTitle(shown.getName());
        UserFragmentController devices = new UserFragmentController();
        UserFragmentController attributes = new UserFragmentController();
        // commitNow attaches both fragments synchronously instead of queuing the transaction.
        getSupportFragmentManager().beginTransaction().add(R.id.devices, devices).add(R.id.attributes, attributes).commitNow();

        // Every attribute the user has, labelled by its key
        List<AttributeParser> parsers = new ArrayList<>();
        // One parser per key, with the key used for both arguments; rows follow the attribute
        // map's key iteration order.
        for (String key : shown.getAttributes().keySet()) {
            parsers.add(new AttributeParser(key, key));
        }
        // The fragment must be created first, because the next line reads
        // attributes.attributeFragment.
        attributes.createAttributeFragment("attributes");
        attributes.showAttributeFragment(attributes.attributeFragment, shown, parsers, null);

        // The view is set before loadDrivers so that results have somewhere to go.
        driverListPresenter.setView(this);
        driverListPresenter.setUser(shown);
        driverListPresenter.loadDrivers();

        // All devices, the user's linked ones checked
        devices.permission.setOwnerClass(User.class);
        devices.permission.setOwnerId(shown.getId());
        devices.permission.setPropertyClass(Device.class);
        ApiService api = ((GpsTrackerApp) getApplication()).api;
        // zip emits once, after both calls succeed, pairing the results as [all, linked], so index
        // 0 and 1 below keep that order. If either call fails, nothing is emitted.
        Observable.zip(api.getDevicesFiltered(true, 0, null, null), api.getDevicesFiltered(false, shown.getId(), null, null),
                        (all, linked) -> Arrays.asList(all, linked))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetworkObserver<List<List<Device>>>(this) {
                    @Override
                    protected void handleSuccess(List<List<Device>> lists) {
                        // The full device list becomes the fragment's rows.
                        devices.openModelFragment(user, "devices", lists.get(0));
                        // The linked devices mark the checked rows, and this activity receives
                        // each toggle as a permission callback.
                        devices.showModelFragment(devices.modelFragment, devices.permission, lists.get(1), UserShowActivity.this);
                    }
                });
    }

    /**
     * The only driver callback that fills driverList; each call replaces the adapter with one
     * labelled by driver name.
     */
    @Override
    public void onDriversAdded(List<Driver> drivers) {
        ((ListView) findViewById(R.id.driverList)).setAdapter(new ModelListAdapter<>(this, drivers, Driver::getName));
    }

    @Override
    public void onDriversLoaded(List<Driver> drivers) {
    }

    @Override
    public void onDriversUpdated(List<Driver> drivers) {
    }

    @Override
    public void onDriversDeleted(List<Driver> drivers) {
    }

    @Override
    public void onDriverCreated(Driver driver) {
    }

    @Override
    public void onPermissionAdded(Permission permission) {
        // A fresh request per toggle, wrapping the shared permission whose property id the
        // fragment set just before calling.
        PermissionRequest request = new PermissionRequest(((GpsTrackerApp) getApplication()).api);
        request.setPermission(permission);
        send(request.linkPermission(), R.string.device_linked);
    }

    @Override
    public void onPermissionRemoved(Permission permission) {
        PermissionRequest request = new PermissionRequest(((GpsTrackerApp) getApplication()).api);
        request.setPermission(permission);
        send(request.unlinkPermission(), R.string.device_unlinked);
    }

    /**
     * The shared path for link and unlink: shows loading, runs the call off the main thread, and
     * on success shows the given message under the devices title.
     */
    private void send(Observable<Response<Void>> call, int message) {
        showLoading();
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetworkObserver<Response<Void>>(this) {
                    @Override
                    protected void handleSuccess(Response<Void> response) {
                        showMessage(getString(R.string.devices), getString(message));
                    }
                });
    }
}
