/*
 * Handles the web side's reply to a show request. Failure only records ERROR and does not notify
 * the banner listener. Success opens the banner widget in the web view, marks the presenter
 * SHOWING, shows the native view and logs a critical-level widget view event.
 */
package banner.presenter;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerPresenter;

public class BannerShowInterface implements HtmlViewWrapper.BannerShowJSInterface {
    public final DorlebexBannerPresenter presenter;
    public final HtmlViewWrapper webView;

    public BannerShowInterface(DorlebexBannerPresenter presenter, HtmlViewWrapper webView) {
        this.presenter = presenter;
        this.webView = webView;
    }

    @Override
    public void onError(String errorMessage) {
        SDKLogger.printErrorLog("DorlebexBannerPresenter | Show onError: " + errorMessage);
        presenter.viewState = DorlebexBannerPresenter.VIEW_STATE.ERROR;
    }

    @Override
    public void onSuccess() {
        SDKLogger.printDebugLog("DorlebexBannerPresenter | Show onSuccess()");
        // The widget type string sent to the web view is the same one used as the event's widget
        // key below.
        webView.requestWidgetOpen(WidgetType.WIDGET_TYPE_BANNER.getStringValue());
        presenter.viewState = DorlebexBannerPresenter.VIEW_STATE.SHOWING;

        // State is already SHOWING when the native view is shown.
        presenter.view.nativeShow();

        // The event is keyed by the banner widget type and the presenter's app id, with three
        // fixed description strings.
        EventManager.getInstance(presenter.context).logEvent(
                presenter.context, WidgetType.WIDGET_TYPE_BANNER.getStringValue(),
                presenter.appId,
                EventManager.LOG_CRITICAL_LEVEL,
                "Sponsored Content",
                "Widget View",
                "Banner View");
    }
}
