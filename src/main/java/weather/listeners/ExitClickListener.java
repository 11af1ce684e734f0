/*
 * Dialog button handler that finishes the weather activity when pressed; it does not inspect the
 * dialog or the index of the pressed button.
 */
package weather.listeners;

import android.content.DialogInterface;

import com.telvatro.compass_mapnavigation.weather.WeatherActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {
    private final WeatherActivity activity;

    public ExitClickListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        activity.finish();
    }
}
