/*
 * Starts a speedometer trip once GPS is enabled. It binds the location service if it is not bound
 * yet, shows a blocking progress dialog while a location is awaited, and swaps the Start button
 * for Pause and Stop.
 */
package app.start;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.telvatro.compass_mapnavigation.SpeedoMeterActivity;

public class StartGpsListener implements View.OnClickListener {
    public final SpeedoMeterActivity activity;

    public StartGpsListener(SpeedoMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkGpsEnabled();
        activity.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // If GPS is off, the tap ends here with no change to the UI; checkGpsEnabled has already
        // run for that case.
        if (!activity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return;
        } else {
            // The static isBound flag keeps the service from being bound twice when a trip starts
            // again without a reset.
            if (!SpeedoMeterActivity.isBound) {
                activity.bindLocationService();
            }
            // The dialog is kept in a static field on SpeedoMeterActivity rather than in a local
            // variable; setCancelable(false) means Back cannot dismiss it.
            SpeedoMeterActivity.progressDialog = new ProgressDialog(activity);
            SpeedoMeterActivity.progressDialog.setIndeterminate(true);
            SpeedoMeterActivity.progressDialog.setCancelable(false);
            SpeedoMeterActivity.progressDialog.setMessage("Getting Location...");
            SpeedoMeterActivity.progressDialog.show();
            activity.startButton.setVisibility(View.GONE);
            activity.pauseButton.setVisibility(View.VISIBLE);
            activity.pauseButton.setText("Pause");
            activity.stopButton.setVisibility(View.VISIBLE);
        }
    }
}
