/*
 * Animation callback built from a LeftButtonPressClickListener and reaching the dialog through
 * that listener's dialog field. Nothing happens at the start. When the press animation ends, it
 * makes the dialog's left button clickable again and moves the one-item view to the next pager
 * item.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

/**
 * Ends a left-button press as LeftButtonAnimationEndListener ends a click: clickable again, then
 * the next item.
 */
public class LeftButtonPressAnimationListener implements GenAnimator.ViewAnimationListener {

    public final LeftButtonPressClickListener buttonHolder;

    public LeftButtonPressAnimationListener(LeftButtonPressClickListener listener) {
        this.buttonHolder = listener;
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
        FeedFamilyViewDialog.getLeftButton(this.buttonHolder.dialog).setClickable(true);
        this.buttonHolder.dialog.mOneItemFamilyView.nextPagerItem();
    }
}
