/*
 * Forwards each page-side interstitial callback to the matching dialog method. Only
 * forwardToGooglePlay is posted to the owner activity's UI thread; the other callbacks call the
 * dialog on whatever thread invokes them.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.BaseInterstitialDialog;
import com.dorlebex.sdk.api.ui_views.html_view.IOnHtmlWebViewInterface;

public class InterstitialWebViewInterface extends IOnHtmlWebViewInterface {

    public final BaseInterstitialDialog dialog;

    public InterstitialWebViewInterface(BaseInterstitialDialog interstitialDialog) {
        this.dialog = interstitialDialog;
    }

    @Override
    public void forwardToGooglePlay(String advertiserId, String itemId, String data, String widgetType, String styleId) {
        // With no owner activity, the request is dropped without notice.
        if (this.dialog.getOwnerActivity() != null) {
            // The arguments are reordered to match the runnable's itemId, data, advertiserId
            // order.
            this.dialog.getOwnerActivity().runOnUiThread(new PromotedPlayRunnable(this, itemId, data, advertiserId, widgetType, styleId));
        }
    }

    @Override
    public void onClose() {
        this.dialog.close();
    }

    @Override
    public void onDonePlayBack() {
        this.dialog.donePlayback();
    }

    @Override
    public void onHtmlFinishedLoading() {
        this.dialog.onHtmlFinish();
    }

    @Override
    public void onHtmlStartLoading() {
        this.dialog.onHtmlStart();
    }

    @Override
    public void onOpenMaximized() {
        this.dialog.openMaximized();
    }

    @Override
    public void onViewReady() {
        this.dialog.viewReady();
    }
}
