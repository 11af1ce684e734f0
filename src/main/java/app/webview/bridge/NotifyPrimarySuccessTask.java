/*
 * Runnable that calls onSuccess on the load callbacks returned by
 * HtmlViewWrapper.getBannerLoadJSInterface for its wrapper.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class NotifyPrimarySuccessTask implements Runnable {

    public final HtmlViewWrapper wrapper;

    public NotifyPrimarySuccessTask(HtmlViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // The banner's load callbacks must be set here.
        HtmlViewWrapper.getBannerLoadJSInterface(wrapper).onSuccess();
    }
}
