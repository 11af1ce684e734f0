package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

/**
 * Passed to handleContentItemClick; its a(dialog, true) reverses the a(dialog, false)
 * FeedItemClickListener makes before handing off.
 */
public class RestoreClickListener implements ContentExecutionHandler.IOnHandleClickListener {

    public final FeedItemClickListener itemListener;

    public RestoreClickListener(FeedItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onRestoreClick() {
        FeedFamilyViewDialog.a(this.itemListener.dialog, true);
    }
}
