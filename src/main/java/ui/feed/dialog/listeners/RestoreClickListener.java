package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

/**
 * Passed to handleContentItemClick; its setAllowItemClick(dialog, true) reverses the false
 * FeedItemClickListener makes before handing off.
 */
public class RestoreClickListener implements ContentExecutionHandler.IOnHandleClickListener {

    public final FeedItemClickListener itemListener;

    public RestoreClickListener(FeedItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onRestoreClick() {
        FeedFamilyViewDialog.setAllowItemClick(this.itemListener.dialog, true);
    }
}
