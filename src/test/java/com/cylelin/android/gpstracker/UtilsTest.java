/*
 * Checks the app's helpers under Robolectric, with no server. The cases cover stored preferences,
 * building playback charts from positions, marker and camera animation, the distance info window,
 * ordering of ignition reports, the brand check and the email rule. Positions come from JSON
 * through PreferenceStore's Gson, so server times and nested attributes parse as they do in the
 * app. Each test builds its own objects, and they share only that Gson.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.thirdeye.gpstracker.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.cylelin.android.gpstracker.adapters.DistanceInfoWindowAdapter;
import com.cylelin.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.cylelin.android.gpstracker.mvp.model.PlayBackHistoryData;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.PositionChartData;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.FilledEmailValidator;
import com.cylelin.android.gpstracker.utils.IgnitionDurationComparator;
import com.cylelin.android.gpstracker.utils.MapAnimationUtils;
import com.cylelin.android.gpstracker.utils.PositionChartBuilder;
import com.cylelin.android.gpstracker.utils.PreferenceStore;
import com.cylelin.android.gpstracker.utils.TimeAxisFormatter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stored preferences, the playback chart, marker animation, the info window and the small rules. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Gson gson = PreferenceStore.createGson();

    /** A form as Saripaar sees it: the controller holding an annotated field. */
    static class Form {
        /**
         * Saripaar finds its rules through field annotations; FilledEmailValidator is registered
         * in the email test before any Validator is built.
         */
        @FilledEmailValidator
        EditText email;
    }

    @Test
    public void preferencesKeptThroughHawk() {
        // Login state and the FCM id are saved together as one AppStates object.
        AppStates states = new AppStates();
        states.setFcmId("f1");
        states.setLoginDisplayed(true);
        PreferenceStore.saveAppStates(states);
        User user = new User();
        user.setName("ann");
        // The +2 hour offset is set so the round trip is checked on a non-UTC time.
        user.setExpirationTime(new DateTime(2024, 5, 1, 8, 30, DateTimeZone.forOffsetHours(2)));
        PreferenceStore.saveUser(user);
        PreferenceStore.saveManagerContact("555");
        assertEquals("f1", PreferenceStore.loadAppStates().getFcmId());
        assertTrue(PreferenceStore.loadAppStates().isLoginDisplayed());
        assertEquals("ann", PreferenceStore.loadUser().getName());
        // Expiration is compared in millis, so only the instant must survive storage, not the
        // offset it was written with.
        assertEquals(user.getExpirationTime().getMillis(), PreferenceStore.loadUser().getExpirationTime().getMillis());
        assertEquals("555", PreferenceStore.loadManagerContact());
    }

    @Test
    public void chartOptionsFromFirstPositionAndEntriesPerOption() {
        // Chart options are expected to come from the first position only: its ignition and fuel
        // add Ignition and Fuel after Speed, while temp1 on the second position adds nothing.
        List<Position> positions = List.of(
                gson.fromJson("{\"serverTime\":\"2024-01-01T10:00:00\",\"speed\":10,\"attributes\":{\"ignition\":true,\"fuel\":50}}", Position.class),
                gson.fromJson("{\"serverTime\":\"2024-01-01T10:30:00\",\"speed\":20,\"attributes\":{\"temp1\":3}}", Position.class));
        PlayBackHistoryData history = new PlayBackHistoryData();
        history.setRetrievedOriginalPositionList(positions);
        MaterialSpinner spinner = new MaterialSpinner(RuntimeEnvironment.getApplication());
        List<PositionChartData> charts = new ArrayList<>();
        // The builder fills the spinner and hands each chart it builds to charts::add; the Speed
        // chart is already delivered when the constructor returns.
        new PositionChartBuilder(spinner, history, charts::add, true, new User());
        assertEquals("[Speed, Ignition, Fuel]", spinner.getItems().toString());
        // Speed in km/h from knots, with 50% headroom
        assertEquals(2, charts.get(0).getEntries().size());
        // The top speed of 20 knots is 37.04 km/h, and times 1.5 the chart top is 55.56.
        assertEquals(20 * 1.852 * 1.5, charts.get(0).getMaxY(), 0.01);
        TimeAxisFormatter formatter = new TimeAxisFormatter(positions.get(0).getServerTime().getMillis());
        // X values are measured from the first position's server time, so the second point, 30
        // minutes later, formats back to 10:30.
        assertEquals("10:30", formatter.getFormattedValue(charts.get(0).getEntries().get(1).getX()));
        // The dropdown hides the selected Speed, so its second row is Fuel; only the first position has fuel
        spinner.getListView().performItemClick(null, 1, 1);
        assertEquals(1, charts.get(1).getEntries().size());
        // The fuel entry keeps the raw attribute value, 50, with no unit conversion.
        assertEquals(50f, charts.get(1).getEntries().get(0).getY(), 0f);
    }

    @Test
    public void markerAnimatedToFinalPositionAndRotation() {
        Context context = RuntimeEnvironment.getApplication();
        GoogleMap map = new GoogleMap();
        Marker marker = new Marker(new LatLng(0, 0));
        // A target equal to the marker's current position gives null, as there is nothing to
        // animate.
        assertNull(MapAnimationUtils.animateMarker(context, map, marker, new LatLng(0, 0), 1000, true, false, null));
        MapAnimationUtils.animateMarker(context, map, marker, new LatLng(0, 1), 1000, true, false, null);
        // Idling 2 s, past the 1000 ms duration, lets the animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1.0, marker.a().longitude, 1e-9);
        // Moving from (0,0) to (0,1) heads due east, so the final rotation is 90 degrees; marker
        // and camera both end on longitude 1.
        assertEquals(90f, marker.getRotation(), 0.01f);
        assertEquals(1.0, map.getCameraTarget().longitude, 1e-9);
    }

    @Test
    public void infoWindowShowsDistanceOrHint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Location here = new Location("gps");
        here.setLatitude(0);
        here.setLongitude(1);
        DistanceInfoWindowAdapter adapter = new DistanceInfoWindowAdapter(activity, here, new User());
        Marker marker = new Marker(new LatLng(0, 0));
        // From (0,1) to the marker at (0,0) is one degree of longitude on the equator, shown as
        // 111.19 km with two decimals.
        assertEquals("111.19 km", ((TextView) adapter.getInfoContents(marker).findViewById(R.id.txtDistance)).getText().toString());
        adapter.setLocation(null);
        // With no current location, the window shows the enable-location hint in place of a
        // distance.
        assertEquals(activity.getString(R.string.current_location_enable),
                ((TextView) adapter.getInfoContents(marker).findViewById(R.id.txtDistance)).getText().toString());
    }

    @Test
    public void ignitionReportsNewestFirst() {
        IgnitionDurationReport early = new IgnitionDurationReport();
        early.setStartTime(new DateTime(2024, 1, 1, 8, 0));
        IgnitionDurationReport late = new IgnitionDurationReport();
        late.setStartTime(new DateTime(2024, 1, 1, 9, 0));
        List<IgnitionDurationReport> reports = new ArrayList<>(List.of(early, late));
        reports.sort(new IgnitionDurationComparator());
        // The comparator puts the later start first, so the 9:00 report comes before the 8:00 one.
        assertSame(late, reports.get(0));
    }

    @Test
    public void brandIsNotLegacy() {
        assertFalse(BrandChecker.isLegacyApp());
    }

    @Test
    public void emailRuleRefusesEmptyAndMalformed() {
        // Registering the custom annotation lets the Validator built below apply its rule to
        // Form.email.
        Validator.registerAnnotation(FilledEmailValidator.class);
        Form form = new Form();
        // Saripaar checks only the fields whose view is shown
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        form.email = new EditText(activity);
        activity.setContentView(form.email);
        // The Validator scans the Form object, whose one annotated field is the EditText.
        Validator validator = new Validator(form);
        List<String> results = new ArrayList<>();
        // Each validate call adds exactly one result, ok or the first error's message, so results
        // line up with the inputs in order.
        validator.setValidationListener(new Validator.ValidationListener() {
            public void onValidationSucceeded() {
                results.add("ok");
            }

            public void onValidationFailed(List<ValidationError> errors) {
                results.add(errors.get(0).getCollatedErrorMessage(activity));
            }
        });
        for (String text : new String[]{"", "ann@", "ann@x.com"}) {
            form.email.setText(text);
            validator.validate();
        }
        assertEquals(List.of("Invalid email!", "Invalid email!", "ok"), results);
    }
}
