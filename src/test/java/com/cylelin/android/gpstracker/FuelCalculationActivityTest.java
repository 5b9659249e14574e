/*
 * Tests FuelCalculationActivity in two ways. On opening, it should show the server, the model
 * ports and the support number. Readings entered one at a time should produce a piecewise linear
 * expression, which the dialog shows and its positive button copies to the clipboard. open() seeds
 * a server with a supportNumber attribute, user 10 and model gt06 on port 5023, and sets the app's
 * current user to id 10 before launching.
 */
package com.cylelin.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.User;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class FuelCalculationActivityTest extends ServerTestBase {
    private FuelCalculationActivity activity;

    @Before
    public void open() {
        server.seed("{\"server\":{\"id\":1,\"attributes\":{\"supportNumber\":\"+1 555\"}},"
                + "\"users\":[{\"id\":10,\"name\":\"admin\"}],\"models\":[{\"model\":\"gt06\",\"port\":5023}]}");
        User user = new User();
        user.setId(10);
        ((GpsTrackerApp) RuntimeEnvironment.getApplication()).user = user;
        activity = Robolectric.buildActivity(FuelCalculationActivity.class).setup().get();
    }

    @Test
    public void loadsServerPortsAndSupportOnOpen() {
        String info = ((TextView) activity.findViewById(R.id.txtServerInfo)).getText().toString();
        // The info text must hold the server id, the "model: port" line and the support number
        // together; the text itself is the failure message.
        assertTrue(info, info.contains("\"id\":1") && info.contains("gt06: 5023") && info.contains("Support: +1 555"));
    }

    @Test
    public void calculatesAttributeAndCopiesIt() {
        // The readings (10, 0), (20, 15) and (30, 40) give two segments. The slope is
        // (15-0)/(20-10) = 1.5 up to sensor value 20, and (40-15)/(30-20) = 2.5 after it. That
        // matches the expected expression, which breaks at 20.
        for (String[] reading : new String[][]{{"10", "0"}, {"20", "15"}, {"30", "40"}}) {
            ((EditText) activity.findViewById(R.id.editSensorValue)).setText(reading[0]);
            ((EditText) activity.findViewById(R.id.editLitres)).setText(reading[1]);
            activity.findViewById(R.id.btnAddReading).performClick();
        }
        ((EditText) activity.findViewById(R.id.editAttributeKey)).setText("adc1");
        activity.findViewById(R.id.btnCalculate).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String expression = "adc1 <= 20 ? 0 + (adc1 - 10) * 1.5 : 15 + (adc1 - 20) * 2.5";
        assertEquals(expression, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the copy has reached the clipboard before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expression, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
