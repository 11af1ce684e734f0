/*
 * Resets the sound readings on click: it raises the activity's reset flag, puts the shared World
 * extremes and readings back to start values, and rebuilds the chart.
 */
package app.soundmeter;

import android.view.View;

import com.telvatro.compass_mapnavigation.soundmeter.MainActivity;
import com.telvatro.compass_mapnavigation.soundmeter.World;

public class ResetMeasureClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ResetMeasureClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // SoundSamplingRunnable reads this flag to sleep 1200 ms instead of 200 ms on its next
        // pass, and then clears it.
        this.activity.resetRequested = true;

        World.minDB = 100;
        World.dbCount = 0;
        World.lastDbCount = 0;
        World.maxDB = 0;

        MainActivity.initChart(this.activity);
    }
}
