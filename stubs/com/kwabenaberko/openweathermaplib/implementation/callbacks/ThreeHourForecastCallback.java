package com.kwabenaberko.openweathermaplib.implementation.callbacks;

import com.kwabenaberko.openweathermaplib.models.threehourforecast.ThreeHourForecast;

/**
 * Stand-in for the OpenWeatherMap helper library's forecast callback (not served).
 */
public interface ThreeHourForecastCallback {
    void onSuccess(ThreeHourForecast threeHourForecast);

    void onFailure(Throwable throwable);
}
