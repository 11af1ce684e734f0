/*
 * Waits three seconds off the UI thread, then posts HideViewRunnable to the activity's UI thread
 * to hide the splash view. An interrupt only ends the wait early.
 */
package app.textrecognizer;

import com.telvatro.compass_mapnavigation.textrecognizer.MainActivity;

public class DelayedSplashThread extends Thread {
    public final MainActivity activity;


    public DelayedSplashThread(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException unused) {
        }
        this.activity.runOnUiThread(new HideViewRunnable(this));
    }


}
