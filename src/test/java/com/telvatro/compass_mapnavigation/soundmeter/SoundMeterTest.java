/*
 * Tests the sound meter screen, the MainActivity in this package. It covers how the screen is
 * opened from the start menu, its handling of readings, reset, the info dialog, and stopping when
 * paused. Readings are driven by putting decibel values into the static World counters and sending
 * message 1 to the activity's handler. Because World is static, setUp resets it before each
 * activity is built. RECORD_AUDIO is granted first so the screen starts its sampling thread and
 * listener.
 */
package com.telvatro.compass_mapnavigation.soundmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.telvatro.compass_mapnavigation.R;
import com.telvatro.compass_mapnavigation.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SoundMeterTest {
    /**
     * The controller is kept so samplingStopsWhenScreenLeaves can pause the same activity that
     * setUp built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private LineChart chart;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // World's bounds live across tests. minDB starts above maxDB, so no bounds left over from
        // an earlier test show up in these readouts.
        World.minDB = 100;
        World.maxDB = 0;
        World.dbCount = 0;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        chart = activity.findViewById(R.id.sound_chart);
    }

    /**
     * Sends message 1 and idles the main looper, so the handler has updated the readouts and chart
     * before the caller asserts.
     */
    private void reading() {
        activity.handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startMenuOpensSoundMeter() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_soundmeter).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readingsUpdateReadoutsAndChart() {
        World.setDbCount(40f);
        World.setDbCount(80f);
        // The first handled reading adds no chart entry and leaves minValue empty. The chart's
        // fill line then sits at -10.
        reading();
        assertEquals(0, chart.getData().getEntryCount());
        assertEquals("", activity.minValue.getText().toString());
        assertEquals(-10f, chart.getData().getFillFormatter().getFillLinePosition(chart.getData(), chart), 0f);

        reading();
        // Both setDbCount calls count toward the bounds: min 40 and max 80. The average 60.0 is
        // (40 + 80) / 2. The current value and the single chart point are the latest value, 80.
        assertEquals("40.0", activity.minValue.getText().toString());
        assertEquals("60.0", activity.avgValue.getText().toString());
        assertEquals("80.0", activity.maxValue.getText().toString());
        assertEquals("80.0", activity.currentValue.getText().toString());
        assertEquals(1, chart.getData().getEntryCount());
        assertEquals(80f, chart.getData().getEntryForIndex(0).y, 0f);
    }

    @Test
    public void resetClearsBoundsAndChart() {
        reading();
        World.setDbCount(70f);
        reading();
        // Reset sets resetRequested and empties the chart at once, before any further reading is
        // handled.
        activity.findViewById(R.id.btn_reset).performClick();
        assertTrue(activity.resetRequested);
        assertEquals(0, chart.getData().getEntryCount());
        reading();
        // After reset, the next reading reports an average of 50.0.
        assertEquals("50.0", activity.avgValue.getText().toString());
    }

    @Test
    public void infoDialogShowsTextsAndCloses() {
        activity.findViewById(R.id.btn_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the InfoDialog and already showing. Its title, message and
        // button text come from the three activity_info string resources.
        assertTrue(dialog instanceof InfoDialog && dialog.isShowing());
        assertEquals(activity.getString(R.string.activity_infotitle),
                ((TextView) dialog.findViewById(R.id.info_title)).getText().toString());
        assertEquals(activity.getString(R.string.activity_infobull),
                ((TextView) dialog.findViewById(R.id.info_message)).getText().toString());
        TextView button = dialog.findViewById(R.id.info_button);
        assertEquals(activity.getString(R.string.activity_infobutton), button.getText().toString());
        button.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void samplingStopsWhenScreenLeaves() {
        // Once resumed, both the sampling thread and the listener run. Pausing through the
        // controller must stop both, not just one.
        assertTrue(MainActivity.isThreadRunning(activity));
        assertTrue(MainActivity.isListening(activity));
        controller.pause();
        assertFalse(MainActivity.isThreadRunning(activity));
        assertFalse(MainActivity.isListening(activity));
    }
}
