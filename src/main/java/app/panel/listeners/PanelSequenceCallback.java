/*
 * Second step of PanelSequenceLoader's chain. It ignores whether the frame load worked, loads
 * seventhFile into the image view with a null target, and passes the outcome to
 * PanelIconAssetCallback.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class PanelSequenceCallback implements AssetView.IOnAssetLoadedListener {
    public final PanelSequenceLoader parent;

    public PanelSequenceCallback(PanelSequenceLoader parent) {
        this.parent = parent;
    }

    @Override
    public void onAssetLoaded(boolean success) {
        PanelHandle.getImageView(parent.panel).loadAsset(parent.config.seventhFile, null, new PanelIconAssetCallback(PanelSequenceCallback.this));
    }
}
