/*
 * Lets the one-item view pause and resume the dialog's GIF through a single callback; the GIF view
 * is looked up afresh on each action.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

/**
 * Maps one-item actions to stopGifAnim and startGifAnim on what getGifView returns.
 */
public class OneItemActionListener implements OneItemFamilyView.IOnOneItemActionListener {

    public final FeedFamilyViewDialog dialog;

    public OneItemActionListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction(OneItemFamilyView.OneItemAction actionToTake) {
        // Only the two listed actions do anything; any other constant falls through with no
        // effect, and a null action throws NullPointerException at the switch.
        switch (actionToTake) {
            case STOP_ANY_ANIMATION:
                FeedFamilyViewDialog.getGifView(this.dialog).stopGifAnim();
                break;
            case RESTART_ANY_ANIMATION:
                FeedFamilyViewDialog.getGifView(this.dialog).startGifAnim();
                break;
        }
    }
}
