package weather.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telvatro.compass_mapnavigation.weather.WeatherActivity;

/**
 * Volley error callback: closes the progress dialog and says the forecast failed; the weather list
 * stays unchanged.
 */
public class ForecastErrorListener implements Response.ErrorListener {
    private final WeatherActivity activity;

    public ForecastErrorListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.progressDialog.cancel();
        Toast.makeText(activity, "Weather details could not be loaded", Toast.LENGTH_SHORT).show();
    }
}
