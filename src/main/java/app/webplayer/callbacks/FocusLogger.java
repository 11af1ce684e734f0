/*
 * Logs each focus change of the view it is attached to, writing "focus on" or "focus off" at error
 * level under the web view's tag, and changes nothing else.
 */
package app.webplayer.callbacks;

import android.view.View;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.players.web_player.DorlebexWebView;

public class FocusLogger implements View.OnFocusChangeListener {

    public final DorlebexWebView view;

    public FocusLogger(DorlebexWebView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == false) {
            SDKLogger.printErrorLog(DorlebexWebView.TAG, "focus off \n");
        } else {
            SDKLogger.printErrorLog(DorlebexWebView.TAG, "focus on \n");
        }
    }
}
