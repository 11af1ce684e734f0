/*
 * Binds each WeatherModelClass in a list to a weather_item card. onBindViewHolder parses the
 * entry's time into a date and a twelve-hour time and converts its Kelvin temperature by
 * WeatherActivity.weatherunits. It also shows the description and builds an icon address for the
 * log. Finally it attaches a DetailsClickListener that carries the next entry's date text and the
 * position.
 */
package com.telvatro.compass_mapnavigation.weather;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.compass_mapnavigation.R;

import weather.listeners.DetailsClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeatherRecyclerAdapter extends RecyclerView.Adapter<WeatherRecyclerAdapter.ViewHolder> {

    public Context context;
    public List<WeatherModelClass> weatherList = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Rebuilt on every bind, so it holds only the icon address of the most recently bound row.
     */
    public StringBuffer urlBuffer;

    public WeatherRecyclerAdapter(Context context, List<WeatherModelClass> weatherList) {
        // Keeps the caller's list reference, so later changes to that list show after a notify
        // call.
        this.weatherList = weatherList;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView temperatureView, descriptionView, dateView, timeView;
        public CardView cardView;

        public ViewHolder(@NonNull View view) {
            super(view);

            temperatureView = view.findViewById(R.id.weather_temperature);
            descriptionView = view.findViewById(R.id.weather_description);
            dateView = view.findViewById(R.id.weather_date_time);
            cardView = view.findViewById(R.id.weather_card);
            timeView = view.findViewById(R.id.weather_time);
        }

    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no cards.
        return weatherList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String imageUrl;
        urlBuffer = new StringBuffer();
        urlBuffer.append("http://openweathermap.org/img/w/");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timeText = null, nextDateText = null;
        Date date, nextDate;

        try {
            date = simpleDateFormat.parse(weatherList.get(position).getWeatherTime());
            // The next item's date is handed to the click listener; the last item hands its own
            nextDate = simpleDateFormat.parse(weatherList.get(Math.min(position + 1, weatherList.size() - 1)).getWeatherTime());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
            String dateText = dateFormat.format(date);
            // With five entries, position 4 reads index min(5, 4) = 4, so nextDateText equals the
            // row's own date text.
            nextDateText = dateFormat.format(nextDate);
            timeText = timeFormat.format(date);
            holder.dateView.setText(dateText);
            holder.timeView.setText(timeText);

            int temperatureVal = Integer.valueOf(String.valueOf(weatherList.get(position).getTemperature()));
            // The cast truncates toward zero, so 300 K gives 26.85 and shows 26 °C.
            int temperatureValCelcius = (int) (temperatureVal - 273.15d);
            // Continuing 300 K: 26 * 9 = 234, / 5 = 46 after truncation, + 32 = 78 °F.
            int temperatureValFahrenheit = (temperatureValCelcius * 9 / 5) + 32;

                // With any other unit value, the temperature view keeps whatever text it already
                // had.
                if (WeatherActivity.weatherunits=="C"){
                    String temperatureValueCelcius = Integer.toString(temperatureValCelcius);
                    holder.temperatureView.setText(temperatureValueCelcius + (char) 0x00B0 + " C");
                }else if (WeatherActivity.weatherunits=="F"){
                    String temperatureValFahr = Integer.toString(temperatureValFahrenheit);
                    holder.temperatureView.setText(temperatureValFahr + (char) 0x00B0 + " F");
                }


            holder.descriptionView.setText(String.valueOf(weatherList.get(position).getWeatherDescription()));
            imageUrl = weatherList.get(position).getWeatherImage();
            urlBuffer.append(imageUrl + ".png");
            Log.i("imageUrl", urlBuffer.toString());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // nextDateText is still null when the try block failed, so the listener can receive a null date.
        holder.cardView.setOnClickListener(new DetailsClickListener(this,nextDateText, position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With attachToRoot false, RecyclerView adds the view itself while the parent still
        // supplies its layout parameters.
        View view = inflater.inflate(R.layout.weather_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a recycled holder is reused only for that
        // same position; onCreateViewHolder ignores viewType and inflates the same layout every
        // time.
        return position;
    }




}
