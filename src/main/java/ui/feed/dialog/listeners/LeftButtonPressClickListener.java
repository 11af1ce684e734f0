/*
 * Handles a left-button tap with playPressLeftAnimation instead of the timed click animation,
 * disabling the button first and handing this listener, and so its dialog, to
 * LeftButtonPressAnimationListener.
 */
package ui.feed.dialog.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

public class LeftButtonPressClickListener implements View.OnClickListener {

    public final FeedFamilyViewDialog dialog;

    public LeftButtonPressClickListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Done before the animation starts, so a second tap while it plays is not taken.
        FeedFamilyViewDialog.getLeftButton(this.dialog).setClickable(false);
        GenAnimator.playPressLeftAnimation(FeedFamilyViewDialog.getLeftButton(this.dialog), new LeftButtonPressAnimationListener(this));
    }
}
