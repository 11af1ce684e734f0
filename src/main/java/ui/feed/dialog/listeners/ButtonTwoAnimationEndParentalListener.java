/*
 * Completes a button-two press: after the click animation ends, it makes button two clickable
 * again and starts the parental lock dialog, whose result goes to a ParentalLockResultListener
 * that refreshes the dialog's parental lock state.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

public class ButtonTwoAnimationEndParentalListener implements GenAnimator.ViewAnimationListener {
    /**
     * Reached by ParentalLockResultListener through this field to find the dialog whose lock state
     * it shows.
     */
    public final ButtonTwoClickListener buttonHolder;

    public ButtonTwoAnimationEndParentalListener(ButtonTwoClickListener listener) {
        this.buttonHolder = listener;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        FeedFamilyViewDialog.getButtonTwo(this.buttonHolder.dialog).setClickable(true);
        // Parental lock dialog sized at half the screen in each direction
        ParentalLockDialog.startParentalDialog(
                this.buttonHolder.dialog.getContext(),
                false,
                0.5F,
                0.5F,
                new ParentalLockResultListener(this)
        );
    }
}
