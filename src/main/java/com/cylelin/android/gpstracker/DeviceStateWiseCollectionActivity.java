/*
 * Lists devices by name and opens a circle menu for the tapped one, whose single entry opens
 * DeviceShowActivity. With a "devices" extra the lists come from the Intent as JSON. Without it,
 * loadDevices fetches the user's devices and then their cumulative positions from the server. Both
 * paths end in onDevicePositionsLoaded and onDevicesLoaded, which store the positions and rebuild
 * the list adapter. The options menu opens the other screens.
 */
package com.cylelin.android.gpstracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.hitomi.cmlibrary.CircleMenu;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.report.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.report.presenter.Session;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.adapters.ModelListAdapter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.view.DeviceListView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The devices of one state, searchable; a device opens its circle menu. Opened for a state, the
 * lists come as JSON extras; as the launcher, they are loaded from the server.
 */
public class DeviceStateWiseCollectionActivity extends BaseActivity implements DeviceListView {
    Gson gson;
    DevicePresenter devicePresenter;
    Interactor interactor;
    Router router;
    Cache cache;
    Preferences preferences;
    Session session;
    User user;
    AppStates appStates;
    /**
     * Rebuilt by each onDevicesLoaded, and item clicks read the tapped device from it.
     */
    ModelListAdapter<Device> adapter;
    /**
     * Device ids, taken from the Intent or from the loaded devices in list order.
     */
    List<Long> ids;
    List<DeviceCumPosition> positions;
    private ListView deviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because gson and user are used right below and in loadDevices.
        new DeviceStateWiseCollectionMembersInjector().injectMembers(this);
        setContentView(R.layout.activity_device_state_wise_collection);
        ((MaterialSearchView) findViewById(R.id.search_view)).setOnQueryTextListener(new DeviceSearchListener(this));
        deviceList = findViewById(R.id.device_list);
        // A click can only come once the list has an adapter, so adapter is set by then.
        deviceList.setOnItemClickListener((parent, view, position, id) -> showMenu(adapter.getModel(position)));
        Intent intent = getIntent();
        // Only the devices key is checked; the ids and positions extras are read on the assumption
        // that they were sent with it.
        if (intent.hasExtra("devices")) {
            ids = gson.fromJson(intent.getStringExtra("ids"), new IdListCallback(this).getType());
            // Positions are stored before the list is built, so both are ready when the list
            // appears.
            onDevicePositionsLoaded(gson.fromJson(intent.getStringExtra("positions"), new DeviceCumPositionListCallback(this).getType()));
            onDevicesLoaded(gson.fromJson(intent.getStringExtra("devices"), new DeviceListCallback(this).getType()));
        } else {
            loadDevices();
        }
    }

    /** Loads the user's devices, then the positions of their ids. */
    private void loadDevices() {
        ApiService api = ((GpsTrackerApp) getApplication()).api;
        showLoading();
        // The flag false and the two nulls go to the filtered call as given, and the user's id
        // picks whose devices come back.
        api.getDevicesFiltered(false, user.getId(), null, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetworkObserver<List<Device>>(this) {
                    @Override
                    protected void handleSuccess(List<Device> devices) {
                        onDevicesLoaded(devices);
                        // A new list each time, holding the ids in the order the devices came;
                        // devices 7 and 9 give [7, 9].
                        ids = new ArrayList<>();
                        for (Device device : devices) {
                            ids.add(device.getId());
                        }
                        // Chained inside the first success, so positions are asked for only after
                        // devices arrive and never when that call fails.
                        api.getCumulativePositions(ids)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseNetworkObserver<List<DeviceCumPosition>>(DeviceStateWiseCollectionActivity.this) {
                                    @Override
                                    protected void handleSuccess(List<DeviceCumPosition> loaded) {
                                        onDevicePositionsLoaded(loaded);
                                    }
                                });
                    }
                });
    }

    /** A dialog holding the device's circle menu; closing the menu dismisses it. */
    private void showMenu(Device device) {
        CircleMenu menu = (CircleMenu) getLayoutInflater().inflate(R.layout.dialog_device_menu, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(device.getName()).setView(menu).create();
        menu.addSubMenu(getString(R.string.device_details));
        // The menu holds one entry, so any selected index opens the device screen, and false keeps
        // this screen beneath it.
        menu.setOnMenuSelectedListener(index -> openActivity(gson, device, null, DeviceShowActivity.class, false));
        // DismissDialogAction gets the dialog so that a status change of the menu can close it.
        menu.setOnMenuStatusChangeListener(new DismissDialogAction(this, dialog));
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.screens, menu);
        return true;
    }

    /** The launcher's menu opens the other screens. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // items and screens are matched by index, so menu_reports opens UserActivity and menu_fuel
        // opens FuelCalculationActivity.
        int[] items = {R.id.menu_reports, R.id.menu_users, R.id.menu_user_search, R.id.menu_drivers, R.id.menu_fuel};
        Class<?>[] screens = {UserActivity.class, UserCollectionActivity.class, UserSearchActivity.class,
                DriverCollectionActivity.class, FuelCalculationActivity.class};
        for (int i = 0; i < items.length; i++) {
            if (item.getItemId() == items[i]) {
                startActivity(new Intent(this, screens[i]));
                return true;
            }
        }
        // Ids that are not in the table go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDevicesLoaded(List<Device> devices) {
        // Device names label the rows, and the given list goes straight to the adapter.
        adapter = new ModelListAdapter<>(this, devices, Device::getName);
        deviceList.setAdapter(adapter);
    }

    @Override
    public void onDevicePositionsLoaded(List<DeviceCumPosition> deviceCumPositions) {
        // Stored as given, replacing any earlier list.
        positions = deviceCumPositions;
    }

    /**
     * The other list changes leave this screen as it is.
     */
    @Override
    public void onDevicesAdded(List<Device> devices) {
    }

    @Override
    public void onDevicesUpdated(List<Device> devices) {
    }

    @Override
    public void onDevicesDeleted(List<Device> devices) {
    }

    @Override
    public void onDevicesSearched(List<Device> devices) {
    }
}
