/*
 * Ends a right-button press by making the button clickable again and then moving the dialog's
 * one-item view back with previousItem.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

public class RightButtonAnimationEndListener implements GenAnimator.ViewAnimationListener {

    public final RightButtonClickListener buttonHolder;

    public RightButtonAnimationEndListener(RightButtonClickListener listener) {
        this.buttonHolder = listener;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        // Re-enabled before paging, so the button takes taps again whatever previousItem does.
        FeedFamilyViewDialog.getRightButton(this.buttonHolder.dialog).setClickable(true);
        this.buttonHolder.dialog.mOneItemFamilyView.previousItem();
    }
}
