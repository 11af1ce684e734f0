/*
 * Closes the web player dialog this listener was built with when the top bar's exit control is
 * clicked.
 */
package app.webplayer.callbacks;

import android.view.View;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;
import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;

public class TopBarExitListener implements DorlebexTopBar.DorlebexTopBarListener {

    public final WebPlayerDialog dialog;

    public TopBarExitListener(WebPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onExitClicked(View view) {
        this.dialog.closeDialog();
    }
}
