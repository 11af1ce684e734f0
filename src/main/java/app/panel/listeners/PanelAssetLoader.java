/*
 * Starts one asset chain for a PanelHandle and holds the panel, file set and optional prepared
 * listener that later callbacks read through their parent fields. If the first load failed,
 * thirdFile goes into the background view before secondFile. If it succeeded, secondFile loads
 * straight into the image view. Either way, the listener is told once the image load ends.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class PanelAssetLoader implements AssetView.IOnAssetLoadedListener {

    public final PanelHandle panel;
    public final AssetFiles config;
    public final PanelHandle.IonPanelHandlePreparedListener preparedListener;

    public PanelAssetLoader(PanelHandle panel, AssetFiles config, PanelHandle.IonPanelHandlePreparedListener preparedListener) {
        this.panel = panel;
        this.config = config;
        this.preparedListener = preparedListener;
    }

    @Override
    public void onAssetLoaded(boolean success) {
        if (!success) {   //failure
            PanelHandle.getBackgroundView(panel).loadAsset(config.thirdFile, null, new PanelAssetLoadCallback(PanelAssetLoader.this));
        } else {
            PanelHandle.getImageView(panel).loadAsset(config.secondFile, PanelHandle.getImageView(panel), new PreparedNotifyCallback(PanelAssetLoader.this));
        }
    }
}
