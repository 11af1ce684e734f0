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
        // This mirrors ExitButtonClickListener: the listener from ParentalLockButton.a, if set,
        // hears the start first. The animation runs only when ParentalLockButton.b returns 1.
        if (ParentalLockButton.a(parentalLockButton) != null) {
            ParentalLockButton.a(parentalLockButton).onClickStarted();
        }
        if (ParentalLockButton.b(parentalLockButton) == 1) {
            GenAnimator.playStandUpAnimation(v, new ParentalLockButtonAnimationListener(this));
        }
    }
}
