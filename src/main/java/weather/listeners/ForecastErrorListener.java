package weather.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telvatro.compass_mapnavigation.weather.WeatherActivity;

/**
 * Volley error callback that leaves the progress dialog and the weather list unchanged.
 */
public class ForecastErrorListener implements Response.ErrorListener {
    private final WeatherActivity activity;

    public ForecastErrorListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
