// Stand-in for the OMID (Open Measurement) SDK's session publisher, a measurement service.
// It owns a web view and, when finished, destroys it on the main thread through WebViewDestroyer.
package com.iab.omid.library.startapp.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import omid.webview.WebViewDestroyer;

public class SessionPublisher {
    private final WebView webView;

    public SessionPublisher(Context context) {
        webView = new WebView(context);
    }

    public void finish() {
        new Handler(Looper.getMainLooper()).post(new WebViewDestroyer(this));
    }

    public static WebView getWebView(SessionPublisher session) {
        return session.webView;
    }
}
