package com.kwabenaberko.openweathermaplib.implementation;

import android.os.Handler;
import android.os.Looper;

import com.kwabenaberko.openweathermaplib.implementation.callbacks.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.implementation.callbacks.ThreeHourForecastCallback;
import com.kwabenaberko.openweathermaplib.models.currentweather.CurrentWeather;
import com.kwabenaberko.openweathermaplib.models.threehourforecast.ThreeHourForecast;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import weather.callbacks.ThreeHourForecastRetrofitCallback;

/**
 * Stand-in for the OpenWeatherMap helper library (not served): asks the forecast service through
 * Retrofit and gson and hands the reply on through {@code handleThreeHourForecastResponse(..)}.
 * The service's base URL is the system property "owm.base_url".
 */
public class OpenWeatherMapHelper {

    public interface ForecastService {
        @GET("forecast")
        Call<ThreeHourForecast> getThreeHourForecast(@QueryMap Map<String, String> options);
    }

    private final Map<String, String> options = new HashMap<>();

    public OpenWeatherMapHelper(String apiKey) {
        options.put("appid", apiKey);
    }

    public void setLang(String lang) {
        options.put("lang", lang);
    }

    public void setUnits(String units) {
        options.put("units", units);
    }

    public void getThreeHourForecastByGeoCoordinates(double latitude, double longitude, ThreeHourForecastCallback callback) {
        Map<String, String> query = new HashMap<>(options);
        query.put("lat", String.valueOf(latitude));
        query.put("lon", String.valueOf(longitude));
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The real helper always calls the public service URL; here the property can point
        // requests at another server, such as ForecastServer.
        new Retrofit.Builder()
                .baseUrl(System.getProperty("owm.base_url", "https://api.openweathermap.org/data/2.5/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ForecastService.class)
                .getThreeHourForecast(query)
                .enqueue(new ThreeHourForecastRetrofitCallback(this, callback));
    }

    public static void handleThreeHourForecastResponse(OpenWeatherMapHelper helper, Response<ThreeHourForecast> response, ThreeHourForecastCallback callback) {
        if (response.code() == 200) {
            callback.onSuccess(response.body());
        } else {
            callback.onFailure(error(response));
        }
    }

    public static void handleCurrentWeatherResponse(OpenWeatherMapHelper helper, Response<CurrentWeather> response, CurrentWeatherCallback callback) {
        if (response.code() == 200) {
            callback.onSuccess(response.body());
        } else {
            callback.onFailure(error(response));
        }
    }

    /**
     * The service's own "message" from the error body, or a plain text when the body has none.
     */
    private static Throwable error(Response<?> response) {
        try {
            return new Throwable(new JSONObject(response.errorBody().string()).getString("message"));
        } catch (Exception e) {
            return new Throwable("Weather request failed with HTTP " + response.code());
        }
    }
}
