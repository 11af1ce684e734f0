package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class NotifyShowSuccessTask implements Runnable {

    public final HtmlViewWrapper wrapper;

    public NotifyShowSuccessTask(HtmlViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // Tells the banner's show callbacks; NotifyLoadSuccessTask tells its load callbacks.
        HtmlViewWrapper.getBannerShowJSInterface(wrapper).onSuccess();
    }
}
