/*
 * Decides how each navigation is handled, based on the player type of the web view the client was
 * built for. Plain http is refused both for page loads and for subresources, and load errors are
 * logged as critical events. Every other URL is recorded as the last overridden URL and then
 * routed: it is left to the base client, kept in the view, handed to the content handler, or
 * turned into a store intent.
 */
package app.webplayer.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlebex.events.Event;
import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.general.enums.ContentType;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.players.web_player.DorlebexWebView;
import com.dorlebex.sdk.api.players.web_player.WebPlayerType;
import com.dorlebex.sdk.api.structure.ContentItem;

/**
 * Routes navigation by the web view's player type and blocks plain http.
 */
public class DorlebexWebViewClient extends WebViewClient {

    /**
     * Owner web view; its static getters supply the player type, content item, package id and the
     * listener from getLounchListener, and it stores the last overridden URL.
     */
    public final DorlebexWebView view;

    public DorlebexWebViewClient(DorlebexWebView view) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        super.onPageStarted(webview, url, bitmap);
        Log.e("LEV", "DORLEBEX_LOG  - onPageStarted " + url);
    }

    @Override
    public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
        final Event event = new Event();
        // Item and advertiser IDs are attached only when the web view has an item.
        if (DorlebexWebView.getContentItem(this.view) != null) {
            event.addParameterToJsonObject("ItemID", DorlebexWebView.getContentItem(this.view).getId());
            event.addParameterToJsonObject("AdvertiserID", DorlebexWebView.getContentItem(this.view).getAdvertiserID());
        }
        // Widget "0" and an empty style id are passed, and the message joins the code and the
        // description, so -2 and "net::ERR_NAME_NOT_RESOLVED" give "-2:
        // net::ERR_NAME_NOT_RESOLVED".
        EventManager.getInstance(this.view.getContext()).logEvent(this.view.getContext(), "0", "", EventManager.LOG_CRITICAL_LEVEL, event, "WebView Error",
                String.valueOf(errorCode).concat(": ").concat(description), failingUrl);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (url.startsWith("http://")) {
            return new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        Log.e("LEV", "DORLEBEX_LOG  - shouldOverrideUrlLoading " + url);
        // plain http navigation is blocked
        if (url.startsWith("http://")) {
            return true;
        }
        // True means the web view does not load the URL itself; only the base client or a match on
        // the item's own site can make it false.
        boolean returnVal = true;
        // Stored before routing; the redirect error report reads it back through
        // getLastOverloadUrl.
        DorlebexWebView.setLastOverloadUrl(view, url);
        SDKLogger.printDebugLog(DorlebexWebView.TAG,
                "shouldOverrideUrlLoading: url= " + url);
        if (DorlebexWebView.getPlayerType(view) == WebPlayerType.ROVIO) {
            returnVal = super.shouldOverrideUrlLoading(webview, url);
        } else if (DorlebexWebView.getPlayerType(view) == WebPlayerType.ONLINE_GAME || DorlebexWebView.getPlayerType(view) == WebPlayerType.WEB_BROWSER) {
            // A URL on the item's own site returns false and loads in place; any other URL is
            // blocked here and opened through the content handler as a promoted external browser
            // item.
            returnVal = !DorlebexWebView.isItemSite(view, url);
            if (returnVal) {
                ContentItem externalBrowseritem = new ContentItem();
                externalBrowseritem.setContentType(ContentType.EXTERNAL_BROWSER_URL);
                externalBrowseritem.setIsPromoted(true);
                externalBrowseritem.setData(url);
                ContentExecutionHandler.handleContentItemClick(view.getContext(),
                        externalBrowseritem, WidgetType.WIDGET_TYPE_NONE.getStringValue(), "0", 0, false, null);
            }
        } else if (DorlebexWebView.getPlayerType(view) == WebPlayerType.EXTERNAL_LINK) {
            // Store URLs become an intent; a play.google.com URL counts only when a package id is
            // known, and any other URL is loaded into this web view explicitly while true is
            // returned.
            if (url.contains("market://") || url.contains("start.google.com")
                    || (url.contains("play.google.com") && (DorlebexWebView.getPackageId(view) != null))) {
                try {
                    // With no package id the store link is opened as it came.
                    String googMarketUrl = DorlebexWebView.getPackageId(view) != null ? "market://details?id=" + DorlebexWebView.getPackageId(view) : url;
                    String[] split;
                    // Text after the first match of the package id is appended:
                    // "...details?id=X&ref=y" split on X adds "&ref=y".
                    if (DorlebexWebView.getPackageId(view) != null && (split = url.split(DorlebexWebView.getPackageId(view))) != null && split.length > 1) {
                        googMarketUrl += split[1];
                    }

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(googMarketUrl));
                    // The listener is told before the activity starts, even if startActivity then
                    // throws.
                    if (DorlebexWebView.getLounchListener(view) != null) {
                        DorlebexWebView.getLounchListener(view).onLounch();
                    }
                    // NEW_TASK lets startActivity work from a context that is not an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DorlebexWebView.getOwnerContext(view).startActivity(i);
                } catch (Exception e) {
                    // A failure, such as no app able to handle the intent, is only logged, and the
                    // web view still does not load the URL.
                    SDKLogger.printErrorLog(DorlebexWebView.TAG, "Error when trying to open google start for promoted app: \n" + e.getMessage());
                }
            } else {
                webview.loadUrl(url);
            }
        } else {
            // Any other player type, including a null one, loads the URL explicitly and returns
            // true.
            webview.loadUrl(url);
        }
        return returnVal;
    }
}
