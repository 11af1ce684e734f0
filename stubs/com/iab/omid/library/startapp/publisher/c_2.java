// Stand-in for the OMID (Open Measurement) SDK's session publisher, a measurement service.
// It owns a web view and, when finished, destroys it on the main thread through WebViewDestroyer.
package com.iab.omid.library.startapp.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import omid.webview.WebViewDestroyer;

public class c_2 {
    private final WebView webView;

    public c_2(Context context) {
        webView = new WebView(context);
    }

    public void finish() {
        new Handler(Looper.getMainLooper()).post(new WebViewDestroyer(this));
    }

    public static WebView a(c_2 session) {
        return session.webView;
    }
}
