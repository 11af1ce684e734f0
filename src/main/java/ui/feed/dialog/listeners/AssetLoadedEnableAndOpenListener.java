/*
 * Reacts to an asset-load callback by turning on animation for the held dialog through a static
 * helper and then opening it.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class AssetLoadedEnableAndOpenListener implements AssetView.IOnAssetLoadedListener {

    /**
     * Set once by the constructor; each callback acts on this one dialog only.
     */
    public final FeedFamilyViewDialog dialog;

    public AssetLoadedEnableAndOpenListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAssetLoaded(boolean isLoaded) {
        // Runs setAnimationEnabled(dialog, true) before openDialog, whatever isLoaded reports.
        FeedFamilyViewDialog.setAnimationEnabled(this.dialog, true);
        this.dialog.openDialog();
    }
}
