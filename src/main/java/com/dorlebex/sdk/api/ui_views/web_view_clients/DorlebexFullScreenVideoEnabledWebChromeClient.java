/*
 * Builds the base full-screen video client on the given layout and web view, then replaces
 * whatever toggledFullscreenCallback the base constructor set with a NoOpFullscreenCallback bound
 * to this client.
 */
package com.dorlebex.sdk.api.ui_views.web_view_clients;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorlebex.sdk.api.fullscreen_video_layer.FullScreenVideoEnabledWebChromeClient;

import ui.fullscreen.callbacks.NoOpFullscreenCallback;

/**
 * The chrome client of an SDK unit: a video fills the unit, and the window is left as it is.
 */
public class DorlebexFullScreenVideoEnabledWebChromeClient extends FullScreenVideoEnabledWebChromeClient {

    public DorlebexFullScreenVideoEnabledWebChromeClient(ViewGroup videoLayout, WebView webView) {
        super(videoLayout, webView);
        toggledFullscreenCallback = new NoOpFullscreenCallback(this);
    }
}
