package ui.video.redirect;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlebex.sdk.api.ui_views.video_unit.RedirectManager;

public class RedirectWebViewClient extends WebViewClient {

    public final RedirectManager redirectManager;

    public RedirectWebViewClient(RedirectManager redirectManager){
        this.redirectManager = redirectManager;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // On a load error the pending redirect handler stops before a is called with true.
        redirectManager.stopRedirectHandler();
        RedirectManager.a(redirectManager, true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Every navigation URL goes to a before the handler is stopped.
        RedirectManager.a(redirectManager, url);

        redirectManager.stopRedirectHandler();
        if (RedirectManager.c(redirectManager, url)) {
            RedirectManager.b(redirectManager, url);
            // Returning true keeps the WebView from loading url itself. Returning false lets it
            // continue.
            return true;
        }

        RedirectManager.b(redirectManager);
        return false;
    }
}
