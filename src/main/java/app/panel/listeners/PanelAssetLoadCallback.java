package app.panel.listeners;

import android.view.View;

import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class PanelAssetLoadCallback implements AssetView.IOnAssetLoadedListener {
    public final PanelAssetLoader parent;

    public PanelAssetLoadCallback(PanelAssetLoader parent) {
        this.parent = parent;
    }

    /**
     * Runs after the thirdFile attempt. Either outcome goes on to load secondFile.
     */
    @Override
    public void onAssetLoaded(boolean success) {
        if (success) {
            PanelHandle.c(parent.panel).setDrawSign(false);
        } else {
            // On failure the PanelHandle.d view is made invisible.
            PanelHandle.d(parent.panel).setVisibility(View.INVISIBLE);
        }

        PanelHandle.f(parent.panel).loadAsset(parent.config.secondFile, PanelHandle.e(parent.panel), new PanelPreparedNotifier(PanelAssetLoadCallback.this));
    }
}
