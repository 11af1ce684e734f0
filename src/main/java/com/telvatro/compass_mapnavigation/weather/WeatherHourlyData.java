/*
 * Opens the hourly list for the same extras WeatherDetails receives. onCreate reads the list and
 * the tapped position and hands them to HourlyWeatherRecyclerAdapter, which fills a vertical
 * RecyclerView.
 */
package com.telvatro.compass_mapnavigation.weather;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.compass_mapnavigation.R;

import java.util.ArrayList;
import java.util.List;

public class WeatherHourlyData extends AppCompatActivity {

    public int position;
    public List<WeatherModelClass> weatherList = new ArrayList<>();
    public RecyclerView recyclerView;
    public HourlyWeatherRecyclerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_hourly_data);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        position = intent.getExtras().getInt("position");
        weatherList = (List<WeatherModelClass>) bundle.getSerializable("weatherList");
        // The list shows the day of the tapped row.
        adapter = new HourlyWeatherRecyclerAdapter(this, weatherList, position);
        recyclerView = findViewById(R.id.recycler_hourly_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The recycler's own size does not depend on adapter content, so changes to items do not
        // trigger a full relayout.
        recyclerView.setHasFixedSize(true);
        // Stable ids must be enabled before setAdapter registers an observer; once one is
        // registered, this call throws IllegalStateException.
        adapter.setHasStableIds(true);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
    }
}
