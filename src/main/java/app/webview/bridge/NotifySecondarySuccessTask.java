package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class NotifySecondarySuccessTask implements Runnable {

    public final HtmlViewWrapper wrapper;

    public NotifySecondarySuccessTask(HtmlViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // Uses the banner's show callbacks, whereas the primary task uses its load callbacks.
        HtmlViewWrapper.getBannerShowJSInterface(wrapper).onSuccess();
    }
}
