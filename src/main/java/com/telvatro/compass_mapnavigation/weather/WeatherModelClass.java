/*
 * Holds one forecast entry as public fields, with getters and setters that only read or assign
 * them and make no checks. Implementing Serializable lets a List of these travel as an intent
 * extra, which WeatherDetails and WeatherHourlyData read back with getSerializable. toString
 * prints every field for logging.
 */
package com.telvatro.compass_mapnavigation.weather;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding or
 * removing fields changes it.
 */
public class WeatherModelClass implements Serializable {

    /**
     * temperature is treated as Kelvin by WeatherDetails and WeatherRecyclerAdapter, which both
     * subtract about 273 before display.
     */
    public int temperature, temperatureMin, temperatureMax;
    public double pressure, humidity, windSpeed, seaLevel;
    /**
     * weatherTime has to follow the yyyy-MM-dd HH:mm pattern both screens parse; weatherImage is
     * an icon code that the list adapter suffixes with ".png".
     */
    public String weatherMain, weatherDescription, weatherTime, placeName, countryName, weatherImage;
    public double latitude, longitude;

    public String getCountryName() {
        return countryName;
    }

    public double getHumidity() {
        return humidity;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlaceName() {
        return placeName;
    }

    public double getPressure() {
        return pressure;
    }

    public double getSeaLevel() {
        return seaLevel;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getTemperatureMax() {
        return temperatureMax;
    }

    public int getTemperatureMin() {
        return temperatureMin;
    }

    public String getWeatherDescription() {
        return weatherDescription;
    }

    public String getWeatherImage() {
        return weatherImage;
    }

    public String getWeatherMain() {
        return weatherMain;
    }

    public String getWeatherTime() {
        return weatherTime;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setSeaLevel(double seaLevel) {
        this.seaLevel = seaLevel;
    }

    /**
     * Stores the value as given; display code treats it as Kelvin, so 300 shows as 27 °C in
     * WeatherDetails.
     */
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureMax(int temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public void setTemperatureMin(int temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public void setWeatherDescription(String weatherDescription) {
        this.weatherDescription = weatherDescription;
    }

    /**
     * When a list row is bound, this value is joined to a base address and ".png".
     */
    public void setWeatherImage(String weatherImage) {
        this.weatherImage = weatherImage;
    }

    public void setWeatherMain(String weatherMain) {
        this.weatherMain = weatherMain;
    }

    /**
     * No format check is made here; a value that does not match yyyy-MM-dd HH:mm makes the
     * screens' date parsing fail.
     */
    public void setWeatherTime(String weatherTime) {
        this.weatherTime = weatherTime;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
    }

    @Override
    public String toString() {
        // String fields are single-quoted, so null ones print as 'null'; numbers use Java's
        // default string conversion.
        return "WeatherModelClass{" +
                "temperature=" + temperature +
                ", temperatureMin=" + temperatureMin +
                ", temperatureMax=" + temperatureMax +
                ", pressure=" + pressure +
                ", humidity=" + humidity +
                ", windSpeed=" + windSpeed +
                ", seaLevel=" + seaLevel +
                ", weatherMain='" + weatherMain + '\'' +
                ", weatherDescription='" + weatherDescription + '\'' +
                ", weatherTime='" + weatherTime + '\'' +
                ", placeName='" + placeName + '\'' +
                ", countryName='" + countryName + '\'' +
                ", weatherImage='" + weatherImage + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
