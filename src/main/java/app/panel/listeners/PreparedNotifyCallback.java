/*
 * Ends PanelAssetLoader's success path. Once secondFile finishes loading into the image view,
 * whatever the result, it calls the prepared listener if one is set.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class PreparedNotifyCallback implements AssetView.IOnAssetLoadedListener {
    public final PanelAssetLoader parent;

    public PreparedNotifyCallback(PanelAssetLoader parent) {
        this.parent = parent;
    }

    @Override
    public void onAssetLoaded(boolean success) {
        if (parent.preparedListener != null) {
            parent.preparedListener.onPanelPrepared();
        }
    }
}
