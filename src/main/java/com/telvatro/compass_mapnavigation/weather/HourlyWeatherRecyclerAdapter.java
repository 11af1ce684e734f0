/*
 * Binds three-hour forecast entries to hourly rows, filling a row only when its entry falls on the
 * same calendar day as the entry at the index given to the constructor. The adapter keeps the
 * caller's list itself, so the selected index and every bound position are read from that shared
 * list on each bind. Each row's views are looked up once in ViewHolder and reused when
 * RecyclerView recycles the row.
 */
package com.telvatro.compass_mapnavigation.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.compass_mapnavigation.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HourlyWeatherRecyclerAdapter extends RecyclerView.Adapter<HourlyWeatherRecyclerAdapter.ViewHolder> {

    public LayoutInflater inflater;
    public List<WeatherModelClass> weatherList = new ArrayList<>();
    public Context context;
    public int position;

    /**
     * position is the selected entry whose day filters the rows; it must be a valid index into
     * weatherList, or every bind fails on get.
     */
    public HourlyWeatherRecyclerAdapter(Context context, List<WeatherModelClass> weatherList, int position) {
        this.context = context;
        this.position = position;
        this.weatherList = weatherList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row to the list itself.
        View view = inflater.inflate(R.layout.weather_hourly_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        weatherList.get(this.position).getWeatherTime();
        // Both times are parsed as "yyyy-MM-dd HH:mm" and reformatted without the time, so two
        // entries three hours apart on the same day compare equal.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date mainItemDate = formatter.parse(weatherList.get(this.position).getWeatherTime());
            Date arrayParseDate = formatter.parse(weatherList.get(position).getWeatherTime());

            SimpleDateFormat onlyDate = new SimpleDateFormat("dd-MM-yyyy");
            // The two day strings have the same fixed width, so contains is true only when they
            // are equal.
            String date1 = onlyDate.format(mainItemDate);
            String date2 = onlyDate.format(arrayParseDate);

            // only items from the same day as the selected item are filled in; a row that comes
            // back from another entry is emptied
            if (!date1.contains(date2)) {
                holder.dateTimeText.setText("");
                holder.temperatureText.setText("");
                holder.mainText.setText("");
                holder.descriptionText.setText("");
                return;
            }

            holder.dateTimeText.setText(String.valueOf(weatherList.get(position).getWeatherTime()));
            int temp = Integer.valueOf(String.valueOf(weatherList.get(position).getTemperature()));
            // Kelvin to Celsius
            temp = (int) (temp - 273.15);
            holder.temperatureText.setText(String.valueOf(temp) + " C");
            holder.mainText.setText(String.valueOf(weatherList.get(position).getWeatherMain()));
            holder.descriptionText.setText(String.valueOf(weatherList.get(position).getWeatherDescription()));

        } catch (ParseException e) {
            // An entry whose time fails to parse leaves the row showing whatever text it was last
            // bound with.
            e.printStackTrace();
        }


    }

    /**
     * Stable ids are on, so each row needs its own id.
     */
    @Override
    public long getItemId(int position) {
        // Ids are simply adapter positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return weatherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView temperatureText, descriptionText, mainText, dateTimeText;
        public CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            temperatureText = itemView.findViewById(R.id.weather_hourly_temperature);
            descriptionText = itemView.findViewById(R.id.weather_hourly_description);
            mainText = itemView.findViewById(R.id.weather_hourly_main);
            dateTimeText = itemView.findViewById(R.id.weather_hourly_date_time);
            cardView = itemView.findViewById(R.id.weather_hourly_card);
        }
    }
}
