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
        // On a load error the pending redirect handler stops before the redirect is ended as failed.
        redirectManager.stopRedirectHandler();
        RedirectManager.onRedirectFailed(redirectManager, true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Every navigation URL is kept as the last one seen before the handler is stopped.
        RedirectManager.setLastUrl(redirectManager, url);

        redirectManager.stopRedirectHandler();
        if (RedirectManager.isStoreUrl(redirectManager, url)) {
            RedirectManager.openUrl(redirectManager, url);
            // Returning true keeps the WebView from loading url itself. Returning false lets it
            // continue.
            return true;
        }

        RedirectManager.restartTimeout(redirectManager);
        return false;
    }
}
