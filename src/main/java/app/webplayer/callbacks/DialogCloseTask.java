package app.webplayer.callbacks;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;

/**
 * Runnable that closes the dialog of owner's enclosing instance when run.
 */
public class DialogCloseTask implements Runnable {

    public final WebPlayerDialog.a_2 owner;

    public DialogCloseTask(WebPlayerDialog.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.this$0.closeDialog();
    }
}
