/*
 * Speedometer screen whose buttons hand this activity to listeners that start GPS, pause or
 * resume, and reset the trip. LocationService fills the readouts through the static text views set
 * in onCreate, and tripState tells that service whether the trip counts. Binding goes through
 * SpeedoServiceConnection, and the static isBound decides whether onDestroy unbinds. Without fine
 * location the rationale dialog opens at once.
 */
package com.telvatro.compass_mapnavigation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.start.CancelDialogListener;
import app.start.OpenLocationSettingsListener;
import app.start.PauseResumeListener;
import app.start.ResetListener;
import app.start.SpeedoServiceConnection;
import app.start.StartGpsListener;

/**
 * Trip speedometer: Start binds LocationService, which measures the trip from GPS fixes and
 * shows speed, distance and time here.
 */
public class SpeedoMeterActivity extends Activity {
    /**
     * Passed to the rationale dialog, which gives it to its OK listener as the request code.
     */
    private static final int LOCATION_REQUEST = 1;
    // 0 = running, 1 = paused.
    public static int tripState;
    /**
     * Static, so it outlives this instance and tells a later onDestroy whether a binding is still
     * open.
     */
    public static boolean isBound;
    /**
     * LocationService dismisses it on the first fix whenever it is set.
     */
    public static ProgressDialog progressDialog;
    // Static like progressDialog, so the service can show the trip without holding this screen.
    public static TextView speedText;
    public static TextView distanceText;
    public static TextView timeText;
    public Button startButton;
    public Button pauseButton;
    public Button stopButton;
    public LocationManager locationManager;
    public LocationService locationService;
    private SpeedoServiceConnection connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedometer);
        // Each visit starts with the trip running, whatever an earlier visit left.
        tripState = 0;
        speedText = findViewById(R.id.txt_speed);
        distanceText = findViewById(R.id.txt_distance);
        timeText = findViewById(R.id.txt_time);
        startButton = findViewById(R.id.startButton);
        pauseButton = findViewById(R.id.pauseButton);
        stopButton = findViewById(R.id.stopButton);
        startButton.setOnClickListener(new StartGpsListener(this));
        pauseButton.setOnClickListener(new PauseResumeListener(this));
        stopButton.setOnClickListener(new ResetListener(this));
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // With true, dismissing the dialog while its flag is still set closes this screen.
            PermissionUtils.RationaleDialog.newInstance(LOCATION_REQUEST, true).show(getFragmentManager(), "dialog");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindService throws on a connection that is not bound, hence the check.
        if (isBound) {
            unbindLocationService();
        }
    }

    public void checkGpsEnabled() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only warns when GPS is off; nothing waits for the answer, and the buttons go to
        // listeners holding this activity.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.gps_disabled)
                    .setPositiveButton(R.string.location_settings, new OpenLocationSettingsListener(this))
                    .setNegativeButton(R.string.cancel, new CancelDialogListener(this))
                    .show();
        }
    }

    public void bindLocationService() {
        connection = new SpeedoServiceConnection(this);
        // BIND_AUTO_CREATE creates LocationService if needed, and its onCreate is where fix
        // updates are requested.
        bindService(new Intent(this, LocationService.class), connection, BIND_AUTO_CREATE);
    }

    /**
     * Unbinding does not call onServiceDisconnected, so isBound is cleared here.
     */
    public void unbindLocationService() {
        // connection must be the one made in bindLocationService, so this only works after that
        // call.
        unbindService(connection);
        isBound = false;
    }
}
