package com.dorlebex.sdk.api.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorlebex.sdk.api.fullscreen_video_layer.FullScreenVideoEnabledWebView;

import app.sdk.webview.hide.HideCustomViewTask;

/**
 * A full-screen dialog that shows a web page: the base of the web player.
 */
public class WebDialog extends Dialog {

    public WebDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    /**
     * The web player's web view. Like FullScreenVideoEnabledWebView, its chrome client leaves a
     * full-screen video when the page reports the video's end.
     */
    public static class VideoEnabledWebView extends WebView {

        private WebChromeClient mVideoChromeClient;

        @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
        public VideoEnabledWebView(Context context) {
            super(context);
            getSettings().setJavaScriptEnabled(true);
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
                new Handler(Looper.getMainLooper()).post(new HideCustomViewTask(this));
            }
        }
    }
}
