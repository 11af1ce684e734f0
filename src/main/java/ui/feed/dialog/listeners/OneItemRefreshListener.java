package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

public class OneItemRefreshListener implements OneItemFamilyView.IOnRefreshListener {

    public final FeedFamilyViewDialog dialog;

    public OneItemRefreshListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRefreshDrawRequest() {
        // Called on each redraw request; focuses and brings forward whatever k returns, looking it
        // up afresh each call.
        FeedFamilyViewDialog.k(this.dialog).requestFocus();
        FeedFamilyViewDialog.k(this.dialog).bringToFront();
    }
}
