package app.webplayer.callbacks;

import android.os.Build;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;

public class EvaluateJsOnWebViewTask implements Runnable {

    public final WebPlayerDialog dialog;
    public final String script;

    public EvaluateJsOnWebViewTask(WebPlayerDialog dialog, String script) {
        this.dialog = dialog;
        this.script = script;
    }

    @Override
    public void run() {
        try {
            // Same as EvaluateJsTask but targets getDorlebexWebView; before KitKat, or on failure,
            // the script runs via loadUrl, so it needs a javascript: prefix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebPlayerDialog.getWebPlayerView(this.dialog).getDorlebexWebView().evaluateJavascript(this.script, null);
            } else {
                WebPlayerDialog.getWebPlayerView(this.dialog).getDorlebexWebView().loadUrl(this.script);
            }
        } catch (Exception e) {
            WebPlayerDialog.getWebPlayerView(this.dialog).getDorlebexWebView().loadUrl(this.script);
        }
    }
}
