package app.dorlebex.ui.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.ExitButton;

public class ExitButtonClickListener implements View.OnClickListener {

    public final ExitButton exitButton;

    public ExitButtonClickListener(ExitButton exitButton) {
        this.exitButton = exitButton;
    }

    @Override
    public void onClick(View v) {
        // The listener from ExitButton.getListener, if set, hears about the click before any animation. The
        // stand-up animation plays only when ExitButton.getAnimationType returns 1.
        if (ExitButton.getListener(exitButton) != null) {
            ExitButton.getListener(exitButton).onClickStarted();
        }
        if (ExitButton.getAnimationType(exitButton) == 1) {
            GenAnimator.playStandUpAnimation(v, new ExitButtonAnimationListener(this));
        }
    }
}
