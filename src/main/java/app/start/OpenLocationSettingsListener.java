/*
 * Dialog button handler for the speedometer screen that opens the system location source settings
 * so the user can switch location on; the alert dialog closes itself after the button press.
 */
package app.start;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.telvatro.compass_mapnavigation.SpeedoMeterActivity;

public class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
    public final SpeedoMeterActivity activity;

    public OpenLocationSettingsListener(SpeedoMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        this.activity.startActivity(intent);
    }
}
