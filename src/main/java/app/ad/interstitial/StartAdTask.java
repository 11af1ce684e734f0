/*
 * Runnable that calls startAd on the web view of the activity given at construction.
 */
package app.ad.interstitial;

import com.dorlebex.sdk.api.ui_views.interstitial.DorlebexAdActivity;

public class StartAdTask implements Runnable {
    public final DorlebexAdActivity activity;

    public StartAdTask(final DorlebexAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mWebView.startAd();
    }
}
