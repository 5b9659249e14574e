/*
 * Drives DeviceShowActivity under Robolectric through its buttons, switch and text fields. Each
 * test checks what the screen or the latest dialog shows, and what the seeded server holds
 * afterwards. open() seeds one device, two drivers, one device-driver permission, one position and
 * two fuel points of interest, then launches the activity with a device JSON in EXTRA_DATA. The
 * small helpers set and read views by id, read the last dialog's message and read the first stored
 * device, so each test can assert on both the UI and the server state.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cylelin.android.gpstracker.view.DeviceView;
import com.google.gson.JsonObject;
import com.millitrack.thirdeye.gpstracker.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * DeviceShowActivity against the stand-in server: each action group through its buttons, and the drivers shown.
 */
public class DeviceShowActivityTest extends ServerTestBase {
    private DeviceShowActivity activity;

    @Before
    public void open() {
        // The stored device is named "Old" while the intent carries "Truck", so a stored name of
        // "Truck" later shows that the activity sent its own copy. The single permission links
        // only driver 20 (Ann) to device 1.
        server.seed("{\"devices\":[{\"id\":1,\"name\":\"Old\",\"uniqueId\":\"111\",\"status\":\"online\",\"attributes\":{}}],"
                + "\"drivers\":[{\"id\":20,\"name\":\"Ann\",\"uniqueId\":\"D1\"},{\"id\":21,\"name\":\"Bob\",\"uniqueId\":\"D2\"}],"
                + "\"permissions\":[{\"deviceId\":1,\"driverId\":20}],"
                + "\"positions\":[{\"id\":100,\"deviceId\":1,\"latitude\":1.0,\"longitude\":2.0}],"
                + "\"pois\":[{\"name\":\"Fuel A\",\"type\":\"fuel\",\"latitude\":1.01,\"longitude\":2.01},"
                + "{\"name\":\"Far\",\"type\":\"fuel\",\"latitude\":5.0,\"longitude\":5.0}]}");
        // setup() takes the activity through its start-up lifecycle, so the tests see the screen
        // as it stands once opened, including the drivers list.
        activity = Robolectric.buildActivity(DeviceShowActivity.class, new Intent().putExtra(BaseActivity.EXTRA_DATA,
                "{\"id\":1,\"name\":\"Truck\",\"uniqueId\":\"111\",\"status\":\"online\",\"attributes\":{}}")).setup().get();
    }

