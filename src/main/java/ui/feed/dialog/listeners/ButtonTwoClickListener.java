/*
 * Handles a tap on button two by disabling it and running clickItemAnimation with 150;
 * ButtonTwoAnimationEndParentalListener restores it and starts the parental lock.
 */
package ui.feed.dialog.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

public class ButtonTwoClickListener implements View.OnClickListener {

    public final FeedFamilyViewDialog dialog;

    public ButtonTwoClickListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Disabled first, so repeated taps during the animation cannot start more than one
        // parental lock dialog.
        FeedFamilyViewDialog.getButtonTwo(this.dialog).setClickable(false);
        GenAnimator.clickItemAnimation(FeedFamilyViewDialog.getButtonTwo(this.dialog), 150, new ButtonTwoAnimationEndParentalListener(this));
    }
}
