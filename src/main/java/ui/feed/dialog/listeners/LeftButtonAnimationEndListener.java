/*
 * Ends a left-button press by making the button clickable again and then paging the dialog's
 * one-item view forward with nextPagerItem.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

public class LeftButtonAnimationEndListener implements GenAnimator.ViewAnimationListener {

    public final LeftButtonClickListener buttonHolder;

    public LeftButtonAnimationEndListener(LeftButtonClickListener listener) {
        this.buttonHolder = listener;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        // Re-enabled before paging, so the button takes taps again whatever nextPagerItem does.
        FeedFamilyViewDialog.getLeftButton(this.buttonHolder.dialog).setClickable(true);
        this.buttonHolder.dialog.mOneItemFamilyView.nextPagerItem();
    }
}
