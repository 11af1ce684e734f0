/*
 * Closes the web player dialog reached through the given JS interface, packaged as a Runnable so
 * the close can be run later.
 */
package app.webplayer.callbacks;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;

public class CloseDialogTask implements Runnable {

    public final WebPlayerDialog.JsInterface owner;

    public CloseDialogTask(WebPlayerDialog.JsInterface owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.dialog.closeDialog();
    }
}
