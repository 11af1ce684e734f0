package com.telvatro.compass_mapnavigation.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvatro.compass_mapnavigation.R;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import owm.ForecastServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    private ForecastServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new ForecastServer();
        System.setProperty("owm.base_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("owm.base_url");
        server.stop();
    }

    /** Idles the main looper until the condition holds, while replies come in on other threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(WeatherActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickUnits(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WeatherActivity search(String city) throws InterruptedException {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        clickUnits(DialogInterface.BUTTON_POSITIVE);
        activity.searchEditText.setText(city);
        activity.findViewById(R.id.go_location).performClick();
        await(() -> activity.adapter != null && activity.recyclerView.getChildCount() > 0);
        return activity;
    }

    @Test
    public void unitsDialogChoosesMetricOrImperial() throws Exception {
        WeatherActivity metric = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        clickUnits(DialogInterface.BUTTON_POSITIVE);
        assertEquals("C", WeatherActivity.weatherunits);
        assertFalse(dialog.isShowing());
        assertEquals("0", text(metric, R.id.cloud));

        app.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putFloat("latitude", 51.5f).putFloat("longitude", -0.12f).commit();
        WeatherActivity imperial = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        clickUnits(DialogInterface.BUTTON_NEGATIVE);
        await(() -> text(imperial, R.id.cloud).endsWith(" F"));
        // Fahrenheit, not Kelvin: the re-request asked for imperial units.
        assertTrue(Double.parseDouble(text(imperial, R.id.cloud).split(" ")[0]) < 150);
        assertTrue(text(imperial, R.id.humidity).matches("[\\d.]+ %"));
        assertTrue(text(imperial, R.id.pressure).matches("[\\d.]+ hPa"));
        assertTrue(text(imperial, R.id.wind_speed).matches("[\\d.]+ m/s"));
    }

    @Test
    public void firstLocationFixFillsTheSummary() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        shadowOf(locationManager).simulateLocation(fix);
        await(() -> text(activity, R.id.humidity).endsWith(" %"));
        // No units were asked for, so the helper reports Kelvin.
        assertTrue(Double.parseDouble(text(activity, R.id.cloud).split(" ")[0]) > 200);
        assertTrue(text(activity, R.id.pressure).endsWith(" hPa"));
        assertTrue(text(activity, R.id.wind_speed).endsWith(" m/s"));
    }

    @Test
    public void offlineDialogFinishesTheScreen() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        assertNull(activity.weatherHelper);
        clickUnits(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void citySearchFillsTheList() throws Exception {
        WeatherActivity activity = search("London,GB");
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(40, activity.adapter.getItemCount());
        WeatherModelClass first = activity.adapter.weatherList.get(0);
        TextView temperature = activity.recyclerView.getChildAt(0).findViewById(R.id.weather_temperature);
        assertEquals((int) (first.getTemperature() - 273.15) + "° C", temperature.getText().toString());

        activity.searchEditText.setText("  ");
        activity.findViewById(R.id.go_location).performClick();
        assertEquals("Enter location", activity.searchEditText.getError().toString());
    }

    @Test
    public void rowOpensDetailsWithItsValues() throws Exception {
        WeatherActivity activity = search("Oslo");
        WeatherModelClass first = activity.adapter.weatherList.get(0);
        activity.recyclerView.getChildAt(0).findViewById(R.id.weather_card).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherDetails.class.getName(), intent.getComponent().getClassName());

        WeatherDetails details = Robolectric.buildActivity(WeatherDetails.class, intent).setup().get();
        assertEquals((first.getTemperature() - 273) + "° C",
                ((TextView) details.findViewById(R.id.weather_temperature_detail)).getText().toString());
        assertEquals(first.getWeatherDescription(),
                ((TextView) details.findViewById(R.id.weather_details_description)).getText().toString());
        assertEquals("Pressure\n" + first.getPressure(),
                ((TextView) details.findViewById(R.id.pressure)).getText().toString());
    }

    @Test
    public void hourlyListShowsTheSameDayEntries() {
        ArrayList<WeatherModelClass> list = new ArrayList<>();
        for (String time : new String[]{"2024-05-01 21:00:00", "2024-05-02 00:00:00", "2024-05-02 03:00:00"}) {
            WeatherModelClass entry = new WeatherModelClass();
            entry.setWeatherTime(time);
            entry.setTemperature(290);
            entry.setWeatherMain("Clear");
            entry.setWeatherDescription("clear sky");
            list.add(entry);
        }
        Intent intent = new Intent(app, WeatherDetails.class).putExtra("position", 0).putExtra("weatherList", list);
        WeatherDetails details = Robolectric.buildActivity(WeatherDetails.class, intent).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        Intent hourlyIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(WeatherHourlyData.class.getName(), hourlyIntent.getComponent().getClassName());

        WeatherHourlyData hourly = Robolectric.buildActivity(WeatherHourlyData.class, hourlyIntent).setup().get();
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            shown[i] = ((TextView) hourly.recyclerView.getChildAt(i).findViewById(R.id.weather_hourly_temperature)).getText().toString();
        }
        // The entries on the last entry's day are filled in; the day before stays blank.
        assertEquals("", shown[0]);
        assertEquals("16 C", shown[1]);
        assertEquals("16 C", shown[2]);
    }

    @Test
    public void helperFailureReachesOnFailureWithTheServersMessage() throws Exception {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        activity.weatherData(100, 0);
        await(() -> ShadowLog.getLogsForTag("weatherDatagot").stream().anyMatch(l -> "wrong latitude".equals(l.msg)));
        assertEquals("0", text(activity, R.id.cloud));
    }
}
