/*
 * Updates the meter screen for each message with what 1, which SoundSamplingRunnable sends after
 * storing a reading in World. Until chartReady is set, the handler only calls initChart. After
 * that it refreshes the meter, shows min, average, max and current values, and adds the reading to
 * the chart.
 */
package app.soundmeter;

import android.os.Handler;
import android.os.Message;

import com.telvatro.compass_mapnavigation.soundmeter.MainActivity;
import com.telvatro.compass_mapnavigation.soundmeter.World;

import java.text.DecimalFormat;

public class SoundMeterHandler extends Handler {

    public final MainActivity activity;

    public SoundMeterHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The pattern has no required integer digit and one decimal: 45.27 gives "45.3" and 0.5
        // gives ".5".
        DecimalFormat df = new DecimalFormat("####.0");

        if (msg.what == 1) {
            if (activity.chartReady == false) {
                MainActivity.initChart(activity);
            } else {
                activity.meterView.refresh();
                activity.minValue.setText(df.format(World.minDB) );  //min
                // The average is the midpoint of min and max, not a mean of the readings: min 40
                // and max 70 show "55.0".
                activity.avgValue.setText( df.format((World.minDB + World.maxDB) / 2f) );
                activity.maxValue.setText( df.format(World.maxDB) );  //max

                activity.currentValue.setText( df.format(World.dbCount) );

                MainActivity.updateChart(activity, World.dbCount, 0L);
                // Once refreshCount holds 0 or 1, this keeps it alternating between those two
                // values.
                if (activity.refreshCount == 1) {
                    activity.refreshCount = 0;
                } else {
                    activity.refreshCount = activity.refreshCount + 1;
                }
            }
        }

    }
}
