package app.webplayer.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;
import com.dorlebex.sdk.api.players.web_player.WebPlayerType;

public class BackKeyListener implements DialogInterface.OnKeyListener {

    public final WebPlayerDialog dialog;

    public BackKeyListener(WebPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed only for this player type when history exists, stepping back a page
        // on the press (key down) alone; every other case returns false so the dialog handles
        // the key.
        if ((WebPlayerDialog.getPlayerType(this.dialog) != null) && (WebPlayerDialog.getPlayerType(this.dialog) == WebPlayerType.ROVIO)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (WebPlayerDialog.getWebPlayerView(this.dialog).getDorlebexWebView().canGoBack()) {
                    try {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            WebPlayerDialog.getWebPlayerView(this.dialog).getDorlebexWebView().goBack();
                        }
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return false;
    }
}
