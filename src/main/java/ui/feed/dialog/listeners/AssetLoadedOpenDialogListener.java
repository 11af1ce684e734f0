/*
 * Opens the held dialog as soon as the asset-load callback fires; isLoaded is not checked, so both
 * true and false open it.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class AssetLoadedOpenDialogListener implements AssetView.IOnAssetLoadedListener {

    /**
     * Set by the constructor and never reassigned.
     */
    public final FeedFamilyViewDialog dialog;

    public AssetLoadedOpenDialogListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAssetLoaded(boolean isLoaded) {
        this.dialog.openDialog();
    }
}
