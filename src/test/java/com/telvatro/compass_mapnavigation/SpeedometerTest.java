/*
 * Drives the speed screen through starting, pausing, resuming and stopping, and through losing its
 * bound location service. It checks the buttons, the static trip state and the speed, distance and
 * time texts. setUp resets the screen's static flags, grants location, turns GPS on and makes
 * bindService hand back a real service's binder. It then confirms that the menu launches the
 * screen and builds that screen. Fixes go through the shadow location manager, and the main looper
 * is idled after each fix or click so queued callbacks run before anything is asserted.
 */
package com.telvatro.compass_mapnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class SpeedometerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowLocationManager locations;
    private LocationService service;
    private ActivityController<SpeedoMeterActivity> screen;
    private SpeedoMeterActivity speedo;

    @Before
    public void setUp() {
        // isBound and tripState are static and outlive any one screen, so each test resets them to
        // start unbound with tripState 0.
        SpeedoMeterActivity.isBound = false;
        SpeedoMeterActivity.tripState = 0;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        service = Robolectric.buildService(LocationService.class).create().get();
        // Binding to the service's component now returns this instance's binder, which is why the
        // screen's locationService is the same object.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocationService.class), service.onBind(null));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_speedometer).performClick();
        assertEquals(SpeedoMeterActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The controller is kept so a test can later run the screen's pause, stop and destroy
        // steps.
        screen = Robolectric.buildActivity(SpeedoMeterActivity.class).setup();
        speedo = screen.get();
    }

    /**
     * Sends one GPS fix at the given latitude on the prime meridian. Time is in milliseconds, and
     * the elapsed-realtime clock is set to match in nanoseconds.
     */
    private void fix(double latitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(0);
        location.setTime(time);
        location.setElapsedRealtimeNanos(time * 1000000);
        locations.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        click(speedo.startButton);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startBindsAndWaitsForLocation() {
        start();
        assertTrue(SpeedoMeterActivity.isBound);
        assertSame(service, speedo.locationService);
        // The progress dialog stays up until the first fix arrives.
        assertTrue(SpeedoMeterActivity.progressDialog.isShowing());
        assertEquals(View.GONE, speedo.startButton.getVisibility());
        assertEquals(View.VISIBLE, speedo.pauseButton.getVisibility());
        assertEquals("Pause", speedo.pauseButton.getText().toString());
        assertEquals(View.VISIBLE, speedo.stopButton.getVisibility());
    }

    @Test
    public void fixesDismissDialogAndShowTrip() {
        start();
        fix(0, 0);
        assertFalse(SpeedoMeterActivity.progressDialog.isShowing());
        // 0.001 degree of latitude is 110.6 m: 39.8 km/h over 10 s.
        fix(0.001, 10000);
        // 11.06 m/s times 3.6 gives 39.8 km/h. The same 110.6 m shows as 0.11 km, and the 10 s gap
        // shows as 00:10.
        assertEquals("39.8 km/h", SpeedoMeterActivity.speedText.getText().toString());
        assertEquals("0.11 km", SpeedoMeterActivity.distanceText.getText().toString());
        assertEquals("00:10", SpeedoMeterActivity.timeText.getText().toString());
    }

    @Test
    public void gpsOffPromptsForSettings() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        speedo.startButton.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(speedo).getNextStartedActivity().getAction());
        assertEquals(View.VISIBLE, speedo.startButton.getVisibility());

        speedo.startButton.performClick();
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        click(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(prompt.isShowing());
        assertEquals(View.GONE, speedo.pauseButton.getVisibility());
    }

    @Test
    public void pauseStopsTripAndResumeGoesOn() {
        start();
        fix(0, 0);
        fix(0.001, 10000);
        speedo.pauseButton.performClick();
        assertEquals("Resume", speedo.pauseButton.getText().toString());
        // tripState 1 marks the paused trip.
        assertEquals(1, SpeedoMeterActivity.tripState);
        fix(0.002, 20000);
        // A fix taken while paused adds no distance, so the total stays at the first leg's 110.6
        // m.
        assertEquals("0.11 km", SpeedoMeterActivity.distanceText.getText().toString());

        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        speedo.pauseButton.performClick();
        // With GPS off, pressing Resume leaves the trip paused.
        assertEquals("Resume", speedo.pauseButton.getText().toString());
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        speedo.pauseButton.performClick();
        assertEquals("Pause", speedo.pauseButton.getText().toString());
        assertEquals(0, SpeedoMeterActivity.tripState);
        fix(0.003, 30000);
        // 0.22 km means only the leg from 0.002 to 0.003 was added to the first leg. The stretch
        // covered while paused is not bridged after resuming.
        assertEquals("0.22 km", SpeedoMeterActivity.distanceText.getText().toString());
    }

    @Test
    public void reopenedScreenCountsANewTripAfterAPausedOne() {
        start();
        speedo.pauseButton.performClick();
        // The paused screen is torn down. The static state it leaves behind must not carry into
        // the next trip.
        screen.pause().stop().destroy();
        speedo = Robolectric.buildActivity(SpeedoMeterActivity.class).setup().get();
        start();
        assertEquals("Pause", speedo.pauseButton.getText().toString());
        fix(0, 0);
        // 0.0009 degree of latitude is 99.5 m.
        fix(0.0009, 10000);
        // 99.5 m rounds to 0.10 km and the clock starts over at 00:10, so no distance or time from
        // the paused trip remains.
        assertEquals("0.10 km", SpeedoMeterActivity.distanceText.getText().toString());
        assertEquals("00:10", SpeedoMeterActivity.timeText.getText().toString());
    }

    @Test
    public void resetUnbindsAndRestoresButtons() {
        start();
        speedo.pauseButton.performClick();
        speedo.stopButton.performClick();
        assertFalse(SpeedoMeterActivity.isBound);
        // Stop after pause releases exactly one service connection.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertEquals(View.VISIBLE, speedo.startButton.getVisibility());
        assertEquals(View.GONE, speedo.pauseButton.getVisibility());
        assertEquals("Pause", speedo.pauseButton.getText().toString());
        assertEquals(View.GONE, speedo.stopButton.getVisibility());
        assertEquals(0, SpeedoMeterActivity.tripState);

        start();
        // A second start after the reset binds again.
        assertTrue(SpeedoMeterActivity.isBound);
    }

    @Test
    public void lostLinkClearsIsBound() {
        start();
        // Simulates the system dropping the link by calling the recorded connection's disconnect
        // callback.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        assertFalse(SpeedoMeterActivity.isBound);
        // The flag clears, but the service reference is kept.
        assertSame(service, speedo.locationService);
    }
}
