/*
 * Runnable that destroys the WebView belonging to a session publisher.
 */
package omid.webview;

import android.webkit.WebView;

import com.iab.omid.library.startapp.publisher.SessionPublisher;

public final class WebViewDestroyer implements Runnable
{
    public SessionPublisher session;
    public WebView webView;

    public WebViewDestroyer(SessionPublisher session) {
        this.session = session;
        // The WebView is fetched at construction, so run destroys that view even if the publisher
        // holds a different one later.
        this.webView = SessionPublisher.getWebView(this.session);
    }

    @Override
    public final void run()
    {
        this.webView.destroy();
    }
}
