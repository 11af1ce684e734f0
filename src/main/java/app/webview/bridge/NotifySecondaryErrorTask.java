/*
 * Runnable that passes an error message to onError of the banner's show callbacks. Unlike the
 * load-side error task, it does not also call onNoOffers.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class NotifySecondaryErrorTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final String errorMessage;

    public NotifySecondaryErrorTask(HtmlViewWrapper wrapper, String errorMessage) {
        this.wrapper = wrapper;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        HtmlViewWrapper.getBannerShowJSInterface(wrapper).onError(errorMessage);
    }
}
