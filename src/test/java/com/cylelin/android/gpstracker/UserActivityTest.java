/*
 * Drives UserActivity against the tracking server seeded before each test. Report tests pick a
 * kind in the spinner, fill the device, group, period or event-type fields, click run and read the
 * report list's adapter. User tests work the user list's delete, token and show buttons, then
 * check dialogs, the clipboard and started intents. ServerTestBase runs the io and main-thread
 * schedulers in place, so a run's rows are in the adapter when performClick returns; only the
 * export waits in a polling loop.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cylelin.android.gpstracker.view.ReportView;
import com.millitrack.thirdeye.gpstracker.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class UserActivityTest extends ServerTestBase {
    private UserActivity activity;
    private ListView users;

    @Before
    public void start() {
        // The seed fixes the rows every count below is traced from: devices 1 and 2 have no group,
        // and device 3 is in group 7. Events give device 1 an alarm and an ignitionOn, and device
        // 2 one alarm. There are three users, 10 to 12.
        server.seed("{\"devices\":[{\"id\":1,\"name\":\"Truck\"},{\"id\":2,\"name\":\"Van\"},{\"id\":3,\"name\":\"Bus\",\"groupId\":7}],"
                + "\"trips\":[{\"deviceId\":1,\"deviceName\":\"Truck\",\"distance\":5.5},{\"deviceId\":2,\"deviceName\":\"Van\"},{\"deviceId\":3}],"
                + "\"positions\":[{\"id\":100,\"deviceId\":1},{\"id\":101,\"deviceId\":2}],"
                + "\"summaries\":[{\"deviceId\":1,\"distance\":5},{\"deviceId\":2}],\"ignitionDurations\":[{\"deviceId\":1},{\"deviceId\":3}],"
                + "\"events\":[{\"deviceId\":1,\"type\":\"alarm\"},{\"deviceId\":1,\"type\":\"ignitionOn\"},{\"deviceId\":2,\"type\":\"alarm\"}],"
                + "\"deviceBaseReports\":[{\"deviceId\":1}],\"userAndDeviceReports\":[{\"userId\":10,\"deviceId\":1},{\"userId\":11,\"deviceId\":2}],"
                + "\"users\":[{\"id\":10,\"name\":\"ann\"},{\"id\":11,\"name\":\"bob\"},{\"id\":12,\"name\":\"cid\"}]}");
        // setup() takes the activity through create, start and resume, so its views and user list
        // are ready before a test clicks them.
        activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        users = activity.findViewById(R.id.users);
    }

    /**
     * kind is the spinner position and deviceIds the comma list typed into the field. Other filter
     * fields keep whatever the test typed earlier, so the order of setText calls decides what a
     * run sends.
     */
    private ListAdapter run(int kind, String deviceIds) {
        ((Spinner) activity.findViewById(R.id.report_kind)).setSelection(kind);
        ((EditText) activity.findViewById(R.id.device_ids)).setText(deviceIds);
        activity.findViewById(R.id.run).performClick();
        return ((ListView) activity.findViewById(R.id.report_rows)).getAdapter();
    }

    private String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the test reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deviceListReportsShowTheRowsOfTheGivenDevices() {
        // Devices 1 and 2 give their two trips, Truck first; device 3's trip is left out.
        ListAdapter trips = run(0, "1,2");
        assertEquals(2, trips.getCount());
        assertTrue(trips.getItem(0).toString().contains("Truck"));
        assertEquals(1, run(5, "2").getCount());
        ((EditText) activity.findViewById(R.id.group_ids)).setText("7");
        // With no device ids and group 7 typed, the group's one member, device 3, gives a single
        // trip row.
        assertEquals(1, run(0, "").getCount());
    }

    @Test
    public void reportsGoToTheCallbackOfTheirFilter() {
        List<String> calls = new ArrayList<>();
        // The recording proxy replaces the presenter's view, so each ReportView callback is only
        // listed by name and nothing reaches the screen.
        activity.reportPresenter.setView(recording(ReportView.class, calls));
        ((EditText) activity.findViewById(R.id.period)).setText("day");
        // Each kind is run three times: with a device id, with only a group, then with neither.
        // Five kinds times three runs give the 15 callbacks counted below.
        for (int kind : new int[] {0, 2, 4, 6, 7}) {
            run(kind, "1");
            ((EditText) activity.findViewById(R.id.group_ids)).setText("7");
            run(kind, "");
            ((EditText) activity.findViewById(R.id.group_ids)).setText("");
            run(kind, "");
        }
        // Only callbacks starting with on are kept; any other view methods the presenter calls are
        // dropped before counting.
        calls.removeIf(call -> !call.startsWith("on"));
        assertEquals(15, calls.size());
        String[] filters = {"Filtered", "Exported", "Loaded"};
        for (int i = 0; i < calls.size(); i++) {
            // The suffix follows the run order within each kind: a device-id run ends in Filtered,
            // a group-only run in Exported and an unfiltered run in Loaded. The callback name is
            // the failure message.
            assertTrue(calls.get(i), calls.get(i).endsWith(filters[i % 3]));
        }
    }

    @Test
    public void periodReportsShowTheirRows() {
        ((EditText) activity.findViewById(R.id.period)).setText("day");
        // The period field is filled first; with it, kind 2 for device 1 yields one row, and kind
        // 6 with no filter yields two.
        assertEquals(1, run(2, "1").getCount());
        assertEquals(2, run(6, "").getCount());
    }

    @Test
    public void userAndDeviceReportsShowTheirRows() {
        assertEquals(1, run(8, "").getCount());
        // Kinds 8 and 9 run with no device ids at all and still list rows.
        assertEquals(2, run(9, "").getCount());
    }

    @Test
    public void eventsAreFilteredByType() {
        ((EditText) activity.findViewById(R.id.event_types)).setText("alarm");
        // Of the three seeded events, devices 1 and 2 each have one alarm, so typing alarm leaves
        // two rows and drops ignitionOn.
        assertEquals(2, run(3, "").getCount());
    }

    @Test
    public void mailedReportShowsTheSentMessage() {
        ((Switch) activity.findViewById(R.id.show_address)).setChecked(true);
        run(0, "1,2");
        // With show_address on, the trip run for devices 1 and 2 ends in a dialog carrying the
        // send confirmation.
        assertEquals("Report sent successfully.", dialogMessage());
    }

    @Test
    public void exportDownloadsTheFileAndOpensIt() throws Exception {
        ((EditText) activity.findViewById(R.id.device_ids)).setText("1");
        activity.findViewById(R.id.export).performClick();
        // The export answer reaches the dialog later, so this loop polls up to 200 rounds of 50
        // ms, about 10 s, idling the looper each round until the message ends with trips.xlsx.
        for (int i = 0; i < 200 && !dialogMessage().endsWith("trips.xlsx"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        clickPositive();
        // Confirming the dialog starts an ACTION_VIEW intent whose data is the saved file's path.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        String file = new String(Files.readAllBytes(Paths.get(opened.getData().getPath())));
        // Only device 1 was exported, so the file holds Truck and not Van.
        assertTrue(file.contains("Truck") && !file.contains("Van"));
    }

    @Test
    public void deleteRemovesTheSelectedUser() {
        // Selects the second of the three listed users, positions being zero-based.
        users.performItemClick(null, 1, 0);
        activity.findViewById(R.id.delete).performClick();
        clickPositive();
        assertEquals(2, users.getAdapter().getCount());
        // After the confirmed delete, both the list and the server's stored users array hold two,
        // so the delete reached the server and the list was reloaded.
        assertEquals(2, server.get("users").getAsJsonArray().size());
    }

    @Test
    public void tokenLinkIsCopied() {
        users.performItemClick(null, 0, 0);
        activity.findViewById(R.id.token).performClick();
        // The token dialog's message is the access token itself, read before the dialog is
        // confirmed.
        String token = dialogMessage();
        clickPositive();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link.startsWith("https://") && link.endsWith("accessToken=" + token));
    }

    @Test
    public void showOpensTheFoundUser() {
        EditText username = activity.findViewById(R.id.username);
        username.setText("bo-b");
        // Text with a hyphen is refused whole: setting bo-b leaves the field empty.
        assertEquals("", username.getText().toString());
        username.setText("bob");
        // The search action fills the list from the typed name, so the match is at position 0.
        username.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        users.performItemClick(null, 0, 0);
        activity.findViewById(R.id.show).performClick();
        // Show first opens a dialog with its own confirm_button, and only pressing that starts the
        // next screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserShowActivity.class.getName(), shown.getComponent().getClassName());
        // The found user travels to UserShowActivity as JSON in EXTRA_DATA, so the extra holds its
        // name field.
        assertTrue(shown.getStringExtra(BaseActivity.EXTRA_DATA).contains("\"name\":\"bob\""));
    }
}
