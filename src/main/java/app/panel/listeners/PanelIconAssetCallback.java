/*
 * Third step of PanelSequenceLoader's chain. It turns the icon view's draw sign on if the previous
 * image load failed and off if it succeeded. It then loads sixthFile into the icon view and passes
 * the result to PanelAssetCallback. The panel and file set are reached through two parent hops.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class PanelIconAssetCallback implements AssetView.IOnAssetLoadedListener {

    public final PanelSequenceCallback parent;

    public PanelIconAssetCallback(PanelSequenceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAssetLoaded(boolean success) {
        if (!success) {
            PanelHandle.getIconView(parent.parent.panel).setDrawSign(true);
        } else {
            PanelHandle.getIconView(parent.parent.panel).setDrawSign(false);
        }
        PanelHandle.getIconView(parent.parent.panel).loadAsset(parent.parent.config.sixthFile, PanelHandle.getIconView(parent.parent.panel), new PanelAssetCallback(PanelIconAssetCallback.this));
    }
}
