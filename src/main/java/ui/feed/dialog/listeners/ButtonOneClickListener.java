/*
 * Handles a tap on button one by disabling the button and running clickItemAnimation with 150,
 * whose end listener makes it clickable again and forwards the press.
 */
package ui.feed.dialog.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

public class ButtonOneClickListener implements View.OnClickListener {

    public final FeedFamilyViewDialog dialog;

    public ButtonOneClickListener(FeedFamilyViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Disabling first means a second tap during the animation is not taken and cannot start
        // another animation.
        FeedFamilyViewDialog.getButtonOne(this.dialog).setClickable(false);
        GenAnimator.clickItemAnimation(FeedFamilyViewDialog.getButtonOne(this.dialog), 150, new ButtonOneAnimationEndListener(this));
    }
}
