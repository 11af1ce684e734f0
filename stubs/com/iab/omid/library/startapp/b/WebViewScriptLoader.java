// Stand-in for the OMID (Open Measurement) SDK's web view script loader, a measurement service.
// It loads a url into a web view on the main thread through WebViewLoader.
package com.iab.omid.library.startapp.b;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import omid.receivers.WebViewLoader;

public class WebViewScriptLoader {
    public void load(WebView webView, String url) {
        new Handler(Looper.getMainLooper()).post(new WebViewLoader(this, webView, url));
    }
}
