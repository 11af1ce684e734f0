/*
 * Mirrors the web view's visibility into the page through the wrapper's script call. It calls the
 * page's focus() when the view is shown and blur() when it is hidden.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.players.web_player.WebViewVisibilityListener;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class HtmlVisibilityFocusListener implements WebViewVisibilityListener {
    public final HtmlViewWrapper wrapper;

    public HtmlVisibilityFocusListener(HtmlViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onWebViewBecameVisible(boolean visible) {
        if(visible) {
            wrapper.invokeJSfunction("javascript:focus()");
        } else {
            wrapper.invokeJSfunction("javascript:blur()");
        }
    }
}
