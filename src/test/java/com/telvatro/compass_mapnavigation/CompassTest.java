/*
 * Covers the compass app's menu, its camera-permission gating, the needle's response to the
 * orientation sensor, the flashlight toggle, the telescope's autofocus and the speed screen's
 * location rationale dialog. Robolectric records started activities instead of launching them. So
 * each flow checks the intent that was started and then builds the next screen itself. Camera and
 * location permissions are granted or denied on the shared application before a screen is built.
 */
package com.telvatro.compass_mapnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Checks that the start screen's compass button launches the compass menu, then builds that
     * menu directly, because the recorded intent is never run.
     */
    private CompassMainScreen openCompassMenu() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_compass).performClick();
        assertEquals(CompassMainScreen.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        return Robolectric.buildActivity(CompassMainScreen.class).setup().get();
    }

    /**
     * Clicks a menu button and names what was started: the screen's class name, or the intent's
     * action when the intent has no component.
     */
    private static String clickAndGetStarted(CompassMainScreen menu, int button) {
        menu.findViewById(button).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // A permission request shows as the system's request screen, named by action only.
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void standardCompassOpensWithoutPermission() {
        // Camera access is denied here to show that the standard compass needs no permission.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        CompassMainScreen menu = openCompassMenu();
        assertEquals(StanderdCompassActivity.class.getName(), clickAndGetStarted(menu, R.id.btn_standard));
    }

    @Test
    public void cameraScreensOpenOnlyWithCameraPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CompassMainScreen menu = openCompassMenu();
        assertEquals(CameraCompass.class.getName(), clickAndGetStarted(menu, R.id.btn_camera));
        assertEquals(NightModeCompass.class.getName(), clickAndGetStarted(menu, R.id.btn_night));
        assertEquals(TelescopeCompass.class.getName(), clickAndGetStarted(menu, R.id.btn_telescope));

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // With the camera denied, each camera screen's button starts a camera permission request
        // instead of its screen.
        for (int button : new int[]{R.id.btn_camera, R.id.btn_night, R.id.btn_telescope}) {
            // A fresh menu for each button keeps the last requested permission tied to this click
            // alone.
            menu = Robolectric.buildActivity(CompassMainScreen.class).setup().get();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, clickAndGetStarted(menu, button));
            assertEquals(Manifest.permission.CAMERA, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        }
    }

    @Test
    public void needleFollowsOrientationSensor() {
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensorManager);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The sensor is added before the screen is built, so the event sent below reaches the
        // listener the screen registers during setup.
        shadowSensors.addSensor(orientation);
        StanderdCompassActivity compass = Robolectric.buildActivity(StanderdCompassActivity.class).setup().get();
        shadowSensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(orientation, new float[]{90f, 0f, 0f}).build());
        // An azimuth of 90 degrees turns the needle to -90 degrees, the opposite direction, within
        // a tolerance of 0.01.
        assertEquals(-90f, compass.findViewById(R.id.needle).getRotation(), 0.01f);
    }

    @Test
    public void flashlightTogglesOnThenOff() {
        NightModeCompass night = Robolectric.buildActivity(NightModeCompass.class).setup().get();
        night.findViewById(R.id.btn_flash).performClick();
        assertTrue(night.flashlightOn);
        night.findViewById(R.id.btn_flash).performClick();
        assertFalse(night.flashlightOn);
    }

    @Test
    public void telescopeTakesAutofocusCallback() {
        TelescopeCompass telescope = Robolectric.buildActivity(TelescopeCompass.class).setup().get();
        // The surface callback is invoked directly with the preview's holder, and this is what
        // makes the camera request autofocus.
        telescope.surfaceCreated(((SurfaceView) telescope.findViewById(R.id.preview)).getHolder());
        assertTrue(shadowOf(telescope.camera).hasRequestedAutoFocus());
        // A successful autofocus result leaves the camera previewing.
        shadowOf(telescope.camera).invokeAutoFocusCallback(true, telescope.camera);
        assertTrue(shadowOf(telescope.camera).isPreviewing());
    }

    @Test
    public void rationaleOkRequestsLocationAndScreenStays() {
        // With fine location denied, the speed screen shows its rationale dialog as soon as it
        // opens.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SpeedoMeterActivity speedo = Robolectric.buildActivity(SpeedoMeterActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click queued before the outcome is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(speedo).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(dialog.isShowing());
        assertFalse(speedo.isFinishing());

        // A second screen whose dialog is dismissed without pressing OK finishes itself.
        SpeedoMeterActivity declined = Robolectric.buildActivity(SpeedoMeterActivity.class).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(declined.isFinishing());
    }
}
