/*
 * Runs DeviceStateWiseCollectionActivity under Robolectric in two ways. Launched plain, it loads
 * devices and positions from the seeded server; launched with a "devices" JSON extra, it lists
 * those devices instead. The first test checks the list count and how the search view filters it.
 * The second follows a list tap through the circle-menu dialog to DeviceShowActivity, then uses
 * the drivers menu item.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.hitomi.cmlibrary.CircleMenu;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.millitrack.thirdeye.gpstracker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DeviceStateWiseCollectionActivityTest extends ServerTestBase {

    @Test
    public void launcherLoadsSeededDevicesAndSearchFiltersThem() {
        // Three devices are seeded but only device 1 has a position, so positions.get(0) is
        // expected at latitude 1.0.
        server.seed("{\"devices\":[{\"id\":1,\"name\":\"Truck\"},{\"id\":2,\"name\":\"Van\"},{\"id\":3,\"name\":\"Bus\"}],"
                + "\"positions\":[{\"id\":100,\"deviceId\":1,\"fixTime\":\"2024-01-01T10:00:00.000Z\",\"latitude\":1.0,\"longitude\":2.0}]}");
        DeviceStateWiseCollectionActivity activity = Robolectric.buildActivity(DeviceStateWiseCollectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.device_list);
        MaterialSearchView search = activity.findViewById(R.id.search_view);
        assertEquals(3, list.getCount());
        assertEquals("Truck", list.getItemAtPosition(0));
        assertEquals(1.0, activity.positions.get(0).getPosition().getLatitude(), 0);
        // "RUC" matches "Truck" regardless of case, leaving one row. Setting an empty query with
        // submit brings back all three.
        search.setQuery("RUC", false);
        assertEquals(1, list.getCount());
        search.setQuery("", true);
        assertEquals(3, list.getCount());
    }

    @Test
    public void closingTheDeviceMenuDismissesTheDialogAndItsItemOpensTheDevice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceStateWiseCollectionActivity.class)
                .putExtra("devices", "[{\"id\":7,\"name\":\"Truck\"}]");
        DeviceStateWiseCollectionActivity activity = Robolectric.buildActivity(DeviceStateWiseCollectionActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.device_list);
        list.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CircleMenu menu = dialog.findViewById(R.id.circle_menu);
        // The menu is opened before an item is clicked; until then the dialog stays showing.
        menu.openMenu();
        assertTrue(dialog.isShowing());
        // Menu child 1 dismisses the dialog and starts DeviceShowActivity with the tapped device's
        // JSON in EXTRA_DATA, so id 7 travels with it.
        menu.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceShowActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra(BaseActivity.EXTRA_DATA).contains("\"id\":7"));
        // The menu_drivers option starts DriverCollectionActivity; this is checked with the next
        // started intent.
        shadowOf(activity).clickMenuItem(R.id.menu_drivers);
        assertEquals(DriverCollectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
