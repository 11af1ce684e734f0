/*
 * Runs the weather screen. When a network is connected, onCreate reads saved coordinates and
 * cached weather strings from the "mypref" preferences, shows the cached values at once, sets up
 * an English, metric OpenWeatherMapHelper, asks for location updates and shows a units dialog. The
 * first location fix with both coordinates non-zero is saved to the same preferences and, when no
 * temperature is cached, starts a three-hour forecast that ForecastCallback receives.
 * fetchWeatherData sends a separate JSON request for requestUrl through the shared Volley queue,
 * and the static accessors expose fields to code that holds only the activity. When offline, only
 * a notice dialog is shown and most fields stay null.
 */
package com.telvatro.compass_mapnavigation.weather;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.telvatro.compass_mapnavigation.R;
import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;

import weather.listeners.SearchClickListener;
import weather.listeners.ExitClickListener;
import weather.listeners.ForecastResponseListener;
import weather.listeners.ForecastErrorListener;
import weather.listeners.ForecastCallback;
import weather.listeners.UnitsCelsiusListener;
import weather.listeners.UnitsFahrenheitListener;

import java.util.ArrayList;
import java.util.List;

public class WeatherActivity extends AppCompatActivity implements LocationListener {

    /**
     * Created only in the connected branch of onCreate; it stays null when the offline dialog is
     * shown instead.
     */
    public OpenWeatherMapHelper weatherHelper;
    public static String weatherunits;
    public  RelativeLayout bottomLayout;
    /**
     * Start from the saved preference values (0 when nothing is saved) and are replaced by the
     * first usable location fix.
     */
    public float latitude, longitude;
    public StringBuffer requestUrl;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public List<WeatherModelClass> weatherList = new ArrayList<>();
    public WeatherRecyclerAdapter adapter;
    public Button goButton;
    public EditText searchEditText;
    public Typeface typeface;
    public  String logTag = "actiweather";
    public double currentLatitude = 0.0 , currentLongitude = 0.0;
    /**
     * Stays false until a fix with both coordinates non-zero arrives, so only that first fix is
     * saved and used.
     */
    public boolean locationReceived;
    public LocationManager locationManager;
    public SharedPreferences preferences;
    public String temperature,description,wind,pressure,humidity;
    public TextView windSpeedText,temperatureText,pressureText,humidityText;

    /**
     * These static accessors let listener classes that receive the activity read its fields and
     * trigger a request.
     */
    public static OpenWeatherMapHelper getWeatherHelper(WeatherActivity activity) {
        return activity.weatherHelper;
    }

    public static float getLatitude(WeatherActivity activity) {
        return activity.latitude;
    }

    public static float getLongitude(WeatherActivity activity) {
        return activity.longitude;
    }

    public static void startWeatherRequest(WeatherActivity activity) {
        activity.fetchWeatherData();
    }

    public void backActionButton(View v)
    {
        onBackPressed();
    }

    //queues a request for weather information from the api at requestUrl
    public final void fetchWeatherData() {
        // requestUrl must be set before this runs, or toString throws NullPointerException. The
        // setting "owm.base_url" sends it to another forecast server.
        String url = requestUrl.toString().replace("http://api.openweathermap.org/data/2.5/",
                System.getProperty("owm.base_url", "http://api.openweathermap.org/data/2.5/"));
        // With a null request body Volley sends this as a GET; success goes to
        // ForecastResponseListener and failure to ForecastErrorListener, both given this activity.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new ForecastResponseListener(this),
                new ForecastErrorListener(this));

