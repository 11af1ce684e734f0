/*
 * Delayed step posted by PrivacyPolicyShowListener that starts the start screen from the privacy
 * activity and finishes that activity, so Back does not return to it.
 */
package app.start;

import android.content.Intent;

import com.telvatro.compass_mapnavigation.StartActivity;

public class SplashDelayRunnable implements Runnable {
    public final PrivacyPolicyShowListener owner;

    public SplashDelayRunnable(PrivacyPolicyShowListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.startActivity(new Intent(this.owner.activity, StartActivity.class));
        this.owner.activity.finish();
    }
}
