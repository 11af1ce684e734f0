/*
 * Samples the recorder in a loop while the activity reports that the thread is running. Each
 * usable max amplitude is converted to decibels, stored in World, and announced to the handler
 * with what 1.
 */
package app.soundmeter;

import android.os.Message;

import com.telvatro.compass_mapnavigation.soundmeter.MainActivity;
import com.telvatro.compass_mapnavigation.soundmeter.World;

public class SoundSamplingRunnable implements Runnable {
    public final MainActivity activity;

    public SoundSamplingRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        while ( MainActivity.isThreadRunning(activity)) {
            try {
                if ( MainActivity.isListening(activity)) {
                    activity.amplitude = MainActivity.getRecorder(activity). getMaxAmplitude();
                    // Zero is excluded because log10(0) is negative infinity; amplitudes at or
                    // above 1,000,000 are dropped too.
                    if (activity.amplitude > 0.0f && activity.amplitude < 1000000.0f) {
                        // The conversion is 20·log10: an amplitude of 1000 gives 60, and an
                        // amplitude of 1 gives 0.
                        World.setDbCount( (float) Math.log10(activity.amplitude) * 20.0f);
                        Message msg = new Message();
                        msg.what = 1;
                        activity.handler.sendMessage(msg);
                    }
                }
                // wait longer right after a reset
                if (activity.resetRequested) {
                    Thread.sleep(1200);
                    activity.resetRequested = false;
                } else {
                    Thread.sleep(200);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt clears the running flag, so the while condition ends the loop.
                MainActivity.setThreadRunning(activity, false);
            }
        }
    }
}
