/*
 * Handles the end of PanelClickGuard's click animation by opening the parental lock dialog, with
 * ParentalLockCallback receiving its results. The start callback does nothing.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

public class ParentalLockAnimationListener implements GenAnimator.ViewAnimationListener {
    public final PanelClickGuard parent;

    public ParentalLockAnimationListener(PanelClickGuard parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        // Set before the dialog opens so PanelClickGuard ignores taps while it is showing.
        // ParentalLockCallback clears the flag when the dialog closes.
        parent.view.mIsClicksBlocked = true;
        ParentalLockDialog.startParentalDialog(parent.view.getContext(), false, 0.5f, 0.5f, new ParentalLockCallback(ParentalLockAnimationListener.this));
    }
}
