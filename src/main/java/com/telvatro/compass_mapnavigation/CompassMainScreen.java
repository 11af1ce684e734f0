/*
 * Menu of compass modes: each of the four buttons gets its own app.start listener holding this
 * activity, and requestCameraPermission lets outside code ask for the camera permission on this
 * screen's behalf.
 */
package com.telvatro.compass_mapnavigation;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import app.start.OpenCameraListener;
import app.start.OpenNightModeListener;
import app.start.OpenStandardCompassListener;
import app.start.OpenTelescopeListener;

/**
 * The compass menu: the standard compass and the three camera-based ones.
 */
public class CompassMainScreen extends Activity {
    /**
     * Sent with the camera request; the answer comes back tagged with this same value.
     */
    private static final int CAMERA_REQUEST = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_main);
        findViewById(R.id.btn_standard).setOnClickListener(new OpenStandardCompassListener(this));
        findViewById(R.id.btn_camera).setOnClickListener(new OpenCameraListener(this));
        findViewById(R.id.btn_night).setOnClickListener(new OpenNightModeListener(this));
        findViewById(R.id.btn_telescope).setOnClickListener(new OpenTelescopeListener(this));
    }

    /**
     * Static and taking the screen as a parameter, so it works from any code that holds a
     * reference to this activity.
     */
    public static void requestCameraPermission(CompassMainScreen screen) {
        ActivityCompat.requestPermissions(screen, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
    }
}
