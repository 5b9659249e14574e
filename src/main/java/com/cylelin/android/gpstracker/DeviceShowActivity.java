/*
 * Shows one device passed as JSON under EXTRA_DATA and turns each button into a DevicePresenter
 * request built from the typed fields. The current device lives in the device field, which only
 * show sets, and show also hands it to the presenter. Every device callback from the presenter
 * goes back through show, so later clicks act on the latest copy. The presenters need their views
 * and the device set before any request, which fixes the order in onCreate, and loading the
 * drivers comes last, once the device is known.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.report.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.Presenter;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReading;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReadingsAttribute;
import com.cylelin.android.gpstracker.mvp.model.DeviceGenericAttributeUpdates;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.POILocationPoints;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.view.DeviceView;
import com.cylelin.android.gpstracker.view.DriverView;

import org.joda.time.DateTime;

import java.util.Collections;
import java.util.List;

/**
 * One device, given as JSON in the Intent: its fields, the DevicePresenter actions on it with the
 * values entered, the points of interest found and the device's drivers.
 */
public class DeviceShowActivity extends BaseActivity implements DeviceView, DriverView {
    /**
     * Filled by DeviceShowMembersInjector in onCreate and null before that call.
     */
    Gson gson;
    DevicePresenter devicePresenter;
    DriverListPresenter driverListPresenter;
    Presenter presenter;
    Interactor interactor;
    Router router;
    Cache cache;
    Preferences preferences;
    User user;
    AppStates appStates;
    /**
     * The device every button acts on, replaced by show on each presenter callback.
     */
    private Device device;
    private TextView txtDevice;
    private Switch swParking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of gson or the presenters below.
        new DeviceShowMembersInjector().injectMembers(this);
        setContentView(R.layout.activity_device_show);
        txtDevice = findViewById(R.id.txtDevice);
        swParking = findViewById(R.id.swParking);
        // Views are attached before show, because show already calls the presenter.
        devicePresenter.setView(this);
        driverListPresenter.setView(this);
        // Reading the device from the Intent sets the device field that the click handlers and the
        // driver presenter rely on.
        show(gson.fromJson(getIntent().getStringExtra(EXTRA_DATA), Device.class));
        // A click (not setChecked when a device is shown) asks the server for the new mode
        swParking.setOnClickListener(v -> devicePresenter.setParkingMode(swParking.isChecked()));
        findViewById(R.id.btnLoad).setOnClickListener(v -> devicePresenter.loadDeviceData());
        findViewById(R.id.btnUpdate).setOnClickListener(v -> devicePresenter.updateDevice());
        findViewById(R.id.btnDeleteHistory).setOnClickListener(v -> devicePresenter.deleteHistory());
        findViewById(R.id.btnClearHistory).setOnClickListener(v -> devicePresenter.clearHistory());
        findViewById(R.id.btnSetExpiration).setOnClickListener(v -> {
            ExpirationRequest request = new ExpirationRequest();
            request.setId(device.getId());
            // The typed text goes to Joda's DateTime.parse, so it must be an ISO 8601 date or
            // date-time, or the click throws.
            request.setExpirationTime(DateTime.parse(text(R.id.edtExpiration)));
            devicePresenter.setExpiration(request);
        });
        findViewById(R.id.btnExtendExpiration).setOnClickListener(v -> {
            ExpirationExtendRequest request = new ExpirationExtendRequest();
            request.setId(device.getId());
            // Integer.parseInt needs a whole number of days, so an empty field throws
            // NumberFormatException.
            request.setDays(Integer.parseInt(text(R.id.edtDays)));
            devicePresenter.extendExpiration(request);
        });
        // An empty field sends null, which leaves that accumulator unchanged
        findViewById(R.id.btnAccumulators).setOnClickListener(v -> devicePresenter.updateAccumulators(
                text(R.id.edtDistance).isEmpty() ? null : Double.valueOf(text(R.id.edtDistance)),
                text(R.id.edtHours).isEmpty() ? null : Long.valueOf(text(R.id.edtHours))));
        findViewById(R.id.btnAttribute).setOnClickListener(v -> {
            DeviceGenericAttributeUpdates updates = new DeviceGenericAttributeUpdates();
            updates.setDeviceId(device.getId());
            // singletonMap sends exactly one key and value per click, and the same edtKey and
            // edtValue fields also feed the fuel button.
            updates.setAttributes(Collections.singletonMap(text(R.id.edtKey), text(R.id.edtValue)));
            devicePresenter.saveGenericAttributes(updates);
        });
        // One calibration pair: the entered value of the sensor attribute key and its litres
        findViewById(R.id.btnFuel).setOnClickListener(v -> {
            DeviceFuelReading reading = new DeviceFuelReading();
            // Here edtValue is read as a number, the sensor value of the pair.
            reading.setValue(Double.parseDouble(text(R.id.edtValue)));
            reading.setLitres(Double.parseDouble(text(R.id.edtLitres)));
            DeviceFuelReadingsAttribute attribute = new DeviceFuelReadingsAttribute();
            attribute.setKey(text(R.id.edtKey));
            attribute.setReadings(Collections.singletonList(reading));
            devicePresenter.saveFuelAttribute(device, attribute);
        });
        // The type is passed as typed and the coordinates as doubles; the points come back through
        // onPoiLocationPointsLoaded.
        findViewById(R.id.btnPoi).setOnClickListener(v -> devicePresenter.loadPoiLocations(text(R.id.edtPoiType),
                Double.parseDouble(text(R.id.edtLatitude)), Double.parseDouble(text(R.id.edtLongitude))));
        // Uses the device field that show set above, so it must follow that call.
        driverListPresenter.setDevice(device);
        driverListPresenter.loadDrivers();
    }

    /**
     * Every id passed here must belong to an EditText, because of the cast.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    /** Shows the device and makes it the one the presenter's next requests are for. */
    private void show(Device device) {
        this.device = device;
        devicePresenter.setDevice(device);
        // A null expiration is shown as an empty string rather than the word null.
        txtDevice.setText(getString(R.string.device_show_fields, device.getName(), device.getUniqueId(), device.getStatus(),
                device.getExpirationTime() == null ? "" : device.getExpirationTime(), device.getAttributes()));
        swParking.setChecked(device.getBoolean("parkingMode"));
    }

    @Override
    public void onDeviceLoaded(Device device) {
        show(device);
    }

    @Override
    public void onDeviceUpdated(Device device) {
        show(device);
    }

    @Override
    public void onDeviceDeleted(Device device) {
        show(device);
    }

    @Override
    public void onDeviceStatusChanged(Device device) {
        show(device);
    }

    @Override
    public void onPoiLocationPointsLoaded(POILocationPoints locationPoints) {
        StringBuilder lines = new StringBuilder();
        // Each point becomes one formatted line ending in a newline, so an empty list clears the
        // text.
        for (POILocationPoints.Point point : locationPoints.getPoints()) {
            lines.append(getString(R.string.device_poi_point, point.getName(), point.getLatitude(), point.getLongitude())).append('\n');
        }
        ((TextView) findViewById(R.id.txtPoi)).setText(lines);
    }

    /** DriverListCallback answers a device's drivers here. */
    @Override
    public void onDriversDeleted(List<Driver> drivers) {
        // The names go one per line into txtDrivers.
        StringBuilder names = new StringBuilder();
        for (Driver driver : drivers) {
            names.append(driver.getName()).append('\n');
        }
        ((TextView) findViewById(R.id.txtDrivers)).setText(names);
    }

    /**
     * The other driver callbacks change nothing on this screen.
     */
    @Override
    public void onDriversLoaded(List<Driver> drivers) {
    }

    @Override
    public void onDriversAdded(List<Driver> drivers) {
    }

    @Override
    public void onDriversUpdated(List<Driver> drivers) {
    }

    @Override
    public void onDriverCreated(Driver driver) {
    }
}
