/*
 * Checks DriverCollectionActivity against three seeded drivers, one marked disabled, and checks
 * which view callback DriverListPresenter picks. open() seeds the drivers with no permissions,
 * launches the activity and keeps its driver ListView for the list tests. The presenter test skips
 * the screen. It records which onDrivers method each loadDrivers call reaches as the user, group,
 * device and driver-only settings are applied in turn.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.requests.DriverRequest;
import com.cylelin.android.gpstracker.view.DriverView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class DriverCollectionActivityTest extends ServerTestBase {
    private DriverCollectionActivity activity;
    private ListView list;

    @Before
    public void open() {
        // Cid carries attributes.disabled = true, so the list shows 2 rows until the
        // include-disabled switch is turned on, and 3 after.
        server.seed("{\"drivers\":[{\"id\":20,\"name\":\"Ann\",\"uniqueId\":\"D1\",\"attributes\":{}},"
                + "{\"id\":21,\"name\":\"Bob\",\"uniqueId\":\"D2\",\"attributes\":{}},"
                + "{\"id\":22,\"name\":\"Cid\",\"uniqueId\":\"D3\",\"attributes\":{\"disabled\":true}}],\"permissions\":[]}");
        activity = Robolectric.buildActivity(DriverCollectionActivity.class).setup().get();
        list = activity.findViewById(R.id.listDrivers);
    }

    @Test
    public void listsDriversAndDisabledOnRequest() {
        assertEquals(2, list.getCount());
        activity.findViewById(R.id.switchIncludeDisabled).performClick();
        assertEquals(3, list.getCount());
    }

    @Test
    public void createsDriver() {
        ((EditText) activity.findViewById(R.id.editDriverName)).setText("Dan");
        ((EditText) activity.findViewById(R.id.editDriverUniqueId)).setText("D4");
        // After the success dialog, Dan is at position 2, after Ann and Bob, since Cid stays
        // hidden.
        activity.findViewById(R.id.btnCreateDriver).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Driver created successfully!", message.getText().toString());
        assertEquals("Dan", list.getItemAtPosition(2));
    }

    @Test
    public void routesDriversByOwner() {
        List<String> calls = new ArrayList<>();
        // The dynamic proxy implements DriverView and records only methods whose names start with
        // "onDrivers". It returns null for every call, so the other view methods do nothing.
        DriverView view = (DriverView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DriverView.class},
                (proxy, method, args) -> {
                    if (method.getName().startsWith("onDrivers")) calls.add(method.getName());
                    return null;
                });
        DriverListPresenter presenter = new DriverListPresenter(
                new DriverRequest(((GpsTrackerApp) RuntimeEnvironment.getApplication()).api));
        presenter.setView(view);
        // Settings build up across calls, so the order matters. With only a user, the load reaches
        // onDriversAdded; adding a group gives onDriversUpdated; a device with driverOnly on gives
        // onDriversLoaded; a second setDevice call then gives onDriversDeleted.
        presenter.setUser(new User());
        presenter.loadDrivers();
        presenter.setGroup(new Group());
        presenter.loadDrivers();
        presenter.setDevice(new Device());
        presenter.setDriverOnly(true);
        presenter.loadDrivers();
        presenter.setDevice(new Device());
        presenter.loadDrivers();
        assertEquals(List.of("onDriversAdded", "onDriversUpdated", "onDriversLoaded", "onDriversDeleted"), calls);
    }
}
