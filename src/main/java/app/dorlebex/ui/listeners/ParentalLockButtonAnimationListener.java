/*
 * Connects a lock-button click listener to the end of its animation. The button is reached through
 * clickListener.parentalLockButton, and its listener is looked up again each time the animation
 * ends.
 */
package app.dorlebex.ui.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.ParentalLockButton;

/**
 * Tells the lock button's listener that its click is over once the stand-up animation ends.
 */
public class ParentalLockButtonAnimationListener implements GenAnimator.ViewAnimationListener {

    public final ParentalLockButtonClickListener clickListener;

    public ParentalLockButtonAnimationListener(ParentalLockButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Nothing happens at the start; the click counts as over only when the animation ends.
     */
    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
        // With no listener on the button, the end of the animation notifies no one.
        if (ParentalLockButton.getListener(clickListener.parentalLockButton) != null) {
            ParentalLockButton.getListener(clickListener.parentalLockButton).onClickEnd();
        }
    }
}
