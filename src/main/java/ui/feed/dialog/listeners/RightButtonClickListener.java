/*
 * Handles a right-button tap by disabling the button and running clickItemAnimation with 150;
 * RightButtonAnimationEndListener restores it and pages the view back.
 */
package ui.feed.dialog.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

public class RightButtonClickListener implements View.OnClickListener {

    public final FeedFamilyViewDialog dialog;

    public RightButtonClickListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Disabling first keeps taps during the animation from queuing extra page moves.
        FeedFamilyViewDialog.getRightButton(this.dialog).setClickable(false);
        GenAnimator.clickItemAnimation(FeedFamilyViewDialog.getRightButton(this.dialog), 150, new RightButtonAnimationEndListener(this));
    }
}
