/*
 * Second step of PanelAssetLoader's failure path. After the background view tries thirdFile, it
 * clears the background's draw sign on success or hides the background on failure. It then loads
 * secondFile into the image view, and PanelPreparedNotifier reports readiness when that load ends.
 */
package app.panel.listeners;

import android.view.View;

import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class PanelAssetLoadCallback implements AssetView.IOnAssetLoadedListener {
    public final PanelAssetLoader parent;

    public PanelAssetLoadCallback(PanelAssetLoader parent) {
        this.parent = parent;
    }

    @Override
    public void onAssetLoaded(boolean success) {
        if (success) {
            PanelHandle.getBackgroundView(parent.panel).setDrawSign(false);
        } else {
            // On failure the background view is made invisible.
            PanelHandle.getBackgroundView(parent.panel).setVisibility(View.INVISIBLE);
        }

        PanelHandle.getImageView(parent.panel).loadAsset(parent.config.secondFile, PanelHandle.getImageView(parent.panel), new PanelPreparedNotifier(PanelAssetLoadCallback.this));
    }
}
