/*
 * Runnable that closes the WebPlayerDialog held by a JsInterface, so the close can be posted to
 * whichever thread the caller chooses.
 */
package app.webplayer.callbacks;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;

public class DialogCloseTask implements Runnable {

    public final WebPlayerDialog.JsInterface owner;

    public DialogCloseTask(WebPlayerDialog.JsInterface owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.closeDialog();
    }
}
