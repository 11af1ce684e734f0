package app.dorlebex.ui.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.ParentalLockButton;

public class ParentalLockButtonClickListener implements View.OnClickListener {

    public final ParentalLockButton parentalLockButton;

    public ParentalLockButtonClickListener(ParentalLockButton parentalLockButton) {
        this.parentalLockButton = parentalLockButton;
    }

    @Override
    public void onClick(View v) {
        // This mirrors ExitButtonClickListener: the listener from ParentalLockButton.getListener, if set,
        // hears the start first. The animation runs only when ParentalLockButton.getAnimationType returns 1.
        if (ParentalLockButton.getListener(parentalLockButton) != null) {
            ParentalLockButton.getListener(parentalLockButton).onClickStarted();
        }
        if (ParentalLockButton.getAnimationType(parentalLockButton) == 1) {
            GenAnimator.playStandUpAnimation(v, new ParentalLockButtonAnimationListener(this));
        }
    }
}
