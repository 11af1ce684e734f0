/*
 * Relays web view lifecycle callbacks to the banner presenter, each after the base implementation.
 * Close sets CLOSED, hides the view and notifies the listener; a JS error sets ERROR and reports a
 * generic message; finished loading only logs. View ready sets the presenter's viewReady flag and
 * calls handleViewReady, which the alive-signal reply also calls, so it can be reached from either
 * signal.
 */
package banner.presenter;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.html_view.IOnHtmlWebViewInterface;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerPresenter;

public class BannerWebViewListener extends IOnHtmlWebViewInterface {

    public final DorlebexBannerPresenter presenter;

    public BannerWebViewListener(DorlebexBannerPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onClose() {
        super.onClose();
        presenter.viewState = DorlebexBannerPresenter.VIEW_STATE.CLOSED;
        // The view is hidden before the listener hears onBannerClose, so the listener sees it
        // already hidden.
        presenter.view.hideInternal();
        if (presenter.bannerListener != null) {
            presenter.bannerListener.onBannerClose();
        }
    }

    @Override
    public void onErrorReceived() {
        super.onErrorReceived();
        presenter.viewState = DorlebexBannerPresenter.VIEW_STATE.ERROR;
        if (presenter.bannerListener != null) {
            // The web view gives no detail here, so a fixed message is reported.
            presenter.bannerListener.onBannerError("Unknown JS Error.");
        }
        SDKLogger.printDebugLog("DorlebexBanner | IOnHtmlWebViewInterface" + " | " + "onErrorReceived()");
    }

    @Override
    public void onHtmlFinishedLoading() {
        super.onHtmlFinishedLoading();
        SDKLogger.printDebugLog("DorlebexBanner | IOnHtmlWebViewInterface | onHtmlFinishedLoading()");
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        SDKLogger.printDebugLog("DorlebexBanner | IOnHtmlWebViewInterface | onViewReady()");
        // Set first so the flag is already true when handleViewReady runs.
        presenter.viewReady = true;
        presenter.handleViewReady();
    }
}