    private void enter(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String message() {
        // Reads whichever dialog was shown last, so it must be called right after the action being
        // checked; otherwise an earlier dialog's text would be compared.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static JsonObject stored() {
        // Always takes the first stored device, so it only works while the device still exists;
        // after btnUpdate removes it, the array is empty.
        return server.get("devices").getAsJsonArray().get(0).getAsJsonObject();
    }

    @Test
    public void loadDataPutsTheDeviceUpdateRemovesItAndAnUnknownDeviceShowsTheMappedError() {
        // btnLoad sends the device and the stored name becomes "Truck". btnUpdate then deletes it,
        // leaving an empty array. A second btnLoad finds no device, and the dialog shows the
        // mapped "Device not found".
        click(R.id.btnLoad);
        assertEquals("Truck", stored().get("name").getAsString());
        assertTrue(shown(R.id.txtDevice).startsWith("Truck (111)\nStatus: online"));
        click(R.id.btnUpdate);
        assertEquals(0, server.get("devices").getAsJsonArray().size());
        click(R.id.btnLoad);
        assertEquals("Device not found", message());
    }

    @Test
    public void deleteHistoryConfirmsAndClearHistoryShowsTheDuplicateImei() {
        // btnDeleteHistory empties the stored positions and confirms in a dialog. btnClearHistory
        // then gets a server error that the dialog shows as a duplicate IMEI entry for uniqueId
        // 111.
        click(R.id.btnDeleteHistory);
        assertEquals("History deleted successfully!", message());
        assertEquals(0, server.get("positions").getAsJsonArray().size());
        click(R.id.btnClearHistory);
        assertEquals("Duplicate entry '111' for key 'IMEI'", message());
    }

    @Test
    public void parkingSwitchShowsTheStoredMode() {
        // The first click turns parking mode on: it confirms in a dialog, stores
        // attributes.parkingMode as true and leaves the switch checked.
        click(R.id.swParking);
        assertEquals("Parking Mode Enabled successfully!", message());
        assertTrue(stored().getAsJsonObject("attributes").get("parkingMode").getAsBoolean());
        assertTrue(((CompoundButton) activity.findViewById(R.id.swParking)).isChecked());
        // The presenter's view is replaced by a recorder of method names, so the second click is
        // judged by the callback it reaches rather than by a dialog.
        List<String> calls = new ArrayList<>();
        activity.devicePresenter.setView(recording(DeviceView.class, calls));
        click(R.id.swParking);
        assertTrue(calls.toString(), calls.contains("onDeviceUpdated"));
    }

    @Test
    public void setAndExtendExpiration() {
        // A plain date is shown as midnight, "2030-01-01T00:00". Extending by 10 days gives
        // 2030-01-11, so the extension counts from the stored expiration, not from today.
        enter(R.id.edtExpiration, "2030-01-01");
        click(R.id.btnSetExpiration);
        assertTrue(shown(R.id.txtDevice).contains("Expires: 2030-01-01T00:00"));
        enter(R.id.edtDays, "10");
        click(R.id.btnExtendExpiration);
        assertTrue(shown(R.id.txtDevice).contains("Expires: 2030-01-11T00:00"));
    }

    @Test
    public void accumulatorsSendOnlyTheEnteredValues() {
        // Only the distance field is filled, so the stored attributes get totalDistance = 1000.0
        // and no hours key; empty fields are left out of the request.
        enter(R.id.edtDistance, "1000");
        click(R.id.btnAccumulators);
        assertEquals("Device accumulators updated successfully!", message());
        JsonObject attributes = stored().getAsJsonObject("attributes");
        assertEquals(1000.0, attributes.get("totalDistance").getAsDouble(), 0);
        assertFalse(attributes.has("hours"));
    }

    @Test
    public void attributeAndFuelReadingAreSavedAndShown() {
        // The attribute adc1=80 is saved first. The fuel button then uses the key and value still
        // in those fields, with 40 litres, and stores a fuelReadings JSON string pairing value
        // 80.0 with litres 40.0.
        enter(R.id.edtKey, "adc1");
        enter(R.id.edtValue, "80");
        click(R.id.btnAttribute);
        assertTrue(shown(R.id.txtDevice).contains("adc1=80"));
        enter(R.id.edtLitres, "40");
        click(R.id.btnFuel);
        assertEquals("{\"key\":\"adc1\",\"readings\":[{\"value\":80.0,\"litres\":40.0}]}",
                stored().getAsJsonObject("attributes").get("fuelReadings").getAsString());
        assertTrue(shown(R.id.txtDevice).contains("fuelReadings="));
    }

    @Test
    public void poiSearchShowsTheNearbyPointsAndHidesLoading() {
        // A search for type "fuel" at (1, 2) lists each match as "name (lat, lon)" on its own
        // line, so only "Fuel A" appears. The loading dialog, being the latest, must be closed
        // once the result is in.
        enter(R.id.edtPoiType, "fuel");
        enter(R.id.edtLatitude, "1");
        enter(R.id.edtLongitude, "2");
        click(R.id.btnPoi);
        assertEquals("Fuel A (1.01, 2.01)\n", shown(R.id.txtPoi));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void opensWithTheDevicesDrivers() {
        // Only Ann is linked to device 1 by the seeded permission, so Bob, though stored, is not
        // listed.
        assertEquals("Ann\n", shown(R.id.txtDrivers));
    }
}
