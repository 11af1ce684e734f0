/*
 * Click handler that shows the privacy screen's progress bar and, three seconds later, runs
 * SplashDelayRunnable to move on to the start screen.
 */
package app.start;

import android.os.Handler;
import android.view.View;

import com.telvatro.compass_mapnavigation.PrivacyPolicyActivity;

public class PrivacyPolicyShowListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyShowListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrivacyPolicyActivity.getProgressBar(this.activity).setVisibility(View.VISIBLE);
        // The no-argument Handler binds to the looper of the calling thread, which is the UI
        // thread running onClick.
        Handler handler = new Handler();
        handler.postDelayed(new SplashDelayRunnable(this), 3000);
    }
}
