/*
 * Adds the page's full-screen view to videoLayout at full size and removes it again, keeping at
 * most one such view at a time. On each show it also loads VIDEO_END_SCRIPT into the web view, so
 * video ends come back through the script object. toggledFullscreenCallback is never set here and
 * must be assigned before the first show or hide, or the call throws NullPointerException.
 */
package com.dorlebex.sdk.api.fullscreen_video_layer;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows a page's full-screen video over videoLayout and hides it when the page leaves full screen
 * or the video ends; each change goes to the subclass's toggledFullscreenCallback.
 */
public class FullScreenVideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    protected ToggledFullscreenCallback toggledFullscreenCallback;
    private final ViewGroup videoLayout;
    private final WebView webView;
    private View videoView;
    private CustomViewCallback videoViewCallback;

    public FullScreenVideoEnabledWebChromeClient(ViewGroup videoLayout, WebView webView) {
        this.videoLayout = videoLayout;
        this.webView = webView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Hides any view still shown first, so a second show never leaves two views in the layout.
        onHideCustomView();
        videoView = view;
        videoViewCallback = callback;
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(FullScreenVideoEnabledWebView.VIDEO_END_SCRIPT);
        toggledFullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        // Nothing is shown, so neither onCustomViewHidden nor toggledFullscreen(false) runs, and
        // repeated hides do nothing.
        if (videoView == null) {
            return;
        }
        videoLayout.removeView(videoView);
        videoView = null;
        // Tells WebView the view is gone; the stored callback stays but is only used while
        // videoView is set.
        videoViewCallback.onCustomViewHidden();
        toggledFullscreenCallback.toggledFullscreen(false);
    }
}
