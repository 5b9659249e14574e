package com.cylelin.android.gpstracker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The README's start command, not a test: seeds the stand-in tracking server from -Dseed (by default
 * stubs/trackingserver/seed.json), starts the launcher screen on it and prints the texts it shows.
 */
public class AppStart extends ServerTestBase {

    @Test
    public void start() throws Exception {
        // The seed path is relative to the working directory. The file's bytes are decoded with
        // the platform's default charset.
        server.seed(new String(Files.readAllBytes(Paths.get(System.getProperty("seed", "stubs/trackingserver/seed.json")))));
        System.out.println("Stand-in tracking server at " + server.getBaseUrl());
        DeviceStateWiseCollectionActivity activity = Robolectric.buildActivity(DeviceStateWiseCollectionActivity.class).setup().get();
        System.out.println("The screen shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view hides its children too, so the whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so only readable lines are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
