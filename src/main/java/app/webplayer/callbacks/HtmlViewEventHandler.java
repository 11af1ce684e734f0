/*
 * Links html view events to the web player dialog. Each override runs the base handler first; then
 * close shuts the dialog, and load start and finish show and hide the wrapper's loading progress
 * view.
 */
package app.webplayer.callbacks;

import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;
import com.dorlebex.sdk.api.ui_views.html_view.IOnHtmlWebViewInterface;

public class HtmlViewEventHandler extends IOnHtmlWebViewInterface {

    public final WebPlayerDialog dialog;

    public HtmlViewEventHandler(WebPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
        super.onClose();
        this.dialog.closeDialog();
    }

    @Override
    public void onHtmlFinishedLoading() {
        super.onHtmlFinishedLoading();
        WebPlayerDialog.getHtmlViewWrapper(this.dialog).hideLoadingProgressView();
    }

    @Override
    public void onHtmlStartLoading() {
        super.onHtmlStartLoading();
        WebPlayerDialog.getHtmlViewWrapper(this.dialog).showLoadingProgressView();
    }
}
