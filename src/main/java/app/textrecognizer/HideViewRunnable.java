/*
 * Hides the splash view of the activity that its DelayedSplashThread holds. GONE also frees the
 * view's layout space, and this must run on the UI thread.
 */
package app.textrecognizer;

import android.view.View;

import com.telvatro.compass_mapnavigation.textrecognizer.MainActivity;

public class HideViewRunnable implements Runnable {
    public final DelayedSplashThread owner;

    public HideViewRunnable(DelayedSplashThread delayedSplashThread) {
        this.owner = delayedSplashThread;
    }

    @Override
    public void run() {
        MainActivity.getSplashView(this.owner.activity).setVisibility(View.GONE);
    }
}
