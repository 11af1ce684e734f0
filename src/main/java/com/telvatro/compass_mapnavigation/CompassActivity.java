/*
 * Base activity for the compass screens: it subscribes to the orientation sensor in onResume,
 * drops the subscription in onPause, and turns the view with id needle on each reading, so every
 * subclass must set a layout containing that view in onCreate.
 */
package com.telvatro.compass_mapnavigation;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The compass shared by every compass screen: the needle of the screen's layout follows the
 * orientation sensor while the screen is in front.
 */
public class CompassActivity extends Activity implements SensorEventListener {
    private SensorManager sensorManager;

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Without an orientation sensor nothing is registered, and the needle stays where the
        // layout put it.
        if (orientation != null) {
            sensorManager.registerListener(this, orientation, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    /**
     * values[0] is the azimuth in degrees; turning the needle back by it keeps it on north.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        findViewById(R.id.needle).setRotation(-event.values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
