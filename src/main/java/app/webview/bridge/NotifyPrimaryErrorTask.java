/*
 * Runnable that reports a failure to the banner's load callbacks. It calls onError with the
 * message and then onNoOffers, each on the interface fetched from the wrapper.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class NotifyPrimaryErrorTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final String errorMessage;

    public NotifyPrimaryErrorTask(HtmlViewWrapper wrapper, String errorMessage) {
        this.wrapper = wrapper;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        HtmlViewWrapper.getBannerLoadJSInterface(wrapper).onError(errorMessage);
        HtmlViewWrapper.getBannerLoadJSInterface(wrapper).onNoOffers();
    }
}
