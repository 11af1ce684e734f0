/*
 * Dismiss listener bound to a web player dialog; its callback takes no action when the dialog is
 * dismissed.
 */
package app.webplayer.callbacks;

import android.content.DialogInterface;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;

public class DismissListener implements DialogInterface.OnDismissListener {

    public final WebPlayerDialog dialog;

    public DismissListener(WebPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
