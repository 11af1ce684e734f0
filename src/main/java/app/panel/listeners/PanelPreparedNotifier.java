/*
 * Ends PanelAssetLoader's failure path. When secondFile finishes loading, whatever the outcome, it
 * calls the loader's prepared listener if one was supplied.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class PanelPreparedNotifier implements AssetView.IOnAssetLoadedListener {
    public final PanelAssetLoadCallback parent;

    public PanelPreparedNotifier(PanelAssetLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAssetLoaded(boolean success) {
        if (parent.parent.preparedListener != null) {
            parent.parent.preparedListener.onPanelPrepared();
        }
    }
}
