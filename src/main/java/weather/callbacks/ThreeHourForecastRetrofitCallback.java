/*
 * Adapts a Retrofit callback for the three-hour forecast to the library's
 * ThreeHourForecastCallback. Every HTTP response is handed to the helper's static forecast handler
 * together with the callback, while a transport failure bypasses the helper and goes to the
 * callback directly.
 */
package weather.callbacks;

import androidx.annotation.NonNull;

import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;
import com.kwabenaberko.openweathermaplib.implementation.callbacks.ThreeHourForecastCallback;
import com.kwabenaberko.openweathermaplib.models.threehourforecast.ThreeHourForecast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreeHourForecastRetrofitCallback implements Callback<ThreeHourForecast> {

    public final OpenWeatherMapHelper helper;
    /**
     * Must be non-null, since onFailure calls it without a check.
     */
    public final ThreeHourForecastCallback callback;

    public ThreeHourForecastRetrofitCallback(OpenWeatherMapHelper helper, ThreeHourForecastCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onResponse(@NonNull Call<ThreeHourForecast> call, @NonNull Response<ThreeHourForecast> response) {
        // Retrofit calls this for every HTTP reply, error statuses included, so the helper gets the whole
        // response.
        OpenWeatherMapHelper.handleThreeHourForecastResponse(helper, response, callback);
    }

    @Override
    public void onFailure(@NonNull Call<ThreeHourForecast> call, @NonNull Throwable t) {
        // Retrofit calls this when no HTTP response was received, such as on a network error, so
        // there is nothing for the helper to handle and the throwable passes through unchanged.
        callback.onFailure(t);
    }
}
