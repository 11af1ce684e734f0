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
        // Called on each redraw request; focuses and brings forward the root view, looking it
        // up afresh each call.
        FeedFamilyViewDialog.getRootView(this.dialog).requestFocus();
        FeedFamilyViewDialog.getRootView(this.dialog).bringToFront();
    }
}
