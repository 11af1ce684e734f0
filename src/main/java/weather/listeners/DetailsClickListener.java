/*
 * Opens the WeatherDetails screen for one forecast row. It passes the adapter's full weather list
 * in a bundle, and the row's position as an int extra.
 */
package weather.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvatro.compass_mapnavigation.weather.WeatherDetails;
import com.telvatro.compass_mapnavigation.weather.WeatherRecyclerAdapter;

import java.io.Serializable;

public class DetailsClickListener implements View.OnClickListener {
    private final WeatherRecyclerAdapter adapter;
    private final String nextDateText;
    /**
     * This is the tapped row's index into adapter.weatherList, fixed when the listener is created
     * for that row.
     */
    private final int position;

    public DetailsClickListener(WeatherRecyclerAdapter adapter, String nextDateText, int position) {
        this.adapter = adapter;
        this.nextDateText = nextDateText;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.weatherList.contains(nextDateText);
        Intent detailsIntent = new Intent(adapter.context, WeatherDetails.class);
        Bundle bundle = new Bundle();
        // The list is cast to Serializable so it can go into the bundle, so at runtime it must be
        // a serializable list such as ArrayList, or the cast throws.
        bundle.putSerializable("weatherList", (Serializable) adapter.weatherList);
        detailsIntent.putExtra("position", position);
        detailsIntent.putExtras(bundle);
        adapter.context.startActivity(detailsIntent);

    }
}
