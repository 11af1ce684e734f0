/*
 * Celsius choice in the units dialog: it closes the dialog and sets the activity's unit letter to
 * C, which ForecastCallback appends to the shown temperature; no request is made here.
 */
package weather.listeners;

import android.content.DialogInterface;

import com.telvatro.compass_mapnavigation.weather.WeatherActivity;

public class UnitsCelsiusListener implements DialogInterface.OnClickListener {
    private final WeatherActivity activity;

    public UnitsCelsiusListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.weatherunits ="C";
    }
}
