/*
 * Toggles a speedometer trip between paused and running, using the pause button's label as the
 * state. Pausing sets the shared static tripState to 1; resuming sets it back to 0 only when GPS
 * is enabled.
 */
package app.start;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.telvatro.compass_mapnavigation.SpeedoMeterActivity;

public class PauseResumeListener implements View.OnClickListener {
    public final SpeedoMeterActivity activity;

    public PauseResumeListener(SpeedoMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The match ignores case, so "Pause" or "pause" both count; any other label makes the tap
        // do nothing.
        if (activity.pauseButton.getText().toString().equalsIgnoreCase("pause")) {
            activity.pauseButton.setText("Resume");
            SpeedoMeterActivity.tripState = 1;
        } else if (activity.pauseButton.getText().toString().equalsIgnoreCase("Resume")) {
            // checkGpsEnabled runs before the provider check; if GPS is still off, the label stays
            // "Resume" and tripState stays 1.
            activity.checkGpsEnabled();
            activity.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (!activity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return;
            } else {
                activity.pauseButton.setText("Pause");
                SpeedoMeterActivity.tripState = 0;
            }
        }
    }
}
