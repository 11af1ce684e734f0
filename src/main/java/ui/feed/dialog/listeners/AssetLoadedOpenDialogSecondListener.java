/*
 * Opens the held dialog when notified that an asset loaded; isLoaded is ignored, so the dialog
 * opens on either value of the flag.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

public class AssetLoadedOpenDialogSecondListener implements AssetView.IOnAssetLoadedListener {

    /**
     * Final dialog reference, fixed by the constructor for every callback.
     */
    public final FeedFamilyViewDialog dialog;

    public AssetLoadedOpenDialogSecondListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAssetLoaded(boolean isLoaded) {
        this.dialog.openDialog();
    }
}
