package app.webview.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlebex.events.Event;
import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.enums.ContentType;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class HtmlWebViewClient extends WebViewClient {

    public final HtmlViewWrapper wrapper;

    public HtmlWebViewClient(HtmlViewWrapper htmlViewWrapper) {
        this.wrapper = htmlViewWrapper;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Message 0 marks the finish, while onPageStarted sends 1 on the same handler.
        this.wrapper.mEventHandler.sendEmptyMessage(0);
        // Only for a unit sized by its page is the page asked to report its body width and
        // height through the DorlebexAndroid interface.
        if (HtmlViewWrapper.isAutoResize(this.wrapper)) {
            SDKLogger.printDebugLog("DorlebexBannerPresenter | onPageFinished | calling js.resize");
            // Width and height are read from the body's bounding rectangle once the page has
            // finished loading.
            this.wrapper.mWebView.loadUrl("javascript:DorlebexAndroid.resize(document.body.getBoundingClientRect().width, document.body.getBoundingClientRect().height)");
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        this.wrapper.mEventHandler.sendEmptyMessage(1);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return url.startsWith("http://") ? new WebResourceResponse(null, null, null) : super.shouldInterceptRequest(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean result;
        if (url.startsWith("http://")) {
            result = true;
        } else {
            // Every non-http URL is stored on the wrapper before routing, whichever branch then
            // handles it.
            HtmlViewWrapper.setLastOverrideUrl(this.wrapper, url);
            SDKLogger.printDebugLog("DorlebexBannerPresenter | shouldOverrideUrlLoading | url: " + url);
            // Items of this one content type keep the WebView's default navigation. All other
            // items, and a missing item or type, go to the wrapper's handler.
            if (this.wrapper.mContentItem != null && this.wrapper.mContentItem.getContentType() != null && this.wrapper.mContentItem.getContentType() == ContentType.ROVIO_ITEM) {
                result = super.shouldOverrideUrlLoading(webView, url);
            } else {
                result = this.wrapper.handleOverrideUrlLoading(webView, url);
            }
        }
        return result;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        SDKLogger.printDebugLog("DorlebexBannerPresenter | onReceivedError: " + errorCode + ", description: " + description);
        Event event = new Event();
        // Without a content item, the event is sent with no ID parameters.
        if (this.wrapper.mContentItem != null) {
            event.addParameterToJsonObject("ItemID", this.wrapper.mContentItem.getId());
            event.addParameterToJsonObject("AdvertiserID", this.wrapper.mContentItem.getAdvertiserID());
        }
        // The message joins code and description; for example, -2 and "host lookup" give "-2: host
        // lookup". The failing URL is passed as the last argument.
        EventManager.getInstance(this.wrapper.getContext())
                .logEvent(this.wrapper.getContext(),
                        this.wrapper.mWidgetType,
                        this.wrapper.mStyleId,
                        EventManager.LOG_CRITICAL_LEVEL,
                        event,
                        "WebView Error",
                        String.valueOf(errorCode).concat(": ").concat(description),
                        failingUrl);
    }
}
