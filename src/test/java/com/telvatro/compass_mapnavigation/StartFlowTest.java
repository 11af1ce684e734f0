/*
 * Checks the app's entry flow. The splash screen opens the start menu after two seconds and
 * finishes. Pressing back on the menu asks through an exit dialog before finishing, and the
 * settings button opens the settings screen.
 */
package com.telvatro.compass_mapnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void splashOpensMenuAndFinishes() {
        SplashLocation splash = Robolectric.buildActivity(SplashLocation.class).setup().get();
        // Nothing is started until the delay has passed.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backAsksBeforeExit() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The exit dialog is taken from the menu before back is pressed, and pressing back shows
        // that same instance.
        Dialog dialog = StartActivity.getExitDialog(start);
        start.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_exit_no).performClick();
        assertFalse(dialog.isShowing());
        // Answering no closes the dialog and keeps the menu open.
        assertFalse(start.isFinishing());

        start.onBackPressed();
        // Answering yes closes the dialog and finishes the menu.
        dialog.findViewById(R.id.btn_exit_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void settingsEntryOpensSettings() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_settings).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
