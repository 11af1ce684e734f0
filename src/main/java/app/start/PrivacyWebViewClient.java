/*
 * WebView client for the privacy dialog that loads every URL the page navigates to in that same
 * view.
 */
package app.start;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PrivacyWebViewClient extends WebViewClient {
    public final PrivacyPolicyClickListener owner;

    public PrivacyWebViewClient(PrivacyPolicyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the navigation was handled here, so the system does not
        // open it elsewhere.
        return true;
    }
}
