/*
 * Runs a script in the html view wrapper's web view when run. From KitKat on it uses
 * evaluateJavascript and discards the result. Older versions, and any exception on the first try,
 * fall back to loadUrl, where the script must be a javascript: URL to run.
 */
package app.webplayer.callbacks;

import android.os.Build;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;

public class EvaluateJsTask implements Runnable {

    public final WebPlayerDialog dialog;
    public final String script;

    public EvaluateJsTask(WebPlayerDialog dialog, String script) {
        this.dialog = dialog;
        this.script = script;
    }

    @Override
    public void run() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebPlayerDialog.getHtmlViewWrapper(this.dialog).mWebView.evaluateJavascript(this.script, null);
            } else {
                WebPlayerDialog.getHtmlViewWrapper(this.dialog).mWebView.loadUrl(this.script);
            }
        } catch (Exception e) {
            WebPlayerDialog.getHtmlViewWrapper(this.dialog).mWebView.loadUrl(this.script);
        }
    }
}
