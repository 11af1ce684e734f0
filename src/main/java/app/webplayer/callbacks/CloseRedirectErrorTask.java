/*
 * Reports a failed redirect and then closes the web player dialog. When the dialog has a player
 * view with a web view, a critical-level "WebView Error" event is logged with the widget type, the
 * style id and the web view's last overridden URL.
 */
package app.webplayer.callbacks;

import com.dorlebex.events.Event;
import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;

public class CloseRedirectErrorTask implements Runnable {

    public final WebPlayerDialog dialog;

    public CloseRedirectErrorTask(WebPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Any exception while building or logging the event is swallowed, so the close below is
        // still reached.
        try {
            if ((WebPlayerDialog.getWebPlayerView(this.dialog) != null) && (WebPlayerDialog.getWebPlayerView(this.dialog).getDorlebexWebView() != null)) {
                final Event errEvent = new Event();
                // Item and advertiser IDs are added only when the player has an item.
                if (WebPlayerDialog.getContentItem(this.dialog) != null) {
                    errEvent.addParameterToJsonObject("ItemID", WebPlayerDialog.getContentItem(this.dialog).getId());
                    errEvent.addParameterToJsonObject("AdvertiserID", WebPlayerDialog.getContentItem(this.dialog).getAdvertiserID());
                }
                EventManager.getInstance(this.dialog.getContext()).logEvent(this.dialog.getContext(),
                        WebPlayerDialog.getWidgetType(this.dialog), WebPlayerDialog.getStyleId(this.dialog), EventManager.LOG_CRITICAL_LEVEL, errEvent,
                        "WebView Error",
                        "Error opening google start redirect",
                        WebPlayerDialog.getWebPlayerView(this.dialog).getDorlebexWebView().getLastOverloadUrl());
            }
        } catch (Exception ignored) {
        }
        // Runs in every case, including when nothing was logged.
        this.dialog.closeDialog();
    }
}
