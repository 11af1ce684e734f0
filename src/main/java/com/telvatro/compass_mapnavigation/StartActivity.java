/*
 * Main menu. onCreate wires the settings and prize buttons to app.start listeners and six feature
 * buttons to this class's onClick. It caches the last network location, requests a three-hour
 * forecast for it and prepares the exit dialog that Back shows. It then asks Play services to
 * check high-accuracy location settings and starts NanoQX and the Dorlebex SDK. One preferences
 * editor lives as long as the screen and is handed out by getPreferencesEditor, and getExitDialog
 * hands out the exit dialog.
 */
package com.telvatro.compass_mapnavigation;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;
import com.telvatro.compass_mapnavigation.translator.TranslationActivity;
import com.telvatro.compass_mapnavigation.weather.WeatherActivity;
import com.zenrarel.spelling.nanoqx.NanoQX;

import com.dorlebex.sdk.api.DorlebexSDK;

import app.start.DismissDialogListener;
import app.start.ExitAppListener;
import app.start.ForecastCallback;
import app.start.LocationSettingsCallback;
import app.start.PrizeClickListener;
import app.start.SettingsClickListener;

/**
 * The app's menu: one entry per screen; Back asks before leaving.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag for the location-settings result.
     */
    public String activityTag = "StartActivity";
    private Dialog exitDialog;
    /**
     * Editor on the private "mypref" file, made once in onCreate; puts made through it reach the
     * file only when some caller commits.
     */
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        editor = getSharedPreferences("mypref", MODE_PRIVATE).edit();
        NanoQX.init(this);
        findViewById(R.id.btn_settings).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.btn_prize).setOnClickListener(new PrizeClickListener(this));
        findViewById(R.id.btn_soundmeter).setOnClickListener(this);
        findViewById(R.id.btn_textrecognizer).setOnClickListener(this);
        findViewById(R.id.btn_weather).setOnClickListener(this);
        findViewById(R.id.btn_translator).setOnClickListener(this);
        findViewById(R.id.btn_compass).setOnClickListener(this);
        findViewById(R.id.btn_speedometer).setOnClickListener(this);

        // The last known place is kept for the weather screen, and its forecast is cached there.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Reads only the network provider's cached fix, which is null when none is cached; in
            // that case nothing is stored or fetched.
            Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                // Coordinates are cast to float to fit putFloat, and commit writes before
                // returning, on the main thread.
                editor.putFloat("latitude", (float) location.getLatitude()).putFloat("longitude", (float) location.getLongitude()).commit();
                OpenWeatherMapHelper helper = new OpenWeatherMapHelper(getString(R.string.weather_key));
                // ForecastCallback labels the cached temperature "C".
                helper.setUnits("metric");
                // The request itself uses the full double coordinates; the reply arrives later in
                // ForecastCallback, which holds this activity.
                helper.getThreeHourForecastByGeoCoordinates(location.getLatitude(), location.getLongitude(), new ForecastCallback(this));
            }
        }

        // Built once and reused for every Back press; both buttons' listeners hold this activity.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.btn_exit_no).setOnClickListener(new DismissDialogListener(this));
        exitDialog.findViewById(R.id.btn_exit_yes).setOnClickListener(new ExitAppListener(this));

        GoogleApiClient client = new GoogleApiClient.Builder(this).addApi(LocationServices.API).build();
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)).build();
        // Asks whether device settings allow high-accuracy location; the outcome, including any
        // resolution to offer, goes to LocationSettingsCallback.
        LocationServices.SettingsApi.checkLocationSettings(client, request).setResultCallback(new LocationSettingsCallback(this));

        // The app has no publisher id of its own, so the SDK runs with its demo id.
        DorlebexSDK.init(this, DorlebexSDK.DEMO_PUBLISHER_ID, null);
    }

    /**
     * Request code 321 carries the user's answer to the location-settings resolution.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 321 is handled, and only by logging; other codes get just the superclass handling.
        if (requestCode == 321) {
            Log.d(activityTag, "Location settings resolution result: " + resultCode);
        }
    }

    /**
     * Opens the screen of a menu entry.
     */
    @Override
    public void onClick(View v) {
        // Each id is tested in turn. Views have distinct ids, so at most one screen starts per
        // click, and the settings and prize buttons, which have their own listeners, never reach
        // here.
        int id = v.getId();
        if (id == R.id.btn_soundmeter) startActivity(new Intent(this, com.telvatro.compass_mapnavigation.soundmeter.MainActivity.class));
        if (id == R.id.btn_textrecognizer) startActivity(new Intent(this, com.telvatro.compass_mapnavigation.textrecognizer.MainActivity.class));
        if (id == R.id.btn_weather) startActivity(new Intent(this, WeatherActivity.class));
        if (id == R.id.btn_translator) startActivity(new Intent(this, TranslationActivity.class));
        if (id == R.id.btn_compass) startActivity(new Intent(this, CompassMainScreen.class));
        if (id == R.id.btn_speedometer) startActivity(new Intent(this, SpeedoMeterActivity.class));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the screen itself; leaving depends on the
        // dialog's yes button.
        exitDialog.show();
    }

    /**
     * Static accessor giving code outside the class the private exit dialog.
     */
    public static Dialog getExitDialog(StartActivity activity) {
        return activity.exitDialog;
    }

    /**
     * The same editor on every call, so puts made through several calls reach one commit.
     */
    public static SharedPreferences.Editor getPreferencesEditor(StartActivity activity) {
        return activity.editor;
    }
}
