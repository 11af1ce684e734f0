/*
 * Runnable that loads the stored URL into the stored WebView when run; the script loader session
 * it holds is not used.
 */
package omid.receivers;

import android.webkit.WebView;

import com.iab.omid.library.startapp.b.WebViewScriptLoader;

public final class WebViewLoader implements Runnable {
    public WebViewScriptLoader session;
    public WebView webView;
    public String url;

    public WebViewLoader(WebViewScriptLoader session, WebView webView, String url) {
        this.session = session;
        this.webView = webView;
        this.url = url;
    }

    /**
     * WebView methods must be called on the view's own thread, so this should be run there, for
     * example by posting it to that thread's handler.
     */
    @Override
    public final void run() {
        this.webView.loadUrl(this.url);
    }
}
