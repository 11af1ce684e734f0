/*
 * Answers a web player view's remove-view request by closing the web player dialog this listener
 * was built with.
 */
package app.webplayer.callbacks;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;
import com.dorlebex.sdk.api.players.web_player.WebPlayerView;

public class RemoveViewListener implements WebPlayerView.IOnRemoveViewRequestListener{

    public final WebPlayerDialog dialog;

    public RemoveViewListener(WebPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRemoveView() {
        this.dialog.closeDialog();
    }
}
