/*
 * Probes the banner's web view by invoking check() in it, rescheduling itself through the
 * presenter until the web view answers or the attempt counter reaches five.
 */
package banner.presenter;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerPresenter;

public class AliveCheckRunnable implements Runnable {
    public final DorlebexBannerPresenter presenter;

    public AliveCheckRunnable(DorlebexBannerPresenter presenter) {
        this.presenter = presenter;
    }

    public void run() {
        // Polls the web view up to 5 times until it reports it is alive
        if (!presenter.aliveReceivedFromWebView && presenter.webCheckCounter < 5) {
            SDKLogger.printDebugLog("DorlebexBannerPresenter | calling check, try no. " + presenter.webCheckCounter);
            presenter.view.invokeUrlInWebView("check()", new AliveSignalListener(this));
            // The counter rises before rescheduling, so runs with counter 0 through 4 probe and
            // the run that finds 5 ends the chain.
            presenter.webCheckCounter++;
            presenter.scheduleAliveCheck();
        }
    }
}
