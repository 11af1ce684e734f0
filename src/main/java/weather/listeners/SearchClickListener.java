/*
 * Starts a forecast search for the place typed into the weather activity's search field. It checks
 * that the text is not blank, builds the request URL with the encoded place name and the API key
 * from resources, shows the progress dialog and starts the request; ForecastResponseListener or
 * ForecastErrorListener later cancels the dialog.
 */
package weather.listeners;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.telvatro.compass_mapnavigation.R;
import com.telvatro.compass_mapnavigation.weather.WeatherActivity;

public class SearchClickListener implements View.OnClickListener {
    private final WeatherActivity activity;

    public SearchClickListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override    public void onClick(View view) {
        EditText searchEditText = activity.searchEditText;
        // Text that is only spaces counts as empty, so the field shows an error and no request is
        // made.
        if (searchEditText.getText().toString().trim().isEmpty()){

            searchEditText.setError("Enter location");
        }else {
            String editTextvalue = searchEditText.getText().toString().trim();
            // A new buffer is made on every click, so the query from the previous search is not
            // appended to.
            activity.requestUrl = new StringBuffer();
            activity.requestUrl.append("http://api.openweathermap.org/data/2.5/forecast?q=");
            // The place name is percent-encoded, so New York is sent as New%20York.
            activity.requestUrl.append(Uri.encode(editTextvalue));
            activity.requestUrl.append("&appid=");
            activity.requestUrl.append(activity.getResources().getString(R.string.weather_key));
            Log.i("weatherUrlll", activity.requestUrl.toString());

            activity.progressDialog.setMessage("Loading...");
            // The dialog is shown before the request starts, and requestUrl is already filled when
            // startWeatherRequest is called.
            activity.progressDialog.show();

            WeatherActivity.startWeatherRequest(activity);
        }

    }
}
