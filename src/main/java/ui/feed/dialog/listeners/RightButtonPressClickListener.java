/*
 * Handles a right-button tap with playPressRightAnimation instead of the timed click animation,
 * disabling the button first and passing this listener, and so its dialog, to
 * RightButtonPressAnimationListener.
 */
package ui.feed.dialog.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

public class RightButtonPressClickListener implements View.OnClickListener {

    public final FeedFamilyViewDialog dialog;

    public RightButtonPressClickListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Done before the animation starts, so a second tap while it plays is not taken.
        FeedFamilyViewDialog.getRightButton(this.dialog).setClickable(false);
        GenAnimator.playPressRightAnimation(FeedFamilyViewDialog.getRightButton(this.dialog), new RightButtonPressAnimationListener(this));
    }
}
