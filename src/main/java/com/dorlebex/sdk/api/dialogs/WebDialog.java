/*
 * Makes the dialog window black and full screen on top of BaseDialog's untitled setup, and defines
 * the web view used inside it. The view turns on JavaScript and registers a script object under
 * FullScreenVideoEnabledWebView.JS_NAME. When a page calls notifyVideoEnd, the object posts a
 * HideCustomViewTask carrying itself, and through it this view, to the main thread. The view keeps
 * the chrome client set on it, readable through getVideoChromeClient.
 */
package com.dorlebex.sdk.api.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorlebex.sdk.api.fullscreen_video_layer.FullScreenVideoEnabledWebView;
import com.dorlebex.sdk.api.general.BaseDialog;

import app.sdk.webview.hide.HideCustomViewTask;

/**
 * A dialog that fills the screen with a web page: the base of the web player and the maximized
 * view.
 */
public class WebDialog extends BaseDialog {

    public WebDialog(Context context) {
        super(context);
        // Replaces BaseDialog's clear background with black and stretches the window over the
        // whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The web player's web view. Like FullScreenVideoEnabledWebView, its chrome client leaves a
     * full-screen video when the page reports the video's end.
     */
    public static class VideoEnabledWebView extends WebView {

        /**
         * Whatever was last passed to setWebChromeClient; null until then.
         */
        private WebChromeClient mVideoChromeClient;

        @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
        public VideoEnabledWebView(Context context) {
            super(context);
            getSettings().setJavaScriptEnabled(true);
            // Uses the same script name as FullScreenVideoEnabledWebView, so its VIDEO_END_SCRIPT
            // reaches this view's object too.
            addJavascriptInterface(new JavascriptInterface(this), FullScreenVideoEnabledWebView.JS_NAME);
        }

        @Override
        public void setWebChromeClient(WebChromeClient client) {
            mVideoChromeClient = client;
            super.setWebChromeClient(client);
        }

        public static WebChromeClient getVideoChromeClient(VideoEnabledWebView view) {
            return view.mVideoChromeClient;
        }

        /** The page's script object; its calls come on a background thread. */
        public static class JavascriptInterface {
            public final VideoEnabledWebView webView;

            public JavascriptInterface(VideoEnabledWebView webView) {
                this.webView = webView;
            }

            @android.webkit.JavascriptInterface
            public void notifyVideoEnd() {
                // A new main-looper Handler on each call moves the work onto the UI thread, where
                // view changes must happen.
                new Handler(Looper.getMainLooper()).post(new HideCustomViewTask(this));
            }
        }
    }
}
