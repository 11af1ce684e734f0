/*
 * Receives the result of a three-hour weather forecast request made for the start screen. On
 * success, fields of the first forecast entry are stored as display strings in the start screen's
 * shared preferences, committed and then logged. On failure, only the error message is logged.
 */
package app.start;

import android.content.SharedPreferences;
import android.util.Log;

import com.telvatro.compass_mapnavigation.StartActivity;
import com.kwabenaberko.openweathermaplib.implementation.callbacks.ThreeHourForecastCallback;
import com.kwabenaberko.openweathermaplib.models.threehourforecast.ThreeHourForecast;

/**
 * Weather Api Forecast Callback.
 *
 * Called when the request success or failure when getting weather forecast.
 */
public class ForecastCallback implements ThreeHourForecastCallback {

    public final StartActivity activity;

    public ForecastCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ThreeHourForecast forecast) {

        SharedPreferences.Editor editor = StartActivity.getPreferencesEditor(this.activity);
        // Only entry 0 of the forecast list and of its weather array is read, so an empty list
        // throws here.
        editor.putString("description", forecast.getList().get(0).getWeatherArray().get(0).getDescription());

        // The key is "teemp", and readers must use that exact spelling; the value is the maximum
        // temperature with " C" appended, so 21.5 is stored as "21.5 C".
        editor.putString("teemp",String.valueOf(forecast.getList().get(0).getMain().getTempMax())+" C");

        editor.putString("wind",String.valueOf(forecast.getList().get(0).getWind().getSpeed())+" m/s");

        editor.putString("pressure",String.valueOf(forecast.getList().get(0).getMain().getPressure())+" hPa");

        editor.putString("humidity",String.valueOf(forecast.getList().get(0).getMain().getHumidity())+" %");
        // commit writes synchronously, so all five values are stored before the log line runs.
        editor.commit();



        Log.d(this.activity.activityTag, "City/Country: " + forecast.getCity().getName() + "/" + forecast.getCity().getCountry() +
                "\nForecast Array Count: " + forecast.getCnt() +
                "\nFirst Forecast Date Timestamp: " + forecast.getList().get(0).getDt() +
                "\nFirst Forecast Weather Description: " + forecast.getList().get(0).getWeatherArray().get(0).getDescription() +
                "\nFirst Forecast Max Temperature: " + forecast.getList().get(0).getMain().getTempMax() +
                "\nFirst Forecast Wind Speed: " + forecast.getList().get(0).getWind().getSpeed() + "\n");
    }

    @Override
    public void onFailure(Throwable throwable) {
        // getMessage may be null, which Log does not take.
        Log.d(this.activity.activityTag, String.valueOf(throwable.getMessage()));
    }
}
