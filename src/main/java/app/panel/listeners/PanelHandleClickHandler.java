/*
 * Toggles the panel when its handle is clicked. If the panel is then closed and the widget
 * properties set lounchInterstitialOnOpen to 1, it asks an existing interstitial to load an ad.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;
import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;

public class PanelHandleClickHandler implements PanelHandle.IOnPanelHandleClickListener {
    public final AbstractPanelView view;

    public PanelHandleClickHandler(AbstractPanelView view) {
        this.view = view;
    }

    @Override
    public void onHandleClick() {
        AbstractPanelView.togglePanel(view);
        // Checked after togglePanel, so it sees whatever state that call leaves.
        if (view.mPanelState == AbstractPanelView.PanelViewState.CLOSED && view.mWidgetProperties != null) {
            // A missing key falls back to the default 0, so only an explicit 1 triggers the ad
            // load.
            if (view.mWidgetProperties.optInt("lounchInterstitialOnOpen", 0) == 1) {
                if (view.mInterstitial != null) {
                    view.mInterstitial.loadAd();
                }
            }
        }
    }
}
