/*
 * Handles the result of a location settings check for StartActivity and logs each outcome under
 * the activity's tag. Only the branch for code 6, whose log says the settings are not satisfied,
 * acts: it asks the status to start its resolution. The answer comes back to the activity under
 * request code 321. Status codes not listed here are ignored.
 */
package app.start;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.telvatro.compass_mapnavigation.StartActivity;

public class LocationSettingsCallback implements ResultCallback<LocationSettingsResult> {
    public final StartActivity activity;

    public LocationSettingsCallback(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        Status status = locationSettingsResult.getStatus();
        int statusCode = status.getStatusCode();
        if (statusCode == 0) {
            Log.d(activity.activityTag, "onResult: SUCCESS");
        } else if (statusCode == 6) {
            Log.d(activity.activityTag, "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
            try {
                // If the pending intent cannot be sent, the failure is only logged and nothing
                // further happens.
                status.startResolutionForResult(activity, 321);
            } catch (IntentSender.SendIntentException unused) {
                Log.d(activity.activityTag, "PendingIntent unable to execute request.");
            }
        } else if (statusCode == 16) {
            Log.d(activity.activityTag, "Deny");
        } else if (statusCode == 8502) {
            Log.d(activity.activityTag, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
        }
    }
}
