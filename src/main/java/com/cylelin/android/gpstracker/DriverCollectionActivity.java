/*
 * Shows drivers in a list backed by the drivers field, reloads them when the include-disabled
 * switch changes, and creates a driver from the typed name and unique id. DriverListPresenter
 * fills the list through onDriversLoaded, and DriverRepository adds each created driver through
 * onDriverCreated.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.google.gson.Gson;
import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.ModelListAdapter;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.DriverRepository;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.view.DriverView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the drivers (disabled ones on request) and creates new ones from a name and unique id.
 */
public class DriverCollectionActivity extends BaseActivity implements DriverView {
    Gson gson;
    DriverListPresenter driverListPresenter;
    DriverRepository driverRepository;
    User user;
    AppStates appStates;
    /**
     * Shared with the adapter; both callbacks change it in place and then refresh the adapter.
     */
    private final List<Driver> drivers = new ArrayList<>();
    private ModelListAdapter<Driver> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DriverCollectionMembersInjector().injectMembers(this);
        setContentView(R.layout.activity_driver_collection);
        adapter = new ModelListAdapter<>(this, drivers, Driver::getName);
        ((ListView) findViewById(R.id.listDrivers)).setAdapter(adapter);
        driverListPresenter.setView(this);
        driverRepository.setView(this);
        // Set before the first load, so every load asks for drivers only.
        driverListPresenter.setDriverOnly(true);
        ((Switch) findViewById(R.id.switchIncludeDisabled)).setOnCheckedChangeListener((button, checked) -> {
            // Set before the reload, so the new request uses the new switch state.
            driverListPresenter.setIncludeDisabled(checked);
            driverListPresenter.loadDrivers();
        });
        findViewById(R.id.btnCreateDriver).setOnClickListener(v -> {
            Driver driver = new Driver();
            driver.setName(((EditText) findViewById(R.id.editDriverName)).getText().toString());
            driver.setUniqueId(((EditText) findViewById(R.id.editDriverUniqueId)).getText().toString());
            driverRepository.createDriver(driver);
        });
        driverListPresenter.loadDrivers();
    }

    @Override
    public void onDriversLoaded(List<Driver> list) {
        // Cleared first, so a reload replaces the list instead of adding duplicates.
        drivers.clear();
        drivers.addAll(list);
        // An empty filter shows every driver in the changed list.
        adapter.filter("");
    }

    @Override
    public void onDriverCreated(Driver driver) {
        // Appended at the end, without a reload.
        drivers.add(driver);
        adapter.filter("");
    }

    @Override
    public void onDriversAdded(List<Driver> list) {
    }

    @Override
    public void onDriversUpdated(List<Driver> list) {
    }

    @Override
    public void onDriversDeleted(List<Driver> list) {
    }
}
