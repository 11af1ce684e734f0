/*
 * Turns user interaction with the dialog on or off in one call: the five buttons follow the flag,
 * the pager's mIsBlocked takes its inverse, and cancelability follows the flag.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.interfaces.AnotherInterface;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

/**
 * One switch for the whole dialog: its five buttons, pager paging, and cancelling.
 */
public class WidgetStateToggleListener implements AnotherInterface {

    public final FeedFamilyViewDialog dialog;

    public WidgetStateToggleListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void toggleWidgetState(boolean isWidgetEnabled) {
        // Each press chain in this package also sets its own button clickable when its animation
        // ends, so an animation that ends while the widget is disabled makes that button clickable
        // again.
        FeedFamilyViewDialog.getButtonOne(this.dialog).setClickable(isWidgetEnabled);
        FeedFamilyViewDialog.getButtonTwo(this.dialog).setClickable(isWidgetEnabled);
        FeedFamilyViewDialog.getButtonThree(this.dialog).setClickable(isWidgetEnabled);
        FeedFamilyViewDialog.getLeftButton(this.dialog).setClickable(isWidgetEnabled);
        FeedFamilyViewDialog.getRightButton(this.dialog).setClickable(isWidgetEnabled);
        // Paging is blocked while the widget is disabled
        this.dialog.mOneItemFamilyView.mViewPager.mIsBlocked = !isWidgetEnabled;
        // Follows the flag directly, so disabling the widget also stops the dialog from being
        // cancelled.
        this.dialog.setCancelable(isWidgetEnabled);
    }
}
