/*
 * Adapts a general view visibility event to the web view's own visibility listener and passes the
 * visible flag unchanged to whichever listener the web view holds when the event arrives.
 */
package app.webplayer.callbacks;

import com.dorlebex.sdk.api.general.IViewVisibilityEventListener;
import com.dorlebex.sdk.api.players.web_player.DorlebexWebView;

public class WebViewVisibilityRelay implements IViewVisibilityEventListener {

    public final DorlebexWebView view;

    public WebViewVisibilityRelay(DorlebexWebView view) {
        this.view = view;
    }

    @Override
    public void onViewBecameVisible(boolean visible) {
        // Visibility changes are dropped while the web view has no visibility listener.
        if (DorlebexWebView.getVisibilityListener(this.view) != null) {
            DorlebexWebView.getVisibilityListener(this.view).onWebViewBecameVisible(visible);
        }
    }
}
