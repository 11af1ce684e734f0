/*
 * Logs how many seconds passed between the start time given at construction and the HTML view
 * wrapper reporting that its init finished.
 */
package app.listeners;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public final class HtmlInitListener implements HtmlViewWrapper.IOnInitFinishedListener {

    public final long startTime;

    public HtmlInitListener(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onInitFinished() {
        // The millisecond difference is cast to double before dividing by 1000, so 1500 ms logs
        // 1.5 rather than 1.
        SDKLogger.printDebugLog(DorlebexSDK.TAG, "CT initHtmlWrapper time = " + (double) (System.currentTimeMillis() - startTime) / 1000 + " seconds");
    }
}
