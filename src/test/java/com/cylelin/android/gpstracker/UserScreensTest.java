/*
 * Exercises the user screens against the tracking server. UserShowActivity reads a user from the
 * EXTRA_DATA JSON and shows that user's drivers, devices and attributes through fragments held by
 * UserFragmentController. UserCollectionActivity and UserSearchActivity list the seeded users,
 * narrowed by a type chip and by search text. Each test seeds its own data, so none depends on
 * another's state.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.millitrack.thirdeye.gpstracker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The user screens: a user's drivers, devices and attributes; users by type chip and search.
 */
public class UserScreensTest extends ServerTestBase {
    /**
     * barb is the one administrator; bob and bill carry no role flags, and only bob has an
     * attribute.
     */
    private static final String USERS = "{\"users\":[{\"id\":10,\"name\":\"barb\",\"administrator\":true},"
            + "{\"id\":11,\"name\":\"bob\",\"attributes\":{\"phone\":\"555\"}},{\"id\":12,\"name\":\"bill\"}]}";

    @Test
    public void userShowListsDriversAndAttributesAndLinksADevice() {
        // User 11 holds permissions on device 1 and driver 20; device 2 is not yet linked.
        server.seed("{\"devices\":[{\"id\":1,\"name\":\"Truck\"},{\"id\":2,\"name\":\"Van\"}],\"drivers\":[{\"id\":20,\"name\":\"Ann\"}],"
                + "\"permissions\":[{\"userId\":11,\"deviceId\":1},{\"userId\":11,\"driverId\":20}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserShowActivity.class)
                .putExtra(BaseActivity.EXTRA_DATA, "{\"id\":11,\"name\":\"bob\",\"attributes\":{\"phone\":\"555\"}}");
        UserShowActivity activity = Robolectric.buildActivity(UserShowActivity.class, intent).setup().get();
        // Driver rows show names, so driver 20 appears as Ann.
        assertEquals("Ann", ((ListView) activity.findViewById(R.id.driverList)).getAdapter().getItem(0));
        UserFragmentController attributes = (UserFragmentController) activity.getSupportFragmentManager().findFragmentById(R.id.attributes);
        // The attributes fragment shows each attribute as a key: value row, so phone 555 reads
        // phone: 555.
        assertEquals("phone: 555", ((ListView) attributes.attributeFragment.getView()).getAdapter().getItem(0));

        // Clicking the second device links it for user 11.
        shadowOf(devices(activity)).performItemClick(1);
        ListView again = devices(Robolectric.buildActivity(UserShowActivity.class, intent).setup().get());
        // A fresh activity built from the same intent reloads from the server. Both devices come
        // back checked, so the link was stored, not only the check mark.
        assertTrue(again.isItemChecked(0) && again.isItemChecked(1));
    }

    /**
     * The devices list is the root view of the modelFragment in the controller placed at
     * R.id.devices.
     */
    private static ListView devices(UserShowActivity activity) {
        return (ListView) ((UserFragmentController) activity.getSupportFragmentManager().findFragmentById(R.id.devices)).modelFragment.getView();
    }

    @Test
    public void userCollectionChipShowsThatTypeAndSearchNarrows() {
        server.seed(USERS);
        UserCollectionActivity activity = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        ((ChipCloud) activity.findViewById(R.id.chipCloud)).getChildAt(3).performClick();
        // Chip 3 shows the STANDARD type: bob and bill qualify and administrator barb does not,
        // and the title names the type.
        assertEquals(2, activity.adapter.getCount());
        assertEquals("Users: STANDARD", activity.getTitle().toString());

        ((MaterialSearchView) activity.findViewById(R.id.searchView)).setQuery("bi", false);
        // setQuery without submitting narrows the shown type by text: of bob and bill, only bill
        // contains bi.
        assertEquals(1, activity.adapter.getCount());
        assertEquals("bill", activity.adapter.getItem(0));
    }

    @Test
    public void userSearchChipSearchesThatType() {
        server.seed(USERS);
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.searchText)).setText("b");
        ((ChipCloud) activity.findViewById(R.id.chipCloud)).getChildAt(0).performClick();
        ListView list = activity.findViewById(R.id.userList);
        // The text b matches all three names; with chip 0 selected as well, only barb remains.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("barb", list.getAdapter().getItem(0));
    }
}
