/*
 * Tests WeatherActivity and the WeatherDetails and WeatherHourlyData screens it opens, against a
 * ForecastServer started before each test and published as owm.base_url. Replies arrive on other
 * threads, so await polls while idling the main looper. firstEntry fetches the same forecast
 * directly, so expected values come from the server's data instead of fixed numbers. Every new
 * screen first shows a units dialog: search presses its positive (Celsius) button, enters a city
 * and waits for rows, while afterFirstFix grants location and simulates a fix. State crosses
 * screens through the "mypref" preferences and the static WeatherActivity.weatherunits.
 */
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
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.compass_mapnavigation.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import owm.ForecastServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    /**
     * A fresh server for each test, so citySearchFillsTheList can stop it in the middle of the
     * test without affecting the others.
     */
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
        // Up to 400 rounds of 25 ms, about 10 seconds. The final assertTrue fails the test if the
        // condition never held within that time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The "main" part of the stand-in's first entry for a place, in the given units. */
    public static JSONObject firstEntry(ForecastServer server, double lat, double lon, String units) throws Exception {
        // Queries the forecast endpoint directly for the place and units and returns list[0].main.
        // The coordinates are joined into the URL as their double string form.
        URL url = new URL(server.baseUrl() + "forecast?appid=key&units=" + units + "&lat=" + lat + "&lon=" + lon);
        try (InputStream in = url.openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("list").getJSONObject(0).getJSONObject("main");
        }
    }

    private static String text(WeatherActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickUnits(int button) {
        // Presses a button of the latest alert dialog, which is the units chooser here. Idling
        // lets any work the handler posted run before the caller asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WeatherActivity search(String city) throws InterruptedException {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // The positive button selects Celsius, as unitsDialogChoosesMetricOrImperial shows.
        clickUnits(DialogInterface.BUTTON_POSITIVE);
        activity.searchEditText.setText(city);
        activity.findViewById(R.id.go_location).performClick();
        // Waits until the adapter exists and the list has laid out at least one row.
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
        // With no stored place and no fix, choosing Celsius leaves the summary showing "0".
        assertEquals("0", text(metric, R.id.cloud));

        // Stores a place so the imperial choice has coordinates to request. commit() writes before
        // the next activity is built.
        app.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putFloat("latitude", 51.5f).putFloat("longitude", -0.12f).commit();
        WeatherActivity imperial = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        clickUnits(DialogInterface.BUTTON_NEGATIVE);
        // The imperial request completes off the main thread, so the test waits for the " F"
        // suffix before reading the number before the space.
        await(() -> text(imperial, R.id.cloud).endsWith(" F"));
        // Fahrenheit, not Kelvin: the re-request asked for imperial units.
        assertTrue(Double.parseDouble(text(imperial, R.id.cloud).split(" ")[0]) < 150);
        assertTrue(text(imperial, R.id.humidity).matches("[\\d.]+ %"));
        assertTrue(text(imperial, R.id.pressure).matches("[\\d.]+ hPa"));
        assertTrue(text(imperial, R.id.wind_speed).matches("[\\d.]+ m/s"));
    }

    /**
     * Kept in a field so firstLocationFixFillsTheSummaryInCelsius can destroy the screen that
     * afterFirstFix built.
     */
    private ActivityController<WeatherActivity> screen;

    /** The weather screen once its first location fix, at 48.85, 2.35, has filled the summary. */
    private WeatherActivity afterFirstFix() throws InterruptedException {
        // Permission and an enabled network provider are set before setup, so the screen can
        // register for location updates when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        screen = Robolectric.buildActivity(WeatherActivity.class).setup();
        WeatherActivity activity = screen.get();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        // Delivers the fix to the registered listeners. The wait ends when humidity shows its " %"
        // suffix, meaning the summary has been filled.
        shadowOf(locationManager).simulateLocation(fix);
        await(() -> text(activity, R.id.humidity).endsWith(" %"));
        return activity;
    }

    @Test
    public void firstLocationFixFillsTheSummaryInCelsius() throws Exception {
        WeatherActivity activity = afterFirstFix();
        // The cloud view holds the temperature: the number before the space must equal the metric
        // temp of the first entry for the fix's place.
        assertEquals(String.valueOf(firstEntry(server, 48.85, 2.35, "metric").getDouble("temp")),
                text(activity, R.id.cloud).split(" ")[0]);
        assertTrue(text(activity, R.id.pressure).endsWith(" hPa"));
        assertTrue(text(activity, R.id.wind_speed).endsWith(" m/s"));

        // Once the screen is closed, fixes stop reaching it.
        screen.destroy();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // After destroy, the activity must no longer be among the manager's location listeners.
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().contains(activity));
    }

    @Test
    public void imperialAsksForThePlaceOfTheScreensOwnFix() throws Exception {
        WeatherActivity activity = afterFirstFix();
        SharedPreferences prefs = app.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // The screen stores its own fix in "mypref". Exact equality holds because 48.85 narrowed
        // to a float is 48.85f.
        assertEquals(48.85f, prefs.getFloat("latitude", 0), 0);
        assertEquals(2.35f, prefs.getFloat("longitude", 0), 0);

        // Float literals are widened to doubles that differ slightly from 48.85 and 2.35. The
        // query therefore uses the coordinates as they come back from floats stored in "mypref".
        String imperial = firstEntry(server, 48.85f, 2.35f, "imperial").getDouble("temp") + " F";
        clickUnits(DialogInterface.BUTTON_NEGATIVE);
        await(() -> text(activity, R.id.cloud).equals(imperial));
    }

    @Test
    public void offlineDialogFinishesTheScreen() {
        // With the default network inactive, the screen never creates weatherHelper, and
        // dismissing the units dialog finishes it.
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
        // The server's forecast list has 40 entries, and the adapter shows all of them.
        assertEquals(40, activity.adapter.getItemCount());
        WeatherModelClass first = activity.adapter.weatherList.get(0);
        TextView temperature = activity.recyclerView.getChildAt(0).findViewById(R.id.weather_temperature);
        // List rows show Kelvin minus 273.15, truncated toward zero by the int cast. For example,
        // 280.5 K gives 7.35 and shows "7° C".
        assertEquals((int) (first.getTemperature() - 273.15) + "° C", temperature.getText().toString());

        // The last row shows its values too.
        WeatherModelClass last = activity.adapter.weatherList.get(39);
        // The last row is off screen at first, so row() scrolls to it so that a holder for it is
        // bound.
        TextView lastTemperature = row(activity.recyclerView, 39).itemView.findViewById(R.id.weather_temperature);
        assertEquals((int) (last.getTemperature() - 273.15) + "° C", lastTemperature.getText().toString());

        activity.searchEditText.setText("  ");
        activity.findViewById(R.id.go_location).performClick();
        // A blank query sets an error on the field instead of sending a request.
        assertEquals("Enter location", activity.searchEditText.getError().toString());

        // With the service out of reach, the progress dialog closes and a message says so.
        server.stop();
        activity.searchEditText.setText("Oslo");
        activity.findViewById(R.id.go_location).performClick();
        await(() -> !activity.progressDialog.isShowing());
        assertEquals("Weather details could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowOpensDetailsWithItsValues() throws Exception {
        WeatherActivity activity = search("Oslo");
        WeatherModelClass first = activity.adapter.weatherList.get(0);
        activity.recyclerView.getChildAt(0).findViewById(R.id.weather_card).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherDetails.class.getName(), intent.getComponent().getClassName());

        WeatherDetails details = Robolectric.buildActivity(WeatherDetails.class, intent).setup().get();
        // The details screen subtracts 273, not 273.15, and keeps the fraction. So 280.5 K shows
        // as "7.5° C", unlike the truncated list row.
        assertEquals((first.getTemperature() - 273) + "° C",
                ((TextView) details.findViewById(R.id.weather_temperature_detail)).getText().toString());
        assertEquals(first.getWeatherDescription(),
                ((TextView) details.findViewById(R.id.weather_details_description)).getText().toString());
        // Pressure is shown under a "Pressure" label line, followed by the raw value from the
        // entry.
        assertEquals("Pressure\n" + first.getPressure(),
                ((TextView) details.findViewById(R.id.pressure)).getText().toString());
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolls the position into view and advances the looper 50 ms so layout binds a holder.
        // findViewHolderForAdapterPosition returns null if none is bound.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void hourlyListShowsTheTappedRowsDay() throws Exception {
        WeatherActivity activity = search("Oslo");
        List<WeatherModelClass> entries = activity.adapter.weatherList;
        int second = 0;
        // Counts forward while an entry's time starts with entry 0's date, its first 10
        // characters, so second ends up as the first entry of the next day.
        while (entries.get(second).getWeatherTime().startsWith(entries.get(0).getWeatherTime().substring(0, 10))) {
            second++;
        }
        String day = entries.get(second).getWeatherTime().substring(0, 10);
        row(activity.recyclerView, second).itemView.findViewById(R.id.weather_card).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WeatherDetails details = Robolectric.buildActivity(WeatherDetails.class, intent).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0);
        // The hourly screen is opened by clicking the last child of the details layout's root
        // view.
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        Intent hourlyIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(WeatherHourlyData.class.getName(), hourlyIntent.getComponent().getClassName());

        WeatherHourlyData hourly = Robolectric.buildActivity(WeatherHourlyData.class, hourlyIntent).setup().get();
        // The hourly adapter gets all 40 entries. Only those on the tapped row's day show a
        // temperature; the others show an empty string.
        assertEquals(40, hourly.adapter.getItemCount());
        int filled = 0;
        for (int i = 0; i < entries.size(); i++) {
            WeatherModelClass entry = entries.get(i);
            TextView shown = row(hourly.recyclerView, i).itemView.findViewById(R.id.weather_hourly_temperature);
            boolean sameDay = entry.getWeatherTime().startsWith(day);
            // The entry's time is the failure message. Same-day rows show the truncated Celsius
            // value with " C".
            assertEquals(entry.getWeatherTime(), sameDay ? (int) (entry.getTemperature() - 273.15) + " C" : "",
                    shown.getText().toString());
            filled += sameDay ? 1 : 0;
        }
        assertTrue(filled > 0);

        // Times with minutes match their own day.
        ArrayList<WeatherModelClass> withMinutes = new ArrayList<>();
        // Three entries with minutes, two on the first day and one on the next. Opened at position
        // 0, the screen should fill only the first day's rows.
        for (String time : new String[]{"2026-12-16 09:00", "2026-12-16 09:30", "2026-12-17 09:30"}) {
            WeatherModelClass entry = new WeatherModelClass();
            entry.setWeatherTime(time);
            entry.setTemperature(290);
            withMinutes.add(entry);
        }
        hourlyIntent.putExtra("position", 0).putExtra("weatherList", withMinutes);
        hourly = Robolectric.buildActivity(WeatherHourlyData.class, hourlyIntent).setup().get();
        // Row 1, on the same day but at a different minute, shows its time. Row 2, on the next
        // day, shows nothing.
        assertEquals("2026-12-16 09:30", ((TextView) row(hourly.recyclerView, 1).itemView
                .findViewById(R.id.weather_hourly_date_time)).getText().toString());
        assertEquals("", ((TextView) row(hourly.recyclerView, 2).itemView
                .findViewById(R.id.weather_hourly_date_time)).getText().toString());
    }

    @Test
    public void helperFailureReachesOnFailureWithTheServersMessage() throws Exception {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // weatherData(100, 0) gives the server a value it rejects with the message "wrong
        // latitude". The test waits for that message to be logged under the "weatherDatagot" tag
        // and for the summary to stay "0".
        activity.weatherData(100, 0);
        await(() -> ShadowLog.getLogsForTag("weatherDatagot").stream().anyMatch(l -> "wrong latitude".equals(l.msg)));
        assertEquals("0", text(activity, R.id.cloud));
    }
}
