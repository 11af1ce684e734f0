package com.kwabenaberko.openweathermaplib.implementation.callbacks;

import com.kwabenaberko.openweathermaplib.models.currentweather.CurrentWeather;

/**
 * Stand-in for the OpenWeatherMap helper library's current-weather callback (not served).
 */
public interface CurrentWeatherCallback {
    void onSuccess(CurrentWeather currentWeather);

    void onFailure(Throwable throwable);
}
