/*
 * Fahrenheit choice in the units dialog: it switches the weather helper to imperial units,
 * requests weather again for the activity's stored latitude and longitude, then sets the unit
 * letter to F.
 */
package weather.listeners;

import android.content.DialogInterface;

import com.telvatro.compass_mapnavigation.weather.WeatherActivity;

public class UnitsFahrenheitListener implements DialogInterface.OnClickListener {
    private final WeatherActivity activity;

    public UnitsFahrenheitListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override    public void onClick(DialogInterface dialogInterface, int i) {

        WeatherActivity.getWeatherHelper(activity).setUnits("imperial");

        activity.weatherData(WeatherActivity.getLatitude(activity), WeatherActivity.getLongitude(activity));
        activity.weatherunits ="F";

    }
}
