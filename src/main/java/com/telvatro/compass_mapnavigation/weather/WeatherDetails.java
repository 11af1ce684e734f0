/*
 * Shows the full forecast for one entry of a weather list passed in through the intent extras
 * "weatherList" and "position". onCreate reads both and fills the wind, temperature, pressure,
 * humidity, description, date and time views from that entry. It converts Kelvin to the unit set
 * in WeatherActivity.weatherunits. The hourly button passes the same extras on to
 * WeatherHourlyData.
 */
package com.telvatro.compass_mapnavigation.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telvatro.compass_mapnavigation.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeatherDetails extends AppCompatActivity {

    public int position;

    public List<WeatherModelClass> weatherList = new ArrayList<>();

    public TextView windSpeedView, temperatureView, cloudView, pressureView, humidityView, descriptionView, dateView, timeView;

    public String dateText;

    /**
     * Set by parsing the entry's weatherTime; if parsing fails it keeps its earlier value.
     */
    public Date date = null;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * android:onClick of the hourly button: the same list and position, shown hour by hour.
     */
    public void hourlyActionButton(View v) {
        // Copying the incoming intent keeps its extras, so WeatherHourlyData reads the same
        // "position" and "weatherList" keys.
        startActivity(new Intent(getIntent()).setClass(this, WeatherHourlyData.class));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_details);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Bundle.getInt yields 0 when the key is absent, which selects the first entry.
        position = intent.getExtras().getInt("position");
        // The list arrives as a Serializable extra; WeatherModelClass implements Serializable, so
        // its elements can travel this way.
        weatherList = (List<WeatherModelClass>) bundle.getSerializable("weatherList");

        windSpeedView = findViewById(R.id.wind_speed);
        temperatureView = findViewById(R.id.weather_temperature_detail);
        pressureView = findViewById(R.id.pressure);
        cloudView = findViewById(R.id.cloud);
        timeView = findViewById(R.id.weather_time);
        humidityView = findViewById(R.id.humidity);
        descriptionView = findViewById(R.id.weather_details_description);
        // Label, line break, then the value, so a wind speed of 3.5 shows the label above "3.5".
        windSpeedView.setText(String.valueOf(getResources().getString(R.string.wind) + "\n"+ Double.valueOf(weatherList.get(position).getWindSpeed())));

        // The stored temperature is in Kelvin
        int celciusTemp = Integer.valueOf(weatherList.get(position).getTemperature()) - 273;
        // Integer arithmetic throughout: 300 K gives 27 °C, then 27 * 9 = 243, / 5 = 48 after
        // truncation, + 32 = 80 °F.
        int fahrenheitTemp = (celciusTemp * 9 / 5) + 32;

        // When weatherunits matches neither "C" nor "F", the temperature and cloud views keep
        // their layout text.
        if (WeatherActivity.weatherunits == "C") {
            temperatureView.setText(String.valueOf(Integer.valueOf(celciusTemp) + "° C"));
            // cloudView carries the temperature label and value, the same reading as
            // temperatureView.
            cloudView.setText(getResources().getString(R.string.temperature) + "\n" + String.valueOf(Integer.valueOf(celciusTemp) + "° C"));

        } else if (WeatherActivity.weatherunits == "F") {
            temperatureView.setText(String.valueOf(Integer.valueOf(fahrenheitTemp) + "° F"));
            cloudView.setText(getResources().getString(R.string.temperature) + "\n" + String.valueOf(Integer.valueOf(fahrenheitTemp) + "° F"));
        }

        pressureView.setText(String.valueOf(getResources().getString(R.string.pressure)+"\n"+Double.valueOf(weatherList.get(position).getPressure())));
        humidityView.setText(String.valueOf(getResources().getString(R.string.humidity)+"\n"+Double.valueOf(weatherList.get(position).getHumidity())));
        descriptionView.setText(String.valueOf(weatherList.get(position).getWeatherDescription()));
        dateView = findViewById(R.id.weather_Details);

        // Must match the stored weatherTime format, which is the same pattern
        // WeatherRecyclerAdapter parses.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            date = simpleDateFormat.parse(weatherList.get(position).getWeatherTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Twelve-hour clock with an AM/PM marker in the default locale, so 15:00 becomes 03:00 PM.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

        dateText = dateFormat.format(date);
        String timeText = timeFormat.format(date);
        timeView.setText(timeText);
        dateView.setText(dateText);

    }

}
