package com.kwabenaberko.openweathermaplib.models.threehourforecast;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stand-in for the OpenWeatherMap helper library's model of one forecast entry (not served), read
 * by gson.
 */
public class ThreeHourWeather {
    private Long dt;
    private Main main;
    private Wind wind;
    @SerializedName("weather")
    private List<Weather> weatherArray;

    public Long getDt() {
        return dt;
    }

    public Main getMain() {
        return main;
    }

    public Wind getWind() {
        return wind;
    }

    public List<Weather> getWeatherArray() {
        return weatherArray;
    }

    /**
     * Only these four are read; gson drops the reply's temp_min, which the real model keeps with a
     * getter.
     */
    public static class Main {
        private Double temp;
        @SerializedName("temp_max")
        private Double tempMax;
        private Double pressure;
        private Double humidity;

        public Double getTemp() {
            return temp;
        }

        public Double getTempMax() {
            return tempMax;
        }

        public Double getPressure() {
            return pressure;
        }

        public Double getHumidity() {
            return humidity;
        }
    }

    public static class Wind {
        private Double speed;

        public Double getSpeed() {
            return speed;
        }
    }

    public static class Weather {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
