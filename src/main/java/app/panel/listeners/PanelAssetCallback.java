/*
 * Last step of PanelSequenceLoader's chain. When the icon asset finishes loading, whether or not
 * it succeeded, it notifies the prepared listener if one was supplied.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class PanelAssetCallback implements AssetView.IOnAssetLoadedListener {
    public final PanelIconAssetCallback parent;

    public PanelAssetCallback(PanelIconAssetCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAssetLoaded(boolean success) {
        if (parent.parent.parent.preparedListener != null) {
            parent.parent.parent.preparedListener.onPanelPrepared();
        }
    }
}
