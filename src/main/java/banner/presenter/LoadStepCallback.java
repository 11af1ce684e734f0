/*
 * Continues banner loading after a pending step resolves: on ready it starts the presenter's
 * internal load in the web view it was given, and on failure it reports a style-parse error to the
 * banner listener when one is set.
 */
package banner.presenter;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerPresenter;

public class LoadStepCallback implements DorlebexBannerPresenter.PendingLoadListener {
    public final DorlebexBannerPresenter presenter;
    public final HtmlViewWrapper webView;

    public LoadStepCallback(DorlebexBannerPresenter presenter, HtmlViewWrapper webView) {
        this.presenter = presenter;
        this.webView = webView;
    }

    @Override
    public void onFailed() {
        // The view state is not changed here; only the listener is told.
        SDKLogger.printDebugLog("DorlebexBannerPresenter | Load 2");
        if (presenter.bannerListener != null) {
            presenter.bannerListener.onBannerError("DorlebexBanner | Dorlebex cannot load banner content. Style parsing failed.");
        }
    }

    @Override
    public void onReady() {
        SDKLogger.printDebugLog("DorlebexBannerPresenter | Load 1");
        presenter.internalLoad(webView);
    }
}
