/*
 * Reacts to the asset view finishing a load on the family panel, falling back to the panel's
 * animation asset when the backup did not load.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.ui_views.panel_view.FamilyPanelView;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class FamilyAssetLoadedListener implements AssetView.IOnAssetLoadedListener {

    public final FamilyPanelView familyPanelView;

    public FamilyAssetLoadedListener(FamilyPanelView familyPanelView) { this.familyPanelView = familyPanelView; }

    @Override
    public void onAssetLoaded(boolean isBackUpLoaded) {

        // Only when the backup is not loaded does the gif view load the file for the animUrl
        // widget property; a missing property passes null to getAssetFile, and no load callback is
        // given.
        if (!isBackUpLoaded)
            familyPanelView.mGifView.loadAsset(AssetUtil.getAssetFile(familyPanelView.getContext(),
                    familyPanelView.mWidgetProperties.optString("animUrl", null)), null);
    }
}
