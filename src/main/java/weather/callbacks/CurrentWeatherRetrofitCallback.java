/*
 * Adapts a Retrofit callback for current weather to the library's CurrentWeatherCallback. Each
 * HTTP response goes to the helper's static handler together with the callback. A transport
 * failure skips the helper and reaches the callback directly.
 */
package weather.callbacks;

import androidx.annotation.NonNull;

import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;
import com.kwabenaberko.openweathermaplib.implementation.callbacks.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.models.currentweather.CurrentWeather;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentWeatherRetrofitCallback implements Callback<CurrentWeather> {

    public final OpenWeatherMapHelper helper;
    /**
     * Must be non-null, since onFailure calls it without a check.
     */
    public final CurrentWeatherCallback callback;

    public CurrentWeatherRetrofitCallback(OpenWeatherMapHelper helper, CurrentWeatherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onResponse(@NonNull Call<CurrentWeather> call, @NonNull Response<CurrentWeather> response) {
        // Retrofit calls this for every HTTP reply, error statuses included, so the helper gets the whole
        // response.
        OpenWeatherMapHelper.handleCurrentWeatherResponse(helper, response, callback);
    }

    @Override
    public void onFailure(@NonNull Call<CurrentWeather> call, @NonNull Throwable t) {
        // Retrofit reports here when no HTTP response arrived, such as a network error, so the
        // throwable is passed on unchanged.
        callback.onFailure(t);
    }
}
