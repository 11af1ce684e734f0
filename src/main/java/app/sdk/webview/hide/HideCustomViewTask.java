/*
 * A Runnable that calls onHideCustomView on the video chrome client of the interface's
 * VideoEnabledWebView, and does nothing when no client is returned.
 */
package app.sdk.webview.hide;

import com.dorlebex.sdk.api.dialogs.WebDialog.VideoEnabledWebView;

public class HideCustomViewTask implements Runnable {
    public final VideoEnabledWebView.JavascriptInterface listener;

    public HideCustomViewTask(VideoEnabledWebView.JavascriptInterface listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (VideoEnabledWebView.getVideoChromeClient(listener.webView) != null)
            VideoEnabledWebView.getVideoChromeClient(listener.webView).onHideCustomView();
    }
}
