/*
 * Full-screen video client that remembers the host window and, once the base constructor has run,
 * installs a WindowFullscreenCallback bound to this client in place of the inherited
 * toggledFullscreenCallback.
 */
package com.dorlebex.sdk.api.ui_views.web_view_clients;

import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.dorlebex.sdk.api.fullscreen_video_layer.FullScreenVideoEnabledWebChromeClient;

import ui.fullscreen.callbacks.WindowFullscreenCallback;

/**
 * The web player's chrome client: while a video plays full screen, its window goes full screen
 * and keeps the screen on.
 */
public class DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient extends FullScreenVideoEnabledWebChromeClient {

    private final Window window;

    public DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient(ViewGroup videoLayout, WebView webView, Window window) {
        super(videoLayout, webView);
        // Assigned before the callback is created, so the window is already set when the callback
        // is handed this client.
        this.window = window;
        toggledFullscreenCallback = new WindowFullscreenCallback(this);
    }

    public static Window getWindow(DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient client) {
        return client.window;
    }
}
