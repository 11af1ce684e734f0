/*
 * Handles a tap on button three by disabling it and running clickItemAnimation with 150;
 * ButtonThreeAnimationEndAboutListener makes it clickable again and opens the about dialog.
 */
package ui.feed.dialog.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

public class ButtonThreeClickListener implements View.OnClickListener {

    public final FeedFamilyViewDialog dialog;

    public ButtonThreeClickListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Done before the animation starts, so taps during the animation are not taken and cannot
        // open a second dialog.
        FeedFamilyViewDialog.getButtonThree(this.dialog).setClickable(false);
        GenAnimator.clickItemAnimation(FeedFamilyViewDialog.getButtonThree(this.dialog), 150, new ButtonThreeAnimationEndAboutListener(this));
    }
}
