/*
 * Receives the outcome of a panel content load and applies it to the panel. Ready data replaces
 * the panel's item list and redraws it, and prepares the panel if it is not prepared yet; failure
 * and no-offer results go straight to the panel's own handlers.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.general.ContentLogicLoader;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.general.utils.SdkCookieManager;
import com.dorlebex.sdk.api.general.utils.StorageLife;
import com.dorlebex.sdk.api.structure.ContentData;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;

public class PanelContentLoadCallback implements ContentLogicLoader.IOnContentDataReadyCallback {

    public final AbstractPanelView panelView;

    public PanelContentLoadCallback(AbstractPanelView panelView) { this.panelView = panelView; }

    @Override
    public void onDataReady(ContentData contentData) {

        // Load end is reported for any data, even null or empty, so the loading state closes
        // before anything else is checked.
        panelView.onContentDataLoadEnded();

        // Null data or data without content leaves the current items and view untouched.
        if (contentData != null && contentData.isHasContentToShow()) {
            SdkCookieManager.resetStorage(panelView.getContext(), WidgetType.WIDGET_TYPE_PANEL.getStringValue(),
                    StorageLife.WIDGET);
            // The list is cleared before addAll so items from the last load are replaced, not
            // appended; the same list is then handed to setContentAndRefresh.
            panelView.mContentItems.clear();
            panelView.clearPanelContent();
            panelView.mContentItems.addAll(contentData.getContentDataItems());
            panelView.setContentAndRefresh(panelView.mContentItems);
            // Preparation runs only while the flag is unset; PanelHandlePreparedListener sets it
            // to true when the handle reports it is prepared.
            if (!panelView.mIsPanelPrepared)
                AbstractPanelView.preparePanel(panelView, null);
        }

    }

    @Override
    public void onLoadContentFailed() { panelView.onContentDataLoadFailed(); }

    @Override
    public void onNoContentOffers() { panelView.onNoOffers(); }
}
