/*
 * Mirror of the left listener, reaching the dialog through the RightButtonPressClickListener
 * passed in. When a right-button press animation ends, the right button becomes clickable again
 * and the one-item view moves back through previousItem, not through a pager call.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

/**
 * Ends a right-button press as RightButtonAnimationEndListener ends a click: clickable again, then
 * the previous item.
 */
public class RightButtonPressAnimationListener implements GenAnimator.ViewAnimationListener {

    public final RightButtonPressClickListener buttonHolder;

    public RightButtonPressAnimationListener(RightButtonPressClickListener listener) {
        this.buttonHolder = listener;
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
        FeedFamilyViewDialog.getRightButton(this.buttonHolder.dialog).setClickable(true);
        this.buttonHolder.dialog.mOneItemFamilyView.previousItem();
    }
}
