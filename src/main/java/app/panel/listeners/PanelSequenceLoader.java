/*
 * Starts a chain of asset loads for a PanelHandle, and each later callback reaches this object's
 * panel, file set and optional prepared listener through parent fields. The frame view's draw sign
 * is set if the first load failed and cleared if it succeeded. Then fourthFile loads into the
 * frame, seventhFile into the image view and sixthFile into the icon view, and finally the
 * listener is told.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class PanelSequenceLoader implements AssetView.IOnAssetLoadedListener {

    public final PanelHandle panel;
    public final AssetFiles config;
    public final PanelHandle.IonPanelHandlePreparedListener preparedListener;

    public PanelSequenceLoader(PanelHandle panel, AssetFiles config, PanelHandle.IonPanelHandlePreparedListener preparedListener) {
        this.panel = panel;
        this.config = config;
        this.preparedListener = preparedListener;
    }

    @Override
    public void onAssetLoaded(boolean success) {
        if (!success) {
            PanelHandle.getFrameView(panel).setDrawSign(true);
        } else {
            PanelHandle.getFrameView(panel).setDrawSign(false);
        }

        PanelHandle.getFrameView(panel).loadAsset(config.fourthFile, PanelHandle.getFrameView(panel), new PanelSequenceCallback(PanelSequenceLoader.this));
    }
}
