/*
 * Camera compass that, after the inherited surfaceCreated attaches and starts the preview, asks
 * the camera once to autofocus and hands the result to AutoFocusListener.
 */
package com.telvatro.compass_mapnavigation;

import android.view.SurfaceHolder;

import app.start.AutoFocusListener;

/**
 * The camera compass that focuses the preview once it runs.
 */
public class TelescopeCompass extends CameraCompass {

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        camera.autoFocus(new AutoFocusListener(this));
    }
}
