/*
 * Parses an OpenWeatherMap forecast JSON reply into WeatherModelClass entries on the weather
 * activity and shows them in its RecyclerView. It closes the progress dialog opened by
 * SearchClickListener, rebuilds activity.weatherList, and after each parsed slot sets a new
 * adapter built from that list with duplicates removed.
 */
package weather.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.telvatro.compass_mapnavigation.weather.WeatherActivity;
import com.telvatro.compass_mapnavigation.weather.WeatherModelClass;
import com.telvatro.compass_mapnavigation.weather.WeatherRecyclerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForecastResponseListener implements Response.Listener<JSONObject> {
    private final WeatherActivity activity;

    public ForecastResponseListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // The dialog is cancelled before parsing, so it closes even when a JSONException ends
        // parsing early.
        activity.progressDialog.cancel();

        WeatherModelClass weatherEntry;
        // Each reply starts from a new list, so entries from an earlier search are not kept.
        activity.weatherList = new ArrayList<WeatherModelClass>();
        Log.i("mainRespone", jsonObject.toString());

        try {
            weatherEntry = new WeatherModelClass();
            // The reply is expected to hold a city object with name, country and a coord object
            // with lat and lon; if any key is missing, a JSONException jumps to the catch.
            JSONObject object_city = jsonObject.getJSONObject("city");
            String cityName = object_city.getString("name");
            String country_code = object_city.getString("country");
            weatherEntry.setPlaceName(cityName);
            weatherEntry.setCountryName(country_code);
            JSONObject geo_coordinates = object_city.getJSONObject("coord");
            weatherEntry.setLatitude(geo_coordinates.getDouble("lat"));
            weatherEntry.setLongitude(geo_coordinates.getDouble("lon"));
            String latitude = String.valueOf(geo_coordinates.getDouble("lat"));
            String longitude = String.valueOf(geo_coordinates.getDouble("lon"));

            // Each element of list is one forecast slot carrying dt_txt, main, wind and weather.
            JSONArray weatherObjectArray = jsonObject.getJSONArray("list");

            for (int i = 0; i < weatherObjectArray.length(); i++) {
                weatherEntry = new WeatherModelClass();
                JSONObject main_weather_node = weatherObjectArray.getJSONObject(i);
                String weatherDatetimeTxt = main_weather_node.getString("dt_txt");

                weatherEntry.setWeatherTime(main_weather_node.getString("dt_txt"));

                JSONObject object_main_tempurature = main_weather_node.getJSONObject("main");
                JSONObject object_wind = main_weather_node.getJSONObject("wind");

                // getInt truncates decimal values, so a wind speed of 3.6 is stored as 3 and a
                // temp of 285.9 as 285, while pressure and humidity are kept as doubles.
                weatherEntry.setWindSpeed(object_wind.getInt("speed"));
                weatherEntry.setTemperature(object_main_tempurature.getInt("temp"));
                weatherEntry.setTemperatureMin(object_main_tempurature.getInt("temp_min"));
                weatherEntry.setPressure(object_main_tempurature.getDouble("pressure"));
                weatherEntry.setHumidity(object_main_tempurature.getDouble("humidity"));
                weatherEntry.setTemperatureMin(object_main_tempurature.getInt("temp_min"));
                weatherEntry.setTemperatureMax(object_main_tempurature.getInt("temp_max"));


                JSONArray main_weather_node_array = main_weather_node.getJSONArray("weather");

                // Every element of the weather array writes the same three fields, so the last
                // element wins; with two conditions, only the second one's main, description and
                // icon remain.
                for (int j = 0; j < main_weather_node_array.length(); j++) {
                    JSONObject object_weather_object = main_weather_node_array.getJSONObject(j);
                    weatherEntry.setWeatherMain(object_weather_object.getString("main"));
                    weatherEntry.setWeatherDescription(object_weather_object.getString("description"));
                    weatherEntry.setWeatherImage(object_weather_object.getString("icon"));
                }

                activity.weatherList.add(weatherEntry);
                Log.i("weatherList", activity.weatherList.toString());

                // LinkedHashSet drops entries that are equal under the model's equals and
                // hashCode, and keeps the first occurrence in its original order.
                LinkedHashSet<WeatherModelClass> linkedHashSet = new LinkedHashSet<>(activity.weatherList);
                ArrayList<WeatherModelClass> weatherListSet = new ArrayList<>(linkedHashSet);

                // After every slot the adapter is rebuilt from the list so far, so once the loop
                // ends, the adapter set last covers all parsed slots.
                activity.adapter = new WeatherRecyclerAdapter(activity,weatherListSet);
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.adapter.notifyDataSetChanged();

                activity.recyclerView.setHasFixedSize(true);
                activity.recyclerView.setAdapter(activity.adapter);

            }
            activity.weatherList.add(weatherEntry);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
