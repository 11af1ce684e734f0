package com.kwabenaberko.openweathermaplib.models.currentweather;

/**
 * Stand-in for the OpenWeatherMap helper library's current-weather model (not served); the app
 * uses it only as a type.
 */
public class CurrentWeather {
}
