/*
 * Handles a left-button tap by disabling the button and running clickItemAnimation with 150;
 * LeftButtonAnimationEndListener restores it and pages the view.
 */
package ui.feed.dialog.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

public class LeftButtonClickListener implements View.OnClickListener {

    public final FeedFamilyViewDialog dialog;

    public LeftButtonClickListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Disabling first keeps taps during the animation from queuing extra page moves.
        FeedFamilyViewDialog.getLeftButton(this.dialog).setClickable(false);
        GenAnimator.clickItemAnimation(FeedFamilyViewDialog.getLeftButton(this.dialog), 150, new LeftButtonAnimationEndListener(this));
    }
}
