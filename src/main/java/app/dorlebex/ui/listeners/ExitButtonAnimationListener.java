/*
 * Connects a click listener to the end of its animation. The exit button is reached through
 * clickListener.exitButton, and its listener is looked up again each time the animation ends.
 */
package app.dorlebex.ui.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.ExitButton;

/**
 * Tells the exit button's listener that its click is over once the stand-up animation ends.
 */
public class ExitButtonAnimationListener implements GenAnimator.ViewAnimationListener {

    public final ExitButtonClickListener clickListener;

    public ExitButtonAnimationListener(ExitButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Nothing changes at the start; the click is reported as over only at the end.
     */
    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
        // With no listener on the button, the end of the animation notifies no one.
        if (ExitButton.getListener(clickListener.exitButton) != null) {
            ExitButton.getListener(clickListener.exitButton).onClickEnd();
        }
    }
}
