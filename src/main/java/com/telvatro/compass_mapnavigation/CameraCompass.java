/*
 * Puts a live camera preview under the compass inherited from CompassActivity. The camera is
 * opened in onResume and released in onPause, while the preview is attached when the layout's
 * SurfaceView reports its surface. surfaceCreated relies on onResume having opened the camera
 * first, since the camera field is null outside the resumed span.
 */
package com.telvatro.compass_mapnavigation;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The compass over the back camera's preview.
 */
public class CameraCompass extends CompassActivity implements SurfaceHolder.Callback {
    protected Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_compass);
        ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setDisplayOrientation(90);
    }

    @Override
    protected void onPause() {
        super.onPause();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // A failed preview is only logged, and the compass needle keeps working.
            Log.d("CameraCompass", "Preview failed: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