        MySingleTon.getInstance(WeatherActivity.this).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service or its
     * network list is null or none is connected.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }

        }
        return false;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_layout);

        // Everything below depends on connectivity; without it, none of the views, preferences or
        // helper fields are set up.
        if(isConnectingToInternet()) {
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            if (ContextCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Log.d(logTag, "onCreate: location info");
                // Updates may come every 1 ms or 1 m of movement, but locationReceived keeps only
                // the first usable one; without the permission no updates arrive and the saved
                // coordinates stay in use.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1.0f, this);
            }

            // Preferences are assigned after the update request, which still works because
            // location callbacks come on the main looper and so cannot run before onCreate
            // returns.
            preferences = getSharedPreferences("mypref",MODE_PRIVATE);
            latitude = preferences.getFloat("latitude", 0);
            longitude = preferences.getFloat("longitude", 0);
            Log.d("latitude_cur", "onCreate: "+latitude);

            // The API key comes from the weather_key string resource.
            weatherHelper = new OpenWeatherMapHelper(getString(R.string.weather_key));
            weatherHelper.setLang("en");
            // ForecastCallback labels temperatures "C" until the Imperial choice switches units.
            weatherHelper.setUnits("metric");
            // The positive button picks metric and the negative button imperial; both listeners
            // are given this activity.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(WeatherActivity.this);
            builder1.setTitle(getResources().getString(R.string.weatherunits));
            builder1.setMessage(getResources().getString(R.string.weathermessage));
            builder1.setPositiveButton(getResources().getString(R.string.metric), new UnitsCelsiusListener(WeatherActivity.this));
            builder1.setNegativeButton(getResources().getString(R.string.imperial), new UnitsFahrenheitListener(WeatherActivity.this));
            builder1.create().show();

            // The key "teemp" is also what onLocationChanged checks; the default "0" means no
            // weather has been cached yet.
            temperature = preferences.getString("teemp", "0");
            description = preferences.getString("description", "0");
            wind = preferences.getString("wind", "0");
            pressure = preferences.getString("pressure", "0");
            humidity = preferences.getString("humidity", "0");


            windSpeedText = findViewById(R.id.wind_speed);
            temperatureText = findViewById(R.id.cloud);
            pressureText = findViewById(R.id.pressure);
            humidityText = findViewById(R.id.humidity);

            bottomLayout = findViewById(R.id.bottom_Rel);


            // Cached values appear immediately, or "0" when nothing is cached; the description is
            // read but only logged.
            temperatureText.setText(temperature);
            humidityText.setText(humidity);
            pressureText.setText(pressure);
            windSpeedText.setText(wind);

            Log.d("weatherdata", "onCreate: "+temperature+" , "+description+" , "+wind+" , "+pressure+" , "+humidity);

            // Created here but not shown here; onDestroy dismisses it if it is still showing.
            progressDialog = new ProgressDialog(this);
            searchEditText = findViewById(R.id.search_location);
            goButton = findViewById(R.id.go_location);

            // The font file is loaded from the app's assets; createFromAsset throws if it is not
            // there.
            typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Black.ttf");
            goButton.setTypeface(typeface);
            recyclerView = findViewById(R.id.weather_recycler);
            goButton.setOnClickListener(new SearchClickListener(this));
        }
        else
        {
            // The offline dialog offers only an OK button, handled by ExitClickListener.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(WeatherActivity.this);
            builder1.setTitle("Network Connection");
            builder1.setMessage("Please switch on your network connection to find Weather details");
            builder1.setPositiveButton("OK", new ExitClickListener(this));
            builder1.create().show();

        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Both checks are needed because the offline branch of onCreate never creates the dialog
        // or the location manager.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Fixes stop reaching the closed screen.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        Log.d(logTag, "onLocationChanged: executing");
        if (locationReceived == false)
        {

            // A fix with either coordinate exactly 0 is not used: latitude 0 with longitude 5 is
            // skipped and the next update is tried.
            if(location.getLatitude()!=0 && location.getLongitude()!=0)
            {
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();
                // The fix is kept as the place that the units choice asks for.
                latitude = (float) currentLatitude;
                longitude = (float) currentLongitude;
                // commit writes synchronously, so the saved coordinates are in place before any
                // forecast request starts.
                preferences.edit().putFloat("latitude", latitude).putFloat("longitude", longitude).commit();
                Log.d(logTag, "onLocationChanged: first condition");
                // A forecast is requested only when no temperature is cached; otherwise the cached
                // values shown in onCreate remain.
                if(preferences.getString("teemp", "0").equals("0"))
                {
                    // Passes the full double coordinates rather than the float copies stored just
                    // above.
                    weatherData(location.getLatitude(),location.getLongitude());
                    Log.d(logTag, "onLocationChanged: second condition");
                }

                locationReceived = true;
            }
            else
            {
                // Leaving the flag false lets a later fix be accepted.
                locationReceived = false;
            }
        }


    }

    public void weatherData(double lat, double lon)
    {
        Log.d("weatherDatagot", "executing");
        // The request runs asynchronously, and the result is handled by ForecastCallback, which is
        // given this activity.
        weatherHelper.getThreeHourForecastByGeoCoordinates(lat, lon, new ForecastCallback(WeatherActivity.this));
    }

    /**
     * These three callbacks are required by LocationListener; changes in provider status and
     * availability are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
