/*
 * Bridges a Retrofit current-weather call to a CurrentWeatherCallback. Responses of any status are
 * handed to the helper's static handler along with the callback, while a call that fails before a
 * response goes straight to the callback's onFailure.
 */
package weather.callbacks;

import androidx.annotation.NonNull;

import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;
import com.kwabenaberko.openweathermaplib.implementation.callbacks.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.models.currentweather.CurrentWeather;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentWeatherRetrofitCallbackC implements Callback<CurrentWeather> {

    public final OpenWeatherMapHelper helper;
    /**
     * Must be non-null, since onFailure dereferences it directly.
     */
    public final CurrentWeatherCallback callback;

    public CurrentWeatherRetrofitCallbackC(OpenWeatherMapHelper helper, CurrentWeatherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call<CurrentWeather> call, @NonNull Throwable t) {
        // Reached when no HTTP response came back, so the helper has nothing to parse and the
        // throwable is forwarded as is.
        callback.onFailure(t);
    }

    @Override
    public void onResponse(Call<CurrentWeather> call, Response<CurrentWeather> response) {
        // Every HTTP reply comes here, error statuses included, and the helper gets it whole.
        OpenWeatherMapHelper.handleCurrentWeatherResponse(helper, response, callback);
    }
}
