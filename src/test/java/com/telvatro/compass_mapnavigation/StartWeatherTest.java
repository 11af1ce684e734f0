/*
 * Checks two things the start screen does for weather. Its weather button starts WeatherActivity.
 * When it is launched with location permission and a last known network fix, it stores that fix
 * and a forecast summary in the "mypref" preferences. The second test sends the app to a local
 * ForecastServer through the owm.base_url system property. It always clears that property and
 * stops the server in finally, so no later test picks up a dead URL.
 */
package com.telvatro.compass_mapnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import com.telvatro.compass_mapnavigation.weather.WeatherActivity;
import com.telvatro.compass_mapnavigation.weather.WeatherActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import owm.ForecastServer;

@RunWith(RobolectricTestRunner.class)
public class StartWeatherTest {

    @Test
    public void weatherEntryOpensWeather() {
        // setup() takes the activity through create, start and resume, so its click listeners are
        // attached before the button is clicked.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_weather).performClick();
        assertEquals(WeatherActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startCachesTheForecastOfTheLastPlace() throws Exception {
        ForecastServer server = new ForecastServer();
        // The property is set before the activity is built, so the forecast request made while the
        // start screen sets itself up goes to this server.
        System.setProperty("owm.base_url", server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Location permission and a last known NETWORK_PROVIDER fix at 40.4, -3.7 must both
            // exist before setup, because the cached values are expected to come from that fix.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Location last = new Location(LocationManager.NETWORK_PROVIDER);
            last.setLatitude(40.4);
            last.setLongitude(-3.7);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, last);

            Robolectric.buildActivity(StartActivity.class).setup();
            SharedPreferences prefs = app.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            // The forecast reply arrives off the main thread, so the test polls until the "teemp"
            // key appears. The coordinates are checked only once the whole summary has been
            // written.
            WeatherActivityTest.await(() -> prefs.contains("teemp"));
            // A delta of 0 is enough because the stored float is expected to be exactly the
            // narrowed literal 40.4f.
            assertEquals(40.4f, prefs.getFloat("latitude", 0), 0);
            assertEquals(-3.7f, prefs.getFloat("longitude", 0), 0);
            // The expected text comes from fetching the same place from the server in metric units
            // and appending " C" to temp_max. This way no numbers are fixed in the test.
            assertEquals(WeatherActivityTest.firstEntry(server, 40.4, -3.7, "metric").getDouble("temp_max") + " C",
                    prefs.getString("teemp", ""));
            // For wind, pressure and humidity only the shape is checked: digits and dots, a space,
            // then the unit.
            assertTrue(prefs.getString("wind", "").matches("[\\d.]+ m/s"));
            assertTrue(prefs.getString("pressure", "").matches("[\\d.]+ hPa"));
            assertTrue(prefs.getString("humidity", "").matches("[\\d.]+ %"));
            // The description must be one of the three conditions this server is seen to return.
            assertTrue(prefs.getString("description", "").matches("clear sky|broken clouds|light rain"));
        } finally {
            System.clearProperty("owm.base_url");
            server.stop();
        }
    }
}
