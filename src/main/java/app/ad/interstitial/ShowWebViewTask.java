/*
 * Runnable that sets the ad activity's web view visible and then brings it in front of its
 * siblings; it holds no state beyond the activity.
 */
package app.ad.interstitial;

import android.view.View;

import com.dorlebex.sdk.api.ui_views.interstitial.DorlebexAdActivity;

public class ShowWebViewTask implements Runnable {
    public final DorlebexAdActivity activity;

    public ShowWebViewTask(final DorlebexAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mWebView.setVisibility(View.VISIBLE);
        activity.mWebView.bringToFront();
    }
}
