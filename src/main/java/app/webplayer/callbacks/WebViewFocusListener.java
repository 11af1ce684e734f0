/*
 * Forwards web view visibility to the page through the dialog's invokeJSfunction: becoming visible
 * calls the page's focus() and becoming hidden calls blur().
 */
package app.webplayer.callbacks;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;
import com.dorlebex.sdk.api.players.web_player.WebViewVisibilityListener;

public class WebViewFocusListener implements WebViewVisibilityListener {

    public final WebPlayerDialog dialog;

    public WebViewFocusListener(WebPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWebViewBecameVisible(boolean bShow) {
        if (bShow) {
            this.dialog.invokeJSfunction("javascript:focus()");
        } else {
            this.dialog.invokeJSfunction("javascript:blur()");
        }
    }
}
