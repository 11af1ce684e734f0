/*
 * Web view client for the About dialog that blocks plain http and sends all other navigation out
 * of the web view. mailto links open a mail composer, and other links open in a viewing app. Both
 * are started from the dialog's context as a new task. The web view never navigates itself,
 * because shouldOverrideUrlLoading always returns true.
 */
package app.listeners.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;

public class AboutWebViewClient extends WebViewClient {

    public final AboutDorlebexDialog dialog;

    public AboutWebViewClient(AboutDorlebexDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        // An http resource gets an empty response with null MIME type, encoding and data, so it is
        // not fetched; https loads normally.
        if (url.startsWith("http://")) {
            return new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // http links are dropped silently, and no intent is sent.
        if (url.startsWith("http://")) {
            return true;
        }

        try {
            if (url.startsWith("mailto:")) {
                Intent sendEmailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                // NEW_TASK is required when starting an activity from a context that is not an
                // Activity.
                sendEmailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialog.getContext().startActivity(sendEmailIntent);
            } else {
                // Browser Link
                Intent browserLink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                browserLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialog.getContext().startActivity(browserLink);
            }
        } catch (ActivityNotFoundException e) {
            // No app on the device opens the link (a mailto with no mail app): the page stays.
        }

        return true;
    }
}
