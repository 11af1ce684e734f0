/*
 * Runnable that raises the ad activity's web view in front of its siblings when run, leaving its
 * visibility unchanged.
 */
package app.ad.interstitial;

import com.dorlebex.sdk.api.ui_views.interstitial.DorlebexAdActivity;

public class BringWebViewToFrontTask implements Runnable {
    public final DorlebexAdActivity activity;

    public BringWebViewToFrontTask(final DorlebexAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mWebView.bringToFront();
    }
}
