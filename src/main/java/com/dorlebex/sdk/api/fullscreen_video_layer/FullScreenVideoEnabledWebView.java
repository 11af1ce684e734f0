/*
 * A web view with JavaScript on and a script object registered under JS_NAME. setWebChromeClient
 * remembers the client so getVideoChromeClient can return it. When the page calls notifyVideoEnd,
 * the script object posts a FullscreenHideTask carrying itself, and through it this view, to the
 * main thread.
 */
package com.dorlebex.sdk.api.fullscreen_video_layer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.sdk.fullscreen.hide.FullscreenHideTask;

/**
 * A web view whose page may play HTML5 video full screen. Its FullScreenVideoEnabledWebChromeClient
 * shows the video's view; when a video ends the page tells the script object JS_NAME, and the view
 * is hidden again.
 */
public class FullScreenVideoEnabledWebView extends WebView {

    public static final String JS_NAME = "DorlebexVideo";
    /** Makes each video of the page report its end to JS_NAME. */
    public static final String VIDEO_END_SCRIPT = "javascript:(function(){var v=document.getElementsByTagName('video');"
            + "for(var i=0;i<v.length;i++)v[i].addEventListener('ended',function(){" + JS_NAME + ".notifyVideoEnd();});})()";

    /**
     * Null until setWebChromeClient is called.
     */
    private WebChromeClient mVideoChromeClient;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public FullScreenVideoEnabledWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        // Registered under JS_NAME, the name VIDEO_END_SCRIPT calls.
        addJavascriptInterface(new JavascriptInterface(this), JS_NAME);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        mVideoChromeClient = client;
        super.setWebChromeClient(client);
    }

    public static WebChromeClient getVideoChromeClient(FullScreenVideoEnabledWebView view) {
        return view.mVideoChromeClient;
    }

    /** The page's script object; its calls come on a background thread. */
    public static class JavascriptInterface {
        public final FullScreenVideoEnabledWebView webView;

        public JavascriptInterface(FullScreenVideoEnabledWebView webView) {
            this.webView = webView;
        }

        @android.webkit.JavascriptInterface
        public void notifyVideoEnd() {
            new Handler(Looper.getMainLooper()).post(new FullscreenHideTask(this));
        }
    }
}
