package omid.webview;

import android.webkit.WebView;

import com.iab.omid.library.startapp.publisher.c_2;

/**
 * The WebView is read from the session once, at construction.
 */
public final class WebViewDestroyer implements Runnable
{
    public c_2 session;
    public WebView webView;

    public WebViewDestroyer(c_2 session) {
        this.session = session;
        this.webView = c_2.a(this.session);
    }

    @Override
    public final void run()
    {
        // After destroy the view must not be used again.
        this.webView.destroy();
    }
}
