/*
 * Maps the three outcomes of the web-side banner load onto the presenter's view state and forwards
 * each one to the optional banner listener. Error and no-offers both set ERROR but use different
 * listener callbacks, so a listener can tell an empty result from a failure.
 */
package banner.presenter;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerPresenter;

public class BannerLoadInterface implements HtmlViewWrapper.BannerLoadJSInterface {
    public final DorlebexBannerPresenter presenter;

    public BannerLoadInterface(DorlebexBannerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String errorMessage) {
        SDKLogger.printErrorLog("DorlebexBannerPresenter", "internalLoad() | error: = " + errorMessage);
        presenter.viewState = DorlebexBannerPresenter.VIEW_STATE.ERROR;
        // The listener is optional; when it is null the state still changes but nobody is
        // notified.
        if (presenter.bannerListener != null) {
            presenter.bannerListener.onBannerError(errorMessage);
        }
    }

    @Override
    public void onNoOffers() {
        SDKLogger.printErrorLog("DorlebexBannerPresenter", "internalLoad() | error: = onNoOffers");
        presenter.viewState = DorlebexBannerPresenter.VIEW_STATE.ERROR;
        if (presenter.bannerListener != null) {
            presenter.bannerListener.onBannerNoOffers();
        }
    }

    @Override
    public void onSuccess() {
        SDKLogger.printDebugLog("DorlebexBannerPresenter", "internalLoad() | onSuccess()");
        // Success sets only LOADED here; SHOWING is set later by the show interface's success
        // path.
        presenter.viewState = DorlebexBannerPresenter.VIEW_STATE.LOADED;
        if (presenter.bannerListener != null) {
            presenter.bannerListener.onBannerReady();
        }
    }
}
