/*
 * Turns configuration view visibility changes into page calls through the dialog's
 * invokeJSfunction: visible calls toonsWebApi.appForeground() and hidden calls appBackground().
 */
package app.webplayer.callbacks;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;
import com.dorlebex.sdk.api.ui_views.web_unit_view.ConfigurationView;

public class VisibilityForegroundListener implements ConfigurationView.ConfigurationViewInterface {

    public final WebPlayerDialog dialog;

    public VisibilityForegroundListener(WebPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onViewVisibilityChanged(boolean visible) {
        // Any exception from the call is dropped, so a failed script never reaches the caller of
        // the visibility callback.
        try {
            if (visible) {
                this.dialog.invokeJSfunction("javascript:toonsWebApi.appForeground()");
            } else {
                this.dialog.invokeJSfunction("javascript:toonsWebApi.appBackground()");
            }
        } catch (Exception ex) {
            // ignore
        }
    }
}
