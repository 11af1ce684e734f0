package com.kwabenaberko.openweathermaplib.models.threehourforecast;

import java.util.List;

/**
 * Stand-in for the OpenWeatherMap helper library's forecast model (not served), read by gson from
 * the forecast reply.
 */
public class ThreeHourForecast {
    private Integer cnt;
    private List<ThreeHourWeather> list;
    private City city;

    public Integer getCnt() {
        return cnt;
    }

    public List<ThreeHourWeather> getList() {
        return list;
    }

    public City getCity() {
        return city;
    }

    public static class City {
        private String name;
        private String country;

        public String getName() {
            return name;
        }

        public String getCountry() {
            return country;
        }
    }
}
