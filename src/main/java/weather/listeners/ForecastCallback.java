/*
 * Receives a three-hour forecast and writes the first slot's temperature, humidity, pressure and
 * wind speed into the weather activity's text views; a failure is only logged.
 */
package weather.listeners;

import android.util.Log;

import com.telvatro.compass_mapnavigation.weather.WeatherActivity;
import com.kwabenaberko.openweathermaplib.implementation.callbacks.ThreeHourForecastCallback;
import com.kwabenaberko.openweathermaplib.models.threehourforecast.ThreeHourForecast;

public class ForecastCallback implements ThreeHourForecastCallback {
    private final WeatherActivity activity;

    public ForecastCallback(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ThreeHourForecast threeHourForecast) {
        Log.d("weatherDatagot", "onSuccess: data feather");
        // Index 0 is the first slot in the list, and an empty list makes get(0) throw. The
        // temperature is followed by the activity's unit letter, so 21.5 with C shows as 21.5 C.
        activity.temperatureText.setText(threeHourForecast.getList().get(0).getMain().getTemp() 
        + " "
        + activity.weatherunits);
        activity.humidityText.setText(threeHourForecast.getList().get(0).getMain().getHumidity() + " %");
        activity.pressureText.setText(threeHourForecast.getList().get(0).getMain().getPressure() + " hPa");
        activity.windSpeedText.setText(threeHourForecast.getList().get(0).getWind().getSpeed() + " m/s");
    }

    @Override
    public void onFailure(Throwable e) {
        // String.valueOf turns a null message into the text null, because Log.d needs a non-null
        // message.
        Log.d("weatherDatagot", String.valueOf(e.getMessage()));

    }
}
