/*
 * Receives the web view's answer to a check() probe; any non-empty reply marks the presenter alive
 * and asks it to handle readiness, which makes later scheduled probes return without calling
 * check() again.
 */
package banner.presenter;

import android.text.TextUtils;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerPresenter;

public class AliveSignalListener implements HtmlViewWrapper.BannerInvokeUrlInterface {
    public final AliveCheckRunnable task;

    public AliveSignalListener(AliveCheckRunnable task) {
        this.task = task;
    }

    @Override
    public void onResponse(String data) {
        // A null or empty reply is ignored and the flag stays false, so the next scheduled probe
        // still fires.
        if (!TextUtils.isEmpty(data)) {
            SDKLogger.printDebugLog("DorlebexBannerPresenter | mDidGetCallbackAliveSignal = true");
            task.presenter.aliveReceivedFromWebView = true;
            task.presenter.handleViewReady();
        }
    }
}
