/*
 * Bound service turning consecutive GPS fixes into speed, trip distance and trip time, which it
 * writes straight into SpeedoMeterActivity's static text views. Fix updates are requested in
 * onCreate when fine location is granted and removed in onDestroy, and LocalBinder hands bound
 * clients this instance.
 */
package com.telvatro.compass_mapnavigation;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.text.format.DateUtils;

/**
 * Measures the trip from GPS fixes while SpeedoMeterActivity is bound to it.
 */
public class LocationService extends Service implements LocationListener {
    private final IBinder binder = new LocalBinder();
    private LocationManager locationManager;
    private Location lastLocation;
    // Metres and milliseconds counted while the trip runs.
    private float distance;
    private long time;

    public class LocalBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // At most one fix per second, with no minimum movement; without the permission no fix
            // ever arrives and the readouts never change.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A fix has arrived, so the "Getting Location..." wait is over.
        if (SpeedoMeterActivity.progressDialog != null) {
            SpeedoMeterActivity.progressDialog.dismiss();
        }
        float speed = 0;
        if (lastLocation != null) {
            float step = lastLocation.distanceTo(location);
            long interval = location.getTime() - lastLocation.getTime();
            // Equal or backwards timestamps leave speed at 0 rather than producing an infinite or
            // negative value.
            if (interval > 0) {
                // Metres per millisecond times 1000 is metres per second: 50 m over 2000 ms gives
                // 25 m/s, shown as 90 after the 3.6 factor below.
                speed = step * 1000 / interval;
            }
            // Speed still updates while paused; only distance and time stop growing.
            if (SpeedoMeterActivity.tripState == 0) {
                distance += step;
                time += interval;
            }
        }
        lastLocation = location;
        SpeedoMeterActivity.speedText.setText(getString(R.string.speed_value, speed * 3.6f));
        SpeedoMeterActivity.distanceText.setText(getString(R.string.distance_value, distance / 1000));
        // time is in milliseconds and formatElapsedTime takes seconds, so 125000 ms shows as
        // 02:05.
        SpeedoMeterActivity.timeText.setText(DateUtils.formatElapsedTime(time / 1000));
    }
}
