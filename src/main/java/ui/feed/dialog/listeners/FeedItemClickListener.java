package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;
import com.dorlebex.sdk.api.ui_views.one_item_view.ItemViewPagerAdapter;

/**
 * Hands a tapped pager item to ContentExecutionHandler as a feed-widget click.
 */
public class FeedItemClickListener implements ItemViewPagerAdapter.ViewPagerItemClickListener {

    public final FeedFamilyViewDialog dialog;

    public FeedItemClickListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClickEnd(ContentItem contentItem, int position) {
        // Block further item clicks until the click handling restores them
        if (FeedFamilyViewDialog.isItemClickAllowed(this.dialog)) {
            FeedFamilyViewDialog.setAllowItemClick(this.dialog, false);
            // A new RestoreClickListener is made per click, so each handled click carries its own
            // path back to setAllowItemClick(dialog, true).
            ContentExecutionHandler.handleContentItemClick(
                    this.dialog.getContext(),
                    contentItem,
                    WidgetType.WIDGET_TYPE_FEED.getStringValue(),
                    FeedFamilyViewDialog.getStyleId(this.dialog),
                    position,
                    true,
                    new RestoreClickListener(this)
            );
        }
    }
}
