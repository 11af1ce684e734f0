package app.webplayer.callbacks;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;

public class CloseDialogTask implements Runnable {

    public final WebPlayerDialog.a_2 owner;

    public CloseDialogTask(WebPlayerDialog.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // this$0 is the enclosing WebPlayerDialog of the a_2 instance.
        this.owner.this$0.closeDialog();
    }
}
