/*
 * A Runnable that asks the video chrome client of the interface's web view to leave its custom
 * view. If getVideoChromeClient returns null, run does nothing; otherwise the client is fetched a
 * second time to make the call.
 */
package app.sdk.fullscreen.hide;

import com.dorlebex.sdk.api.fullscreen_video_layer.FullScreenVideoEnabledWebView;

public class FullscreenHideTask implements Runnable {
    public final FullScreenVideoEnabledWebView.JavascriptInterface listener;

    public FullscreenHideTask(FullScreenVideoEnabledWebView.JavascriptInterface listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (FullScreenVideoEnabledWebView.getVideoChromeClient(listener.webView) != null)
            FullScreenVideoEnabledWebView.getVideoChromeClient(listener.webView).onHideCustomView();
    }
}
