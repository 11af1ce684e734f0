package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class NotifyLoadSuccessTask implements Runnable {

    public final HtmlViewWrapper wrapper;

    public NotifyLoadSuccessTask(HtmlViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // The banner's load callbacks must be set here.
        HtmlViewWrapper.getBannerLoadJSInterface(wrapper).onSuccess();
    }
}
