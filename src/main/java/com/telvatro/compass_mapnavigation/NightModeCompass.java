/*
 * Compass on a dark layout with a torch. The flash button's listener calls callToggleFlashlight,
 * which opens the camera on first use and sets the flash to torch or off from the flipped
 * flashlightOn flag. onPause releases the camera, so the next toggle opens it again and starts
 * from off.
 */
package com.telvatro.compass_mapnavigation;

import android.hardware.Camera;
import android.os.Bundle;

import app.start.NightModeClickListener;

/**
 * The compass on a dark screen, with the camera's flash as a torch.
 */
public class NightModeCompass extends CompassActivity {
    public boolean flashlightOn;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night_mode);
        findViewById(R.id.btn_flash).setOnClickListener(new NightModeClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera turns the torch off.
        if (camera != null) {
            camera.release();
            camera = null;
            flashlightOn = false;
        }
    }

    private void toggleFlashlight() {
        if (camera == null) {
            // Opened once and kept until onPause, so repeated toggles reuse the same camera.
            camera = Camera.open();
        }
        flashlightOn = !flashlightOn;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(flashlightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public static void callToggleFlashlight(NightModeCompass compass) {
        compass.toggleFlashlight();
    }
}
